/*
 * Product list page for one channel. Its arguments give the channel id, the channel's position and
 * is_switch. The presenter loads the list, and showGoodsList fills products and the adapter; the
 * channel at position 0 also posts the ads. Tapping a card runs applyGoods. It tracks the tap,
 * then opens the loan form for type "3", requests goods details when is_switch is 1, or opens the
 * detail page. When a GoodsBean arrives in showGoods, it is stored in goodsBean, amount and period
 * strings are derived and a loan is applied for. showApplyResult then opens that bean's link.
 */
package com.cyvora.bank.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.GoodsDetailActivity;
import com.cyvora.bank.my.activity.LoanApplyActivity;
import com.cyvora.bank.my.activity.WebPagerActivity;
import com.cyvora.bank.my.adapter.ProductAdapter;
import com.cyvora.bank.my.analytics.EventTracker;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.bean.GoodsListBean;
import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.event.HomeAdsModel;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.LoginManager;
import com.cyvora.bank.my.callback.GoodsListView;
import com.cyvora.bank.my.presenter.ProductListContract;
import com.cyvora.bank.my.presenter.ProductListPresenter;
import com.cyvora.bank.my.util.AppUtils;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class GoodsFragment extends BaseFragment<ProductListContract> implements GoodsListView {

    @BindView(R.id.goods_recycler_view)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.goods_refresh_layout)
    SwipeRefreshLayout mGoodsRefreshLayout;
    private ProductAdapter adapter;
    /**
     * Holds the same items as the adapter, so applyGoods can index it by the tapped adapter
     * position.
     */
    private List<ProductBean> products = new ArrayList<>();
    private String channelId;
    /**
     * 1 fetches the product details and applies from this page; any other value opens the detail
     * page instead.
     */
    private int isSwitch;
    /**
     * The channel's position: 0 makes showGoodsList post the ads, and it is sent as cPosition when
     * tracking.
     */
    private int position;
    /**
     * Assigned only in showGoods and read by showApplyResult.
     */
    private GoodsBean goodsBean;


    private void applyGoods(int innerPosition) {
        // An empty stored mobile makes the non-type-3 path post a HomeAdsModel with position 2
        // instead of opening anything.
        String mobile = (String) SpUtil.getValue(activity, "mobile", "");
        ProductBean productBean = products.get(innerPosition);
        saveProduct(productBean);
        // Tracking parameters: for example, the third item of the channel at position 1 gives
        // cPosition 1 and position 2.
        Map<String, Object> params = new HashMap<>();
        params.put("id", productBean.getId());
        params.put("cPosition", position);
        params.put("cId", channelId);
        params.put("position", innerPosition);
        EventTracker.trackEvent("af_position", params);
        presenter.trackPosition(channelId, productBean.getId(), position, innerPosition);
        Log.e("data", "applyGoods: " + productBean.getType());
        // Type "3" stores the from_key and from_type values that BankInfoFragment and
        // ContactFragment read. There, from_key equal to fromProduct lets product_order_status
        // decide submit visibility, and from_type 0 goes to submit.
        if (productBean.getType().equals("3")) {
            SpUtil.putValue(context, "from_key", FieldKeys.fromProduct);
            SpUtil.putValue(context, "from_type", 0);
            Intent i = new Intent(getActivity(), LoanApplyActivity.class);
            i.putExtra("product_title", productBean.getName());
            i.putExtra("product_id", productBean.getId());
            AppActivityStack.startIntent(i);

        } else {

            if (!TextUtils.isEmpty(mobile)) {
                if (isSwitch == 1) {
                    presenter.loadGoods(productBean.getId());
                } else {
                    Intent detailIntent = new Intent(getActivity(), GoodsDetailActivity.class);
                    detailIntent.putExtra("productId", productBean.getId());
                    AppActivityStack.startIntent(detailIntent);
                }
            } else {
                HomeAdsModel homeAdsModel = new HomeAdsModel();
                homeAdsModel.setPosition(2);
                EventBus.getDefault().post(homeAdsModel);
            }

        }

    }


    private void initAdapter() {
        adapter = new ProductAdapter(products);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, innerPosition) -> {
            // Only the item's card (the child view the adapter registers, holding the apply
            // button) acts; a user who is not logged in is sent to login instead.
            if (view.getId() == R.id.cv_root) {
                if (LoginManager.getInstance().isLoggedIn()) {
                    applyGoods(innerPosition);
                } else {
                    LoginManager.getInstance().goToLogin(hostActivity);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRecyclerView.setLayoutManager(layoutManager);
        mGoodsRecyclerView.setHasFixedSize(true);
        mGoodsRecyclerView.setAdapter(adapter);
        // The divider is added only while attached to an activity.
        if (getActivity() != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(getResources().getDrawable(R.drawable.divider_white_space_line));
            mGoodsRecyclerView.addItemDecoration(decoration);
        }
    }



    @Override
    public void loadData() {
        // loadData passes true while the refresh paths in bindViews pass false.
        presenter.loadProductList(channelId, true);
    }


    @Override
    public void bindViews() {
        super.bindViews();
        QBadgeView qBadgeView = new QBadgeView(context);
        initAdapter();
        initRecyclerView();
        // Posted to the layout's queue so the spinner is switched on after the view is laid out,
        // then the list loads.
        mGoodsRefreshLayout.post(() -> {
            mGoodsRefreshLayout.setRefreshing(true);
            presenter.loadProductList(channelId, false);
        });

        // Pull to refresh reloads the same channel.
        mGoodsRefreshLayout.setOnRefreshListener(() -> presenter.loadProductList(channelId, false));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments, isSwitch and position stay 0 and channelId stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isSwitch = arguments.getInt("is_switch");
            channelId = arguments.getString("cId");
            position = arguments.getInt("position", 0);
        }
    }


    @Override
    public ProductListContract createPresenter() {
        return new ProductListPresenter();
    }


    private void saveProduct(ProductBean product) {
        product.save();
    }

    @Override
    public void showGoodsList(GoodsListBean goodsListBean) {
        // Does nothing once detached from its activity, including leaving the spinner state
        // unchanged.
        if (getActivity() != null) {
            mGoodsRefreshLayout.setRefreshing(false);
            if (goodsListBean != null) {
                List<ProductBean> products = goodsListBean.getProduct();
                // A null or empty product list keeps the previous items and their stored copy.
                if (products != null && products.size() > 0) {
                    this.products.clear();
                    this.products.addAll(products);
                    // The list is stored under the channel id as its key.
                    SpUtil.putValue(context, channelId, products);
                    adapter.setNewData(products);
                }
                // Ads are posted for position 0 even when the product list came back empty.
                if (position == 0) {
                    HomeAdsModel homeAdsModel = new HomeAdsModel();
                    homeAdsModel.setAds(goodsListBean.getAds());
                    homeAdsModel.setPosition(1);
                    homeAdsModel.setSelectedIndex(0);
                    EventBus.getDefault().post(homeAdsModel);
                }
            }
        }
    }

    @Override
    public void showGoods(GoodsBean goods) {
        try {
            goodsBean = goods;
            // parseInt normalises the minimum amount, for example "0500" becomes "500", while
            // "500.00" throws NumberFormatException and no loan is applied.
            String amount = getString(R.string.checked_loan_amount, String.valueOf(Integer.parseInt(goodsBean.getLoan_amount_min())));
            // Drops the first four characters of the formatted text, for example a 10-character
            // result keeps its last 6.
            amount = amount.substring(4);
            // Only the first term is used; an empty list throws and is caught below.
            String term_days = goodsBean.getLoan_days().get(0);
            String loanPeriod = getString(R.string.checked_loan_period, term_days);
            // Drops the last five characters of the formatted period text.
            loanPeriod = loanPeriod.substring(0, loanPeriod.length() - 5);
            presenter.trackGoods(goodsBean.getId());
            presenter.applyLoan(goodsBean.getId(), amount, loanPeriod);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showApplyResult(Object result) {
        // The apply event is tracked even when goodsBean is null and nothing opens.
        EventTracker.trackEvent("af_apply");
        Intent webIntent = new Intent(getActivity(), WebPagerActivity.class);
        if (goodsBean != null) {
            String appsflyer_url = goodsBean.getAppsflyer_url();
            if (!TextUtils.isEmpty(appsflyer_url)) {
                // The click id is seconds plus "_" plus four random characters, for example
                // "1000_" followed by four characters at 1000 seconds; it goes into the URL with
                // the device id.
                long timeInSecond = System.currentTimeMillis() / 1000L;
                String clickId = timeInSecond + "_" + TextHelper.randomString(4);
                webIntent.putExtra("title", goodsBean.getName());
                webIntent.putExtra("packageName", goodsBean.getPackage_name());
                webIntent.putExtra("loadUrl", appsflyer_url + "&clickid=" + clickId + "&&af_siteid=UB&advertising_id=" + DeviceInfo.getUniqueDeviceId(getActivity()));
                AppActivityStack.startIntent(webIntent);
            } else {
                String url = goodsBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Type "1" opens the URL outside the app through AppUtils.openUrl, other types
                    // open it in the in-app web page with the product id, and an empty URL opens
                    // nothing.
                    if ("1".equals(goodsBean.getType())) {
                        AppUtils.openUrl(getActivity(), url);
                    } else {
                        webIntent.putExtra("title", goodsBean.getName());
                        webIntent.putExtra("loadUrl", url);
                        webIntent.putExtra("productId", goodsBean.getId());
                        AppActivityStack.startIntent(webIntent);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_goods;
    }

}
