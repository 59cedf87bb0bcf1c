/*
 * Lets the user pick loan products and apply for the chosen set. The presenter's loadQuota fills
 * the list through showGoodsItems. Each tick, whether from a row or from the select-all image,
 * goes through updateSummary, which totals the picked items, rebuilds the id string and sets the
 * select-all icon. Ticking an item also sends its detail request and a loan submission at once.
 * apply sends the collected ids, and a reply with code 0 opens ApplySuccessActivity and closes
 * this screen.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.GoodsAdapter;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.callback.GoodsListResultView;
import com.cyvora.bank.my.presenter.SelectQuotaPresenter;
import com.cyvora.bank.my.util.TextHelper;
import com.cyvora.bank.my.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectQuotaActivity extends BaseActivity<SelectQuotaPresenter> implements GoodsListResultView {

    @BindView(R.id.iv_check_amount)
    ImageView mIvCheckAmount;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_all_amount)
    TextView mTvAllAmount;
    @BindView(R.id.tv_apply)
    TextView mTvApply;

    private List<GoodsBean> goods = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * True only when at least one item can be checked and every such item is checked;
     * updateSummary rewrites it each time.
     */
    private boolean isAllChecked;
    /**
     * Ids of checked, checkable items, each followed by a comma, for example "3,7,"; null until
     * updateSummary first runs.
     */
    private StringBuilder ids;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initDarkTitleBar("Pilih jumlah pinjaman");
        // The goods arrive later through showGoodsItems, which swaps in the new list and refreshes
        // the summary.
        presenter.loadQuota();

        goodsAdapter = new GoodsAdapter(goods);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(goodsAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_1px));
        mRvList.addItemDecoration(itemDecoration);

        // Flips the flag first; updateSummary then recomputes it from the items. Selecting all
        // marks every item, even ones with isCanCheck other than 1. For each item whose isCanCheck
        // is 1 it also sends a detail request and a loan submission with the minimum amount and
        // maximum days. Deselecting sends no requests.
        mIvCheckAmount.setOnClickListener(v -> {
            isAllChecked = !isAllChecked;
            if (isAllChecked) {
                Iterator<GoodsBean> iterator = goods.iterator();

                while (iterator.hasNext()) {
                    GoodsBean goodsBean = iterator.next();
                    goodsBean.setCheck(true);
                    if (goodsBean.isCanCheck() == 1) {
                        presenter.trackGoods(goodsBean.getId());
                        presenter.submitLoanApply(goodsBean.getId(),goodsBean.getLoan_amount_min(),goodsBean.getLoan_days_max());
                    }
                }
            } else {
                for (GoodsBean good : goods) {
                    good.setCheck(false);
                }
            }
            goodsAdapter.setNewData(goods);
            updateSummary();
        });

        // Every check event from the adapter recomputes the summary; ticking an item also sends
        // the detail request and loan submission for it, unticking sends nothing.
        goodsAdapter.setOnCheckListener(checkedItem -> {
            updateSummary();
            if (checkedItem.isCheck()) {
                presenter.trackGoods(checkedItem.getId());
                presenter.submitLoanApply(checkedItem.getId(), checkedItem.getLoan_amount_min(), checkedItem.getLoan_days_max());
            }
        });
    }

    /**
     * Only items with isCanCheck equal to 1 count toward the total, the ids and the select-all
     * state. Example: items A (checkable, checked, max "500"), B (checkable, unchecked) and C (not
     * checkable) give a total of 500 and ids "A,". isAllChecked is false because B stops its loop,
     * and select-all stays enabled with the normal icon because A is checkable.
     */
    private void updateSummary() {

        isAllChecked = false;
        ids = new StringBuilder();
        double total = 0;
        for (GoodsBean good : goods) {
            if (good.isCanCheck() == 1 && good.isCheck()) {
                total += Double.valueOf(good.getLoan_amount_max());
                ids.append(good.getId()).append(",");
            }
        }
        // Starts false and becomes true at the first checked checkable item. Any unchecked
        // checkable item resets it and stops the loop, so a list with no checkable items leaves it
        // false.
        for (GoodsBean good : goods) {
            if (good.isCanCheck() == 1) {
                if (!good.isCheck()) {
                    isAllChecked = false;
                    break;
                }
                isAllChecked = true;
            }
        }

        // disabled only when the list has items and none of them can be checked
        boolean disabledAllCheck = false;
        for (GoodsBean good : goods) {
            if (good.isCanCheck() == 1) {
                disabledAllCheck = false;
                break;
            }
            disabledAllCheck = true;
        }

        // The total is truncated to an int before formatting, so 1500.75 shows as 1500; the string
        // resource is parsed as HTML.
        mTvAllAmount.setText(Html.fromHtml(getString(R.string.total_loan_amount_2, TextHelper.formatInt((int) total))));

        if (disabledAllCheck) {
            mIvCheckAmount.setEnabled(false);
            mIvCheckAmount.setImageResource(R.drawable.ic_check_disabled);
        } else {
            mIvCheckAmount.setEnabled(true);
            if (isAllChecked) {
                mIvCheckAmount.setImageResource(R.drawable.ic_checkbox_true);
            } else {
                mIvCheckAmount.setImageResource(R.drawable.ic_check_normal);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_quota;
    }

    @OnClick(R.id.tv_apply)
    public void apply() {
        // ids is null before the first summary and empty when no checkable item is ticked; in
        // either case only a toast is shown.
        if (ids == null || ids.length() == 0) {
            ToastHelper.showToast(this, "Silakan pilih kuota");
            return;
        }
        // Drops the trailing comma, so "3,7," is sent as "3,7".
        presenter.applyQuota(ids.substring(0, ids.length() - 1));
    }

    @Override
    protected SelectQuotaPresenter createPresenter() {
        return new SelectQuotaPresenter();
    }

    @Override
    public void showGoodsItems(List<GoodsBean> goods) {
        // The select-all listener and updateSummary read this field when they run, so both work on
        // the new list.
        this.goods = goods;
        goodsAdapter.setNewData(goods);
        updateSummary();
    }

    @Override
    public void showGoodsResponse(NetBaseResponse response) {
        // apply success
        if (response.getCode() == 0) {
            startActivity(new Intent(this, ApplySuccessActivity.class));
            finish();
        }
    }
}
