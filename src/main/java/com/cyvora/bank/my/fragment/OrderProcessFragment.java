/*
 * Lists the user's orders. loadData() asks OrderListPresenter for status "0", draws a
 * borrowed-amount banner from preferences, and sets up the RecyclerView and adapter. The presenter
 * answers through showOrderList(), which swaps in the new list and status names and builds the
 * status filter popup on the first answer only. Picking a status in the popup saves it in
 * selectedStatus and reloads. Showing the fragment again reloads with that status, or with "0" if
 * none was picked.
 */
package com.cyvora.bank.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.OrderDetailActivity;
import com.cyvora.bank.my.adapter.OrderSimpleAdapter;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.bean.StatusSelect;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.JumpHelper;
import com.cyvora.bank.my.callback.OrderListView;
import com.cyvora.bank.my.presenter.OrderListPresenter;
import com.cyvora.bank.my.ui.StatusFilterPopup;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderProcessFragment extends BaseFragment<OrderListPresenter> implements OrderListView {
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;

    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.toolBar)
    Toolbar mToolbar;
    private OrderSimpleAdapter orderAdapter;

    /**
     * Replaced wholesale by showOrderList(); the item click lambda reads this field, so a position
     * maps into the latest list.
     */
    private List<OrderListModel.OrderModel> orders = new ArrayList<>();

    @BindView(R.id.tv_borrowed_amount)
    TextView mTvBannerTip;
    private List<StatusSelect> statusOptions = new ArrayList<>();
    private StatusFilterPopup filterPopup;
    /**
     * Set once the popup is built, so later list replies reuse it instead of rebuilding it with
     * newer status options.
     */
    private boolean filterReady = false;
    private String selectedStatus;

    /**
     * Reads the total amount saved as a string; an empty or missing value returns early and leaves
     * the banner text as it was.
     */
    private void showBannerTip() {
        String amountStr= (String) SpUtil.getValue(context,"TOTAL_AMOUNT","");
        if(TextUtils.isEmpty(amountStr)){
            return;
        }
        String amountText=" "+getString(R.string.price,TextHelper.formatNumericString(amountStr));
        String label = getString(R.string.borrowed_amount);
        // With label length n, the white span covers [0, n) and the other spans cover [n, end), so
        // bold, 1.2x size and the second color apply only to the space and the price.
        SpannableString spannableString=new SpannableString(label+amountText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")),0,label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),label.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f),label.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FEBC0A")),label.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBannerTip.setText(spannableString);
    }

    @OnClick(R.id.tv_filter)
    public void filter() {
        // filterPopup stays null until the first showOrderList(), so taps before then are ignored.
        if (filterPopup != null)
            filterPopup.show(mToolbar);
    }

    @Override
    public void loadData() {
        presenter.getOrderList("0");
        showBannerTip();
        orderAdapter = new OrderSimpleAdapter(orders);
        mRvOrder.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divide_line));
        mRvOrder.addItemDecoration(itemDecoration);
        mRvOrder.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(R.layout.empty_view, mRvOrder);
        // A child click opens OrderDetailActivity with the whole order and its id as extras.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("order", orders.get(position));
            intent.putExtra("order_id",orders.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public void showOrderPay(PayModel payModel) {

    }

    @OnClick(R.id.btn_get_loan)
    public void onClick() {
        // Hands the "loan" key to JumpHelper, using hostActivity as the context.
        JumpHelper.jumpToTarget(hostActivity, "loan");
    }//回到首页

    /**
     * Reloads on each unhide, and hiding does nothing. A null or empty selectedStatus means no
     * filter was chosen, so "0" is sent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (TextUtils.isEmpty(selectedStatus)) {
                presenter.getOrderList("0");
            } else {
                presenter.getOrderList(selectedStatus);
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_order;
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void showOrderList(OrderListModel model) {
        orders = model.getList();
        statusOptions = model.getStatus_select();
        // Status names are stored in preferences and given to the adapter before setNewData, so
        // the adapter already has them when the new rows arrive.
        SpUtil.putList(context, FieldKeys.orderStatus, model.getStatus_option());
        orderAdapter.setStatusNames(model.getStatus_option());
        orderAdapter.setNewData(orders);
        if (!filterReady) {
            filterPopup = new StatusFilterPopup(context);
            filterPopup.setStatuses(statusOptions);
            // Keeps the chosen status for onHiddenChanged() and passes it straight to the
            // presenter.
            filterPopup.setListener((status) -> {
                selectedStatus = status;
                presenter.getOrderList(status);//传标签名
            });
            filterReady = true;
        }
    }
}
