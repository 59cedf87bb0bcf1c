/*
 * Shows the conditions, required materials and description strings passed in by
 * GoodsDetailActivity's more-info click. Once the views are bound, it reads three intent extras
 * and puts them into three text views. The back button closes the screen.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.presenter.ProductContract;
import com.cyvora.bank.my.presenter.ProductPresenterBase;
import com.cyvora.bank.my.callback.PlainView;
import com.cyvora.bank.my.util.TextHelper;

public class GoodsMoreInfoActivity extends BaseActivity<ProductContract> implements PlainView {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.tv_more_info_con)
    TextView mTvMoreInfoCon;
    @BindView(R.id.tv_more_info_mat)
    TextView mTvMoreInfoMat;
    @BindView(R.id.tv_more_info_des)
    TextView mTvMoreInfoDes;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_more_info;
    }

    @Override
    protected ProductContract createPresenter() {
        return new ProductPresenterBase();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        // A fixed heading goes into the left toolbar text, and the title view is hidden.
        mTvToolbarLeft.setVisibility(View.VISIBLE);
        mTvToolbarLeft.setText(getString(R.string.goods_more_info));
        mTvToolbarTitle.setVisibility(View.GONE);

        // The keys must match those put by GoodsDetailActivity. An extra that is missing shows as
        // empty text rather than null.
        Intent intent = getIntent();
        if (intent != null) {
            String conditions = intent.getStringExtra("conditions_apply");
            String material = intent.getStringExtra("material_requested");
            String declare = intent.getStringExtra("declare");

            mTvMoreInfoDes.setText(TextHelper.emptyIfNull(declare));
            mTvMoreInfoMat.setText(TextHelper.emptyIfNull(material));
            mTvMoreInfoCon.setText(TextHelper.emptyIfNull(conditions));
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @OnClick(R.id.header_bar_back_btn)
    public void onViewClicked() {
        finish();
    }
}
