/*
 * Lists the user's orders for one order type read from the launching intent. The list is loaded
 * through the presenter once automatically on open and again on each pull to refresh.
 * showOrderList replaces the list, tags each order, stores the status names and shows an empty
 * state when nothing comes back. Tapping an item child requests payment info, and showOrderPay
 * opens the returned pay URL in WebPagerActivity.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.OrderListAdapter;
import com.cyvora.bank.my.presenter.OrderListPresenter;
import com.cyvora.bank.my.callback.OrderListView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.manager.FieldKeys;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<OrderListPresenter> implements OrderListView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    /**
     * The adapter and the child-click handler both read this list; showOrderList replaces it and
     * hands the same instance to the adapter so positions match.
     */
    private List<OrderListModel.OrderModel> orderList = new ArrayList<>();
    private OrderListAdapter adapter;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    private int orderType;


    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initDarkToolbar();
        // Order type 0 titles the screen as ongoing orders and any other value as finished orders;
        // a missing extra defaults to 0.
        orderType = getIntent().getIntExtra("order_type", 0);
        if (orderType == 0) {
            setToolbarTitle(getString(R.string.ongoing_order));
        } else {
            setToolbarTitle(getString(R.string.finished_order));
        }

        adapter = new OrderListAdapter(orderList);
        mRvOrder.setAdapter(adapter);
        // 刷新模型
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // post defers this call until after bindButterKnife has returned and the view's queued work
        // runs.
        smartRefreshLayout.post(() -> {
            smartRefreshLayout.autoRefresh();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The type is sent as a string, e.g. 1 becomes "1".
            presenter.getOrderList("" + orderType);
        });

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // position indexes orderList, which is the list the adapter was given last.
            OrderListModel.OrderModel orderModel = orderList.get(position);
            presenter.getPayInfo(orderModel.getId());
        });
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public void showOrderList(OrderListModel data) {
        // The refresh indicator is stopped first, so it also stops when data is null.
        smartRefreshLayout.finishRefresh();
        if (data != null) {
            orderList = data.getList();
            // The status names are stored under FieldKeys.orderStatus; OrderDetailActivity uses a
            // status number as an index into this stored list to find its name.
            SpUtil.putList(context,FieldKeys.orderStatus,data.getStatus_option());
            // Every loaded order is reset to collapsed and tagged with this screen's orderType
            // before the adapter receives it. A missing list has none.
            if (orderList != null) {
                for (OrderListModel.OrderModel orderModel : orderList) {
                    orderModel.setExpand(false);
                    orderModel.setOrderType(orderType);
                }
            }
            adapter.setNewData(orderList);
            Log.e("data", "getOrderSuccessfully: " + orderList);
            if (orderList == null || orderList.size() == 0) {
                loadingLayout.setNoOrderStatus();
            }
        }
    }

    @Override
    public void showOrderPay(PayModel data) {
        Intent intent = new Intent(this, WebPagerActivity.class);
        intent.putExtra("loadUrl", data.getPay_url());
        startActivity(intent);

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
