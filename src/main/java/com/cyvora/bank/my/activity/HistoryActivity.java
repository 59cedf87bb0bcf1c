/*
 * Shows the products the user has viewed before. It builds the list from ProductBean rows stored
 * with SQLite and matches them against product lists cached in preferences under two tab ids.
 * bindButterKnife loads the stored rows into historyProducts and then calls loadHistory, which
 * fills the adapter and displayedProducts in the same order. A tap on a card goes through
 * openProduct: type "3" products open LoanApplyActivity directly, and other types ask the
 * presenter for goods. showGoods and showApplyResult continue that path to a loan request and then
 * a web or external page, sharing the chosen goods through currentGoods.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.analytics.EventTracker;
import com.cyvora.bank.my.adapter.ProductAdapter;
import com.cyvora.bank.my.presenter.ListPresenter;
import com.cyvora.bank.my.callback.GoodsListPageView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.bean.GoodsListBean;
import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.custom.BasePopupWindow;
import com.cyvora.bank.my.custom.DeleteDialog;
import com.cyvora.bank.my.event.HomeAdsModel;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.util.AppUtils;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends BaseActivity<ListPresenter> implements GoodsListPageView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_home)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitleView;
    @BindView(R.id.iv_toolbar_right)
    ImageView mIvToolbarRight;

    ProductAdapter adapter;
    /**
     * Mirror of the rows shown in the adapter; openProduct indexes it by adapter position, so it
     * must hold the same items in the same order as the adapter's data.
     */
    List<ProductBean> displayedProducts = new ArrayList<>();
    /**
     * All ProductBean rows read from SQLite; loadHistory replaces it with an id-deduplicated copy
     * and reads it directly, so it must be set first.
     */
    private List<ProductBean> historyProducts;
    /**
     * Goods last passed to showGoods, read by showApplyResult to pick the page to open; null until
     * the first delivery.
     */
    private GoodsBean currentGoods;

    /**
     * Keeps the first product seen for each id and drops later ones, preserving order; ids a, b,
     * a, c give a, b, c. The seen-id check is a linear list search, so cost grows with the square
     * of the list length.
     */
    private List<ProductBean> distinctById(List<ProductBean> list) {
        List<ProductBean> newList = new ArrayList<>();
        List<String> seenIds = new ArrayList<>();
        for (ProductBean productBean : list) {
            if (!seenIds.contains(productBean.getId())) {
                seenIds.add(productBean.getId());
                newList.add(productBean);
            }
        }
        return newList;
    }

    private void loadHistory() {
        // Both tab ids default to an empty string when nothing was saved, and a null cached list
        // under either id is simply skipped.
        String tabOneId = (String) SpUtil.getValue(context, "TAB_ONE_ID", "");
        String tabTwoId = (String) SpUtil.getValue(context, "TAB_TWO_ID", "");
        List<ProductBean> allGoods = new ArrayList<>();
        List<ProductBean> tabOneList = SpUtil.getProductList(context, tabOneId);
        List<ProductBean> tabTwoList = SpUtil.getProductList(context, tabTwoId);
        if (tabOneList != null) {
            allGoods.addAll(tabOneList);
        }
        if (tabTwoList != null) {
            allGoods.addAll(tabTwoList);
        }
        // Each history row is compared with every cached product: type "3" entries match by
        // appsflyer url, all others by id. Each match adds the cached product, not the stored row,
        // so the shown data comes from the cache, and a history row with no cached counterpart is
        // left out.
        historyProducts = distinctById(historyProducts);
        allGoods = distinctById(allGoods);
        Log.e("data", "getLocalGoodsList: " + historyProducts);
        List<ProductBean> result = new ArrayList<>();
        for (ProductBean productBean : historyProducts) {
            for (ProductBean cachedProduct : allGoods) {
                if (cachedProduct.getType().equals("3")) {
                    if (productBean.getAppsflyer_url().equals(cachedProduct.getAppsflyer_url())) {
                        result.add(cachedProduct);
                    }
                } else {
                    if (productBean.getId().equals(cachedProduct.getId())) {
                        result.add(cachedProduct);
                    }
                }
            }
        }
        // Reverses the matched order so matches for later history rows come first; matches A, B, C
        // are shown as C, B, A.
        Collections.reverse(result);

        displayedProducts.clear();
        displayedProducts.addAll(result);
        adapter.setNewData(result);
        // With nothing matched, the delete-all icon is hidden and the loading layout switches to
        // its no-browse state.
        if (result.size() == 0) {
            mIvToolbarRight.setVisibility(View.GONE);
            loadingLayout.setNoBrowseStatus();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_history_list;
    }

    @Override
    protected boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.toolbar_bg)
                .init();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initLightToolbar();
        mTitleView.setText("Riwayat pencarian");
        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(R.drawable.delete_all);
        BasePopupWindow mPopupWindow = new BasePopupWindow(context);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new ProductAdapter(displayedProducts, true);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.sky_line_divider));
        mRvHistory.addItemDecoration(decoration);
        mRvHistory.setAdapter(adapter);
        // Pull-to-refresh and load-more both end up disabled, since the list comes only from local
        // storage.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        historyProducts = SQLite.select().from(ProductBean.class).queryList();
        loadHistory();
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);

        // Only taps on the item's card (the child view the adapter registers) start a product.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cv_root) {
                openProduct(position);
            }
        });

        // The delete-all icon opens a DeleteDialog whose listener is a HistoryClearCallback
        // holding this activity.
        mIvToolbarRight.setOnClickListener(v -> {
            DeleteDialog dialog = new DeleteDialog();
            dialog.show(getSupportFragmentManager(), "deleteDialog");
            dialog.setListener(new HistoryClearCallback(this));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before the refresh layout is bound; finishing stops any
        // refresh indicator still running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Handles a card tap at an adapter position, which must lie within displayedProducts. The
     * af_position event and trackPosition report fixed zeros for the category fields, along with
     * the product id and position.
     */
    private void openProduct(int position) {
        String phone_num = (String) SpUtil.getValue(context, "mobile", "");

        ProductBean product = displayedProducts.get(position);
        Map<String, Object> values = new HashMap<>();

        values.put("id", product.getId());
        values.put("cPosition", "0");
        values.put("cId", "0");
        values.put("position", position);
        EventTracker.trackEvent("af_position", values);

        presenter.trackPosition("0", product.getId(), 0, position);
        // Type "3" products record from_key and open LoanApplyActivity with only the product id.
        // Every other type needs a stored mobile number; without one, a HomeAdsModel with position
        // 2 is posted on the default EventBus instead of loading goods.
        if (product.getType().equals("3")) {
            SpUtil.putValue(context, "from_key", FieldKeys.fromProduct);
            //跳转至贷款页面
            Intent newIntent = new Intent(this, LoanApplyActivity.class);
            newIntent.putExtra("product_id", product.getId());
            AppActivityStack.startIntent(newIntent);
        } else {
            if (!TextUtils.isEmpty(phone_num)) {
                presenter.loadGoods(product.getId());
            } else {
                HomeAdsModel adsModel = new HomeAdsModel();
                adsModel.setPosition(2);
                EventBus.getDefault().post(adsModel);
            }
        }
    }

    @Override
    protected ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public void showGoodsList(GoodsListBean goodsListBean) {

    }

    @Override
    public void showGoods(GoodsBean goods) {
        try {
            currentGoods = goods;
            // Parsing and printing the minimum amount normalises it, so "0500" becomes "500". A
            // non-integer value throws and is caught below, and then no loan request is sent.
            String loan_amount_min = String.valueOf(Integer.parseInt(currentGoods.getLoan_amount_min()));
            // The formatted money string loses its first four characters and the formatted days
            // string its last five, giving the amount and term texts passed to applyLoan. An empty
            // day list also throws and lands in the catch.
            String str_loan_amount_min = getString(R.string.money_flag, loan_amount_min).substring(4);

            String str_loan_days = getString(R.string.days, currentGoods.getLoan_days().get(0));
            String term = str_loan_days.substring(0, str_loan_days.length() - 5);

            presenter.trackGoods(currentGoods.getId());
            presenter.applyLoan(currentGoods.getId(), str_loan_amount_min, term);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showApplyResult(Object result) {
        EventTracker.trackEvent("af_apply");
        // Nothing past the af_apply event happens when currentGoods is null or has neither an
        // appsflyer url nor a url.
        Intent intent = new Intent(this, WebPagerActivity.class);

        if (currentGoods != null) {
            String appsflyerUrl = currentGoods.getAppsflyer_url();
            if (!TextUtils.isEmpty(appsflyerUrl)) {
                // The click id is the current epoch seconds, an underscore and four random
                // characters. It is appended to the appsflyer url together with the site id and
                // this device's unique id.
                String sid = System.currentTimeMillis() / 1000 + "_" + TextHelper.randomString(4);
                intent.putExtra("title", currentGoods.getName());
                intent.putExtra("packageName", currentGoods.getPackage_name());
                intent.putExtra("loadUrl", appsflyerUrl + "&clickid=" + sid + "&&af_siteid=UB&advertising_id=" + DeviceInfo.getUniqueDeviceId(this));
                AppActivityStack.startIntent(intent);
            } else {
                String url = currentGoods.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Type "1" goods open the url through AppUtils.openUrl; any other type loads
                    // it in WebPagerActivity along with the product id.
                    if ("1".equals(currentGoods.getType())) {
                        AppUtils.openUrl(this, url);
                    } else {
                        intent.putExtra("title", currentGoods.getName());
                        intent.putExtra("loadUrl", url);
                        intent.putExtra("productId", currentGoods.getId());
                        AppActivityStack.startIntent(intent);
                    }
                }
            }
        }
    }
}
