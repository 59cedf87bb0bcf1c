/*
 * Shows the region layout and binds its list view. createPresenter returns null, so this screen
 * has no presenter, and no adapter is set on the list in this class.
 */
package com.cyvora.bank.my.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.presenter.RegionPresenter;

public class SelectRegionActivity extends BaseActivity<RegionPresenter> {

    @BindView(R.id.rv_region)
    RecyclerView mRvRegion;

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_region;
    }

    @Override
    protected RegionPresenter createPresenter() {
        return null;
    }
}
