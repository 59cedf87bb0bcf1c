/*
 * Fee breakdown screen. It reads the product from the intent and shows its name at once. It then
 * asks FeeDetailPresenter for the fees by product id. The presenter answers through showFeeDetail,
 * which fills the eight fee fields.
 */
package com.cyvora.bank.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.FeeDetailBean;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.callback.FeeDetailView;
import com.cyvora.bank.my.presenter.FeeDetailPresenter;
import com.cyvora.bank.my.util.TextHelper;

/**
 * 费用明细: the fee breakdown of the product passed as the "product" extra.
 */
public class FeeDetailActivity extends BaseActivity<FeeDetailPresenter> implements FeeDetailView {
    @BindView(R.id.tv_loan_num)
    TextView mTvLoanNum;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_account_manage)
    TextView mTvAccountManage;
    @BindView(R.id.tv_fast_review_fee)
    TextView mTvFastReviewFee;
    @BindView(R.id.tv_received_amount)
    TextView mTvReceivedAmount;
    @BindView(R.id.tv_late_fee)
    TextView mTvLateFee;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;

    private GoodsBean product;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fee_detail;
    }

    @Override
    protected FeeDetailPresenter createPresenter() {
        return new FeeDetailPresenter();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initToolbarWithTitle(getString(R.string.title_fee_detail));
        // The extra must be present and hold a GoodsBean; if it is missing, product is null and
        // the next line throws.
        product = (GoodsBean) getIntent().getSerializableExtra("product");
        mTvProductName.setText(TextHelper.emptyIfNull(product.getName()));
        // The name is set before the request, so it is already visible while the fees load.
        presenter.loadFeeDetail(product.getId());
    }

    @Override
    public void showFeeDetail(FeeDetailBean feeBean) {
        // The loan count is shown as a plain number; the other amounts go through TextHelper's
        // formatLong or formatInt, matching each getter.
        mTvLoanNum.setText(String.valueOf(feeBean.getLoan_num()));
        mTvAmount.setText(TextHelper.formatLong(feeBean.getAmount()));
        // The term gets " hari" appended, so a deadline of 30 shows as "30 hari".
        mTvLimit.setText(feeBean.getDeadline() + " hari");
        mTvInterest.setText(TextHelper.formatLong(feeBean.getInterest()));
        mTvAccountManage.setText(TextHelper.formatInt(feeBean.getAccount_fee()));
        mTvFastReviewFee.setText(TextHelper.formatInt(feeBean.getQuick_fee()));
        mTvReceivedAmount.setText(TextHelper.formatLong(feeBean.getActual_amount()));
        mTvLateFee.setText(TextHelper.formatInt(feeBean.getLate_amount()));
    }
}
