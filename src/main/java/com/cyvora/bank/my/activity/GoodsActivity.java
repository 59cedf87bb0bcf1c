/*
 * Product market screen. It asks MainPresenter for the main data and builds the tab pager in
 * showMain. Each category gets one GoodsFragment, which is told its category id, the shared
 * is_switch flag and its tab index through arguments. showGoods and showApplyResult belong to
 * MainView and do nothing here.
 */
package com.cyvora.bank.my.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.CategoryPagerAdapter;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.bean.MainBean;
import com.cyvora.bank.my.callback.MainView;
import com.cyvora.bank.my.fragment.GoodsFragment;
import com.cyvora.bank.my.presenter.MainPresenter;
import com.cyvora.bank.my.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Product market: one GoodsFragment per category of app.index, in tabs. The first two category
 * ids are stored as TAB_ONE_ID and TAB_TWO_ID, the keys the history and message screens read.
 */
public class GoodsActivity extends BaseActivity<MainPresenter> implements MainView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        // The empty string is passed on as it is; the presenter answers through showMain.
        presenter.loadMainData("");
    }

    @Override
    public void showMain(MainBean mainBean) {
        // An empty category list gives a pager with no pages and writes neither stored key.
        List<MainBean.CateListBean> categories = mainBean.getCate_list();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            Bundle arguments = new Bundle();
            arguments.putString("cId", categories.get(i).getId());
            arguments.putInt("is_switch", mainBean.getIs_switch());
            // Each fragment gets its own index i, so the third category receives position 2.
            arguments.putInt("position", i);
            GoodsFragment fragment = new GoodsFragment();
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        // Each key is written only when that category exists. With a single category, TAB_TWO_ID
        // keeps whatever value was stored before.
        if (categories.size() > 0) {
            SpUtil.putValue(this, "TAB_ONE_ID", categories.get(0).getId());
        }
        if (categories.size() > 1) {
            SpUtil.putValue(this, "TAB_TWO_ID", categories.get(1).getId());
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        // setupWithViewPager builds the tabs from this adapter's page titles, so the adapter must
        // be set first.
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), fragments, mainBean));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public void showGoods(GoodsBean goods) {
    }

    @Override
    public void showApplyResult(Object result) {
    }
}
