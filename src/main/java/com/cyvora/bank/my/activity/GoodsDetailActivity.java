/*
 * Shows one loan product, lets the user pick an amount and a term, computes the repayment and
 * starts the application. bindButterKnife reads the product id from the launching intent and asks
 * the presenter to track and load it. showGoodsDetail takes the product bean, and bindGoodsData
 * fills the views and the two spinner lists. Spinner selections rewrite the shared amount and days
 * strings and recompute the totals in updatePayAmount. The download click sends those strings with
 * the id to the presenter, and showApplyResult then opens a tracking link, an external URL or an
 * in-app web page.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.analytics.EventTracker;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.presenter.GoodsContract;
import com.cyvora.bank.my.presenter.GoodsPresenter;
import com.cyvora.bank.my.callback.GoodsDetailView;
import com.cyvora.bank.my.util.AppUtils;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseActivity<GoodsContract> implements GoodsDetailView {
    /**
     * Labels for the amount spinner: the minimum and the maximum loan amount, each formatted with
     * unit_rupiah.
     */
    private List<String> amountOptions = new ArrayList<>();
    /**
     * Labels for the days spinner, one per entry of the bean's loan_days, each formatted with
     * goods_day.
     */
    private List<String> dayOptions = new ArrayList<>();
    /**
     * Numeric strings cut from the selected spinner labels. updatePayAmount parses them and
     * applyLoan sends them unchanged; they stay null until bindGoodsData has set them.
     */
    private String amount, days;
    private GoodsBean goodsBean;
    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_goods_download)
    TextView mTvGoodsDownload;
    @BindView(R.id.tv_toolbar_left)
    TextView mTvToolbarLeft;
    @BindView(R.id.scrollView_goods)
    ScrollView mGoodsScrollView;
    @BindView(R.id.tv_goods_logo)
    ImageView mTvGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_score)
    TextView mTvGoodsScore;
    @BindView(R.id.spinner_goods_amount)
    AppCompatSpinner mGoodsSpinnerAmount;
    @BindView(R.id.spinner_goods_days)
    AppCompatSpinner mGoodsSpinnerDays;
    @BindView(R.id.tv_goods_range)
    TextView mTvGoodsRange;
    @BindView(R.id.tv_goods_option_days)
    TextView mTvGoodsOptionDays;
    @BindView(R.id.tv_goods_pay_amount)
    TextView mTvGoodsPayAmount;
    @BindView(R.id.tv_goods_loan_amount)
    TextView mTvGoodsLoanAmount;
    @BindView(R.id.tv_goods_rate)
    TextView mTvGoodsRate;
    @BindView(R.id.tv_goods_condition)
    TextView mTvGoodsCondition;
    @BindView(R.id.tv_goods_material)
    TextView mTvGoodsMaterial;
    @BindView(R.id.tv_goods_describe)
    TextView mTvGoodsDescribe;
    private String productId;//产品id

    private void applyLoan() {
        presenter.applyLoan(productId, amount, days);
    }

    /**
     * <p></P>Describe: 更新应付金额
     */
    private void updatePayAmount() {
        // rate_interest is a percentage applied per day to the loan amount; "50" becomes 0.5.
        float rate = Float.valueOf(goodsBean.getRate_interest()) / 100;
        // Both strings must be plain integers, or parseInt throws NumberFormatException.
        int loanAmount = Integer.parseInt(amount);
        int loanDays = Integer.parseInt(days);
        // With amount 1000, rate 0.5 and 7 days this gives 1000 × 0.5 × 7 = 3500, so the total
        // shown is 4500; the cast truncates the float product toward zero instead of rounding it.
        int interest = (int) (loanAmount * rate * (loanDays));
        mTvGoodsPayAmount.setText(getString(R.string.unit_rupiah, TextHelper.formatInt(interest + loanAmount)));
        mTvGoodsLoanAmount.setText(getString(R.string.unit_rupiah, TextHelper.formatInt(loanAmount)));
        mTvGoodsRate.setText(getString(R.string.unit_rupiah, TextHelper.formatInt(interest)));
    }

    /**
     * <p></P>Describe: 绑定商品信息
     */
    private void bindGoodsData() {
        // Without a bean nothing on the screen changes, and the content and download button keep
        // their layout visibility.
        if (goodsBean != null) {
            mTvGoodsDownload.setVisibility(View.VISIBLE);
            mGoodsScrollView.setVisibility(View.VISIBLE);

            mTvToolbarLeft.setText(TextHelper.emptyIfNull(goodsBean.getName()));
            mTvToolbarLeft.setVisibility(View.VISIBLE);
            mToolbarTitle.setVisibility(View.GONE);

            mTvGoodsName.setText(TextHelper.emptyIfNull(goodsBean.getName()));
            Glide.with(context).load(goodsBean.getLogo()).into(mTvGoodsLogo);

            String speedScore = TextHelper.emptyIfNull(goodsBean.getKecepatan_score());
            String collectionScore = TextHelper.emptyIfNull(goodsBean.getPenagihan_score());
            String passScore = TextHelper.emptyIfNull(goodsBean.getLulus_score());
            // The string is parsed as HTML, and its placeholders are filled in the order pass,
            // speed, collection, which differs from the order the three values are read above.
            mTvGoodsScore.setText(Html.fromHtml(getString(R.string.goods_score, passScore, speedScore, collectionScore)));

            mTvGoodsMaterial.setText(TextHelper.emptyIfNull(goodsBean.getMaterial_requested()));
            mTvGoodsCondition.setText(TextHelper.emptyIfNull(goodsBean.getConditions_apply()));
            mTvGoodsDescribe.setText(TextHelper.emptyIfNull(goodsBean.getDeclare()));
            int amountMin = 0, amountMax = 0;
            // If either bound is not an integer, the content and download button are hidden, but
            // binding carries on. Because clear runs only after both parses succeed, amountOptions
            // then keeps whatever it held before this call.
            try {
                amountMin = Integer.parseInt(goodsBean.getLoan_amount_min());
                amountMax = Integer.parseInt(goodsBean.getLoan_amount_max());

                amountOptions.clear();
                amountOptions.add(getString(R.string.unit_rupiah, String.valueOf(amountMin)));
                amountOptions.add(getString(R.string.unit_rupiah, String.valueOf(amountMax)));
                mTvGoodsRange.setText(getString(R.string.goods_range, String.valueOf(amountMin), String.valueOf(amountMax)));

                // The amount is the label with its first four characters dropped, so the prefix
                // that unit_rupiah puts before the number must be exactly four characters long.
                // With such a prefix, a minimum of 500000 gives "500000".
                amount = amountOptions.get(0).substring(4, amountOptions.get(0).length());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mGoodsScrollView.setVisibility(View.GONE);
                mTvGoodsDownload.setVisibility(View.GONE);
            }

            ArrayAdapter<String> amountAdapter =
                    new ArrayAdapter<>(context, R.layout.item_spinner, amountOptions);
            amountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mGoodsSpinnerAmount.setAdapter(amountAdapter);
            mGoodsSpinnerAmount.setPrompt(amountOptions.get(0));


            List<String> loanDays = goodsBean.getLoan_days();
            // The list is rebuilt only for a non-empty loan_days. For a null or empty one it keeps
            // its earlier entries, and the check below sees those entries.
            if (loanDays != null && loanDays.size() > 0) {
                dayOptions.clear();
                for (int i = 0; i < goodsBean.getLoan_days().size(); i++) {
                    dayOptions.add(getString(R.string.goods_day, goodsBean.getLoan_days().get(i)));

                }
            }
            // Without any day entry there is no term to offer, so the content and the download stay
            // hidden, as for amounts that are not numbers.
            if (dayOptions.isEmpty()) {
                mGoodsScrollView.setVisibility(View.GONE);
                mTvGoodsDownload.setVisibility(View.GONE);
                return;
            }
            // The day count is the label with its last five characters dropped, so the suffix that
            // goods_day adds after the number must be exactly five characters long. The days
            // listener makes the same cut.
            days = dayOptions.get(0).substring(0, dayOptions.get(0).length() - 5);
            ArrayAdapter<String> daysAdapter =
                    new ArrayAdapter<>(context, R.layout.item_spinner, dayOptions);
            daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mGoodsSpinnerDays.setAdapter(daysAdapter);
            mGoodsSpinnerDays.setPrompt(dayOptions.get(0));
            // amount and days are both set by now, so the first totals are shown before any
            // listener is attached.
            updatePayAmount();
            // Picking an amount cuts the label with the same four-character rule and recomputes
            // the totals.
            mGoodsSpinnerAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {
                    amount = amountOptions.get(position).
                            substring(4, amountOptions.get(position).length());
                    mGoodsSpinnerAmount.setPrompt(amountOptions.get(position));
                    updatePayAmount();
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Picking a term also writes the chosen label into mTvGoodsOptionDays, which is set
            // nowhere else in this class.
            mGoodsSpinnerDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {
                    days = dayOptions.get(position).substring(0, dayOptions.get(position).length() - 5);
                    mGoodsSpinnerDays.setPrompt(dayOptions.get(position));
                    mTvGoodsOptionDays.setText(context.getString(R.string.goods_option_day, dayOptions.get(position)));
                    updatePayAmount();
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected GoodsContract createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        Intent intent = getIntent();
        if (intent != null) {
            // The id comes only from the "productId" extra. With no intent or an empty id, nothing
            // is tracked or loaded.
            productId = intent.getStringExtra("productId");
        }
        if (!TextUtils.isEmpty(productId)) {
            presenter.trackGoods(productId);
            presenter.loadGoods(productId);
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @OnClick({R.id.tv_goods_download, R.id.header_bar_back_btn, R.id.tv_goods_more_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_download:
                applyLoan();
                break;
            case R.id.header_bar_back_btn:
                finish();
                break;
            case R.id.tv_goods_more_info:
                // The three texts travel under the extra keys that GoodsMoreInfoActivity reads,
                // with nulls already turned into empty strings.
                if (goodsBean != null) {
                    String declare = TextHelper.emptyIfNull(goodsBean.getDeclare());
                    String conditions = TextHelper.emptyIfNull(goodsBean.getConditions_apply());
                    String material = TextHelper.emptyIfNull(goodsBean.getMaterial_requested());
                    Intent intent = new Intent(this, GoodsMoreInfoActivity.class);
                    intent.putExtra("conditions_apply", conditions);
                    intent.putExtra("material_requested", material);
                    intent.putExtra("declare", declare);
                    AppActivityStack.startIntent(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsDetail(GoodsBean data) {
        // Any exception from binding, such as a malformed number or an empty option list, is
        // printed and dropped, so the screen may be left partly filled.
        try {
            goodsBean = data;
            bindGoodsData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showApplyResult(Object result) {
        // The event is recorded on every call, before it is known whether anything will be opened.
        EventTracker.trackEvent("af_apply");
        Intent intent = new Intent(this, WebPagerActivity.class);
        // With no bean, only the tracking event happens.
        if (goodsBean != null) {
            String clickUrl = goodsBean.getAppsflyer_url();
            if (!TextUtils.isEmpty(clickUrl)) {
                // The click id is the current Unix time in seconds, then an underscore, then the
                // result of TextHelper.randomString(4); at second 1000 it starts with "1000_".
                long timeInSecond = System.currentTimeMillis() / 1000L;
                String clickId = timeInSecond + "_" + TextHelper.randomString(4);
                intent.putExtra("title", goodsBean.getName());
                intent.putExtra("packageName", goodsBean.getPackage_name());
                // The click id, a fixed site id and the device id from DeviceInfo are appended to
                // the tracking URL as query parameters.
                intent.putExtra("loadUrl", clickUrl + "&clickid=" + clickId + "&&af_siteid=UB&advertising_id=" + DeviceInfo.getUniqueDeviceId(this));
                AppActivityStack.startIntent(intent);
            } else {
                String url = goodsBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // A type of "1" hands the URL to AppUtils.openUrl. Any other type loads it in
                    // WebPagerActivity together with the product id.
                    if ("1".equals(goodsBean.getType())) {
                        AppUtils.openUrl(this, url);
                    } else {
                        intent.putExtra("title", goodsBean.getName());

                        intent.putExtra("loadUrl", url);
                        intent.putExtra("productId", goodsBean.getId());
                        AppActivityStack.startIntent(intent);
                    }
                }
            }
        }
    }

}
