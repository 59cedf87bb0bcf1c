/*
 * Shows a loan summary screen backed by a UserInfoPresenter. loadData() first puts "1" into the
 * order-count text, then asks the presenter for user info and orders. The presenter answers
 * through showLoanIndex() with the total amount and the order count. onResume() reloads user info
 * only on resumes after the first one. Taps on the loan and repay rows are handed to JumpHelper
 * with a target key.
 */
package com.cyvora.bank.my.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.manager.JumpHelper;
import com.cyvora.bank.my.callback.LoanIndexView;
import com.cyvora.bank.my.presenter.UserInfoPresenter;
import com.cyvora.bank.my.util.TextHelper;

public class LoanFragment extends BaseFragment<UserInfoPresenter> implements LoanIndexView {

    @BindView(R.id.tv_repay_item_count)
    TextView mTvRepayItem;
    @BindView(R.id.tv_loan_amount)
    TextView mTvLoanAmount;

    @Override
    public void showUserInfo(UserAllInfo model) {
    }

    @Override
    public void showLoanIndex(LoanIndexBean model) {
        mTvLoanAmount.setText(TextHelper.formatLong(model.getTotal_amount()));
        // The count is made a string and placed into the click_order resource, which is parsed as
        // HTML so any markup in that resource shows as styled text.
        mTvRepayItem.setText(Html.fromHtml(getString(R.string.click_order, model.getNum() + "")));
    }

    @Override
    public void loadData() {
        mTvRepayItem.setText(Html.fromHtml(getString(R.string.click_order, "1")));
        //加载订单信息
        presenter.loadUserInfo();
        presenter.loadOrders("0");
    }

    /**
     * Stays false through the first onResume(); every later resume sees true and reloads user
     * info.
     */
    private boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            presenter.loadUserInfo();
        }
        resumed = true;
    }

    @OnClick({R.id.ll_loan, R.id.ll_repay_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_repay_item:
                JumpHelper.jumpToTarget(context, "repay");
                break;

            case R.id.ll_loan:
                JumpHelper.jumpToTarget(context, "loan");
                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_loan;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(context);
    }
}
