/*
 * Lists the user's orders for repayment and leads from a chosen order to its payment page.
 * bindButterKnife asks OrderListPresenter for orders, sets up the list and fills the banner from
 * the saved total, and the presenter answers through showOrderList and showOrderPay. The orders
 * field is shared: showOrderList replaces it and hands the same list to the adapter, and the item
 * click reads it by position. Tapping a row child requests pay info for that order, and
 * showOrderPay opens the returned URL in WebPagerActivity and closes this screen. The action
 * button instead starts the loan flow with cached user info.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.OrderSimpleAdapter;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.callback.OrderListView;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.JumpHelper;
import com.cyvora.bank.my.presenter.OrderListPresenter;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class RepayActivity extends BaseActivity<OrderListPresenter> implements OrderListView {
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;

    private OrderSimpleAdapter orderAdapter;
    private List<OrderListModel.OrderModel> orders = new ArrayList<>();
    @BindView(R.id.tv_banner_tip)
    TextView mTvBannerTip;


    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initToolbarWithTitle("Pembayaran kembali");
        // Requests orders with a comma-separated status filter; the reply comes back through
        // showOrderList.
        presenter.getOrderList("8,10");

        showBannerTip();

        orderAdapter = new OrderSimpleAdapter(orders);
        mRvOrder.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Rows are separated by the 1px divider drawable instead of the default list divider.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_1px));
        mRvOrder.addItemDecoration(itemDecoration);
        mRvOrder.setAdapter(orderAdapter);

        // The none layout shows whenever the adapter holds no orders, both before the first reply
        // arrives and when the reply's list is empty.
        orderAdapter.setEmptyView(R.layout.layout_none, mRvOrder);

        // Only clicks on child views that OrderSimpleAdapter registers reach this listener, not
        // taps on the row itself.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // request net , jump
                presenter.getPayInfo(orders.get(position).getId());
            }
        });
    }

    /**
     * Does nothing when no total was saved, leaving the banner text as laid out. The lead text
     * covers [0, leadText.length) and is white. The amount covers [leadText.length, end) and is
     * 1.2 times larger and tinted #FEBC0A. For example, a 10-character lead colours 0–10 white
     * and styles the rest. amountStr starts with a space so the amount does not touch the lead
     * text.
     */
    private void showBannerTip() {
        String amountStr = (String) SpUtil.getValue(context, "TOTAL_AMOUNT", "");
        if (TextUtils.isEmpty(amountStr)) return;
        amountStr = " " + getString(R.string.order_repay_amount_banner_tip, TextHelper.formatNumericString(amountStr));
        String leadText = getString(R.string.repayment_you_need_to_check_2);
        SpannableString spannableString = new SpannableString(leadText + amountStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, leadText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), leadText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FEBC0A")), leadText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBannerTip.setText(spannableString);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_repay;
    }

    @OnClick(R.id.tv_action_go)
    public void onClick() {
        // Reads the user info cached under server_user_all_info and passes it on unchanged, so the
        // loan flow sees whatever was last saved; no request is made here.
        UserAllInfo userinfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        JumpHelper.openLoanFlow(context, userinfo);
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void showOrderList(OrderListModel model) {
        // orders is reassigned to the reply's list, which setNewData below also gives the adapter,
        // so the click listener's position indexes the same rows that are shown.
        orders = model.getList();
        // Status options are saved under FieldKeys.orderStatus and given to the adapter before
        // setNewData, so rows bound by that refresh already have the status names.
        SpUtil.putList(context, FieldKeys.orderStatus, model.getStatus_option());
        orderAdapter.setStatusNames(model.getStatus_option());
        orderAdapter.setNewData(orders);
    }

    @Override
    public void showOrderPay(PayModel model) {
        // Logs the payment URL at error level under the tag data.
        Log.e("data", "orderRepay: " + model.getPay_url());
        Intent intent = new Intent(this, WebPagerActivity.class);
        // WebPagerActivity reads the page address from the loadUrl extra.
        intent.putExtra("loadUrl", model.getPay_url());
        startActivity(intent);
        // Because this screen finishes, backing out of the payment page does not return to the
        // order list.
        finish();
    }
}
