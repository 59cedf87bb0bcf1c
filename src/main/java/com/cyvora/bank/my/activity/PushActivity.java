/*
 * Runs a message center: it loads pages of push messages from the presenter into a RecyclerView
 * with pull-to-refresh and load-more. It keeps the unread count under "msg_count" in preferences
 * and marks items read on tap or all at once. loadMode records whether the pending page replaces
 * or appends the list, and showPushMessages reads it. Tapping a message of type 1 also tracks its
 * product position and requests the product. showGoods stores it in goodsBean, which
 * showApplyResult uses to open the product page. When the screen was opened from a push, leaving
 * it starts StartActivity if MainActivity is not open.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.adapter.MessageCenterAdapter;
import com.cyvora.bank.my.analytics.EventTracker;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.bean.PushMessageModel;
import com.cyvora.bank.my.custom.DeleteDialog;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.presenter.PushPresenter;
import com.cyvora.bank.my.callback.PushMessageView;
import com.cyvora.bank.my.util.AppUtils;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 */

public class PushActivity extends BaseActivity<PushPresenter> implements PushMessageView {

    /**
     * Passed to the adapter's constructor. Item taps and mark-all-read both read this list by
     * position.
     */
    private ArrayList<PushMessageModel> messageList = new ArrayList<>();
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_all_read)
    ImageView mIvAllRead;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    private MessageCenterAdapter messageAdapter;
    /**
     * Starts at 1. Refresh resets it, and load-more increments it before requesting.
     */
    private int pageIndex = 1;
    // 16: refresh / first page, 17: load more
    private int loadMode = 16;
    /**
     * Taken from the "is_from_push" intent extra; it defaults to false.
     */
    private boolean isFromPush;
    /**
     * Set in showGoods and read in showApplyResult.
     */
    private GoodsBean goodsBean;


    @Override
    protected boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true)
                .statusBarColor(2131099727).init();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initLightToolbar();
        setToolbarTitle("Pusat berita");
        isFromPush = getIntent().getBooleanExtra("is_from_push", false);
        mSrlRefresh.setEnableLoadMore(true);
        mSrlRefresh.setEnableRefresh(true);
        // Load-more sets mode 17 so the result is appended, and requests the next page.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> {
            loadMode = 17;
            presenter.loadMessages(++pageIndex);
        });
        // Refresh goes back to page 1 in mode 16, which replaces the list and recounts unread
        // messages.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadMode = 16;
            presenter.loadMessages(pageIndex);
        });
        // The first page is requested from a posted runnable, so it runs after the current binding
        // work completes.
        mSrlRefresh.post(() -> {
            presenter.loadMessages(pageIndex);
        });

        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageCenterAdapter(this, messageList);
        DividerItemDecoration dividerLine = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(getResources().getDrawable(R.drawable.shape_line_35));
        mRvMessage.addItemDecoration(dividerLine);
        mRvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(position -> {
            //跳转产品详情
            PushMessageModel itemData = messageList.get(position);
            // Marks just this message read through the presenter, using mode 0 and the item's id.
            presenter.markMessagesRead(0, itemData.getId());
            LogUtil.d("推送a: " + itemData.getMsg_type());
            if (itemData.getMsg_type() == 1) {
                int messageNum;
                // Only an unread message lowers the stored count. The floor below keeps it at 0,
                // for example a stored 0 minus an unread tap gives -1, which is stored as 0.
                if (itemData.getStatus() == 0) {
                    messageNum = (int) SpUtil.getValue(context, "msg_count", 0) - 1;
                } else {
                    messageNum = (int) SpUtil.getValue(context, "msg_count", 0);
                }
                if (messageNum <= 0) {
                    messageNum = 0;
                }
                SpUtil.putValue(context, "msg_count", messageNum);

                trackProductPosition(itemData);
            }
            // The local status is set to read for every message type, and only that row is
            // redrawn.
            itemData.setStatus(1);
            messageAdapter.notifyItemChanged(position);

        });

        // The delete icon opens a confirm dialog whose listener is a PushClearCallback holding
        // this activity.
        mIvRight.setOnClickListener(view -> {
            Log.e("data", "删除");
            DeleteDialog deleteDialog = new DeleteDialog();
            deleteDialog.show(getSupportFragmentManager(), "delete");
            deleteDialog.setListener(new PushClearCallback(this));
        });

        // Asks the presenter to mark all messages read (mode 1 with no id), zeroes the stored
        // count and marks each loaded item read locally.
        mIvAllRead.setOnClickListener(view -> {
            presenter.markMessagesRead(1, "");
            SpUtil.putValue(context, "msg_count", 0);
            for (PushMessageModel item : messageList) {
                item.setStatus(1);
            }
            messageAdapter.notifyDataSetChanged();
        });

    }



    /**
     * Empties the list, hides the delete and mark-all icons and switches the loading layout to its
     * message state.
     */
    @Override
    public void clearPushMessages() {
        messageAdapter.setMessages(new ArrayList<>());
        mIvRight.setVisibility(View.GONE);
        loadingLayout.setMessageStatus();
        mIvAllRead.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    protected PushPresenter createPresenter() {
        return new PushPresenter();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The toolbar back action and the system back key apply the same rule: after a push launch
     * with no MainActivity in the stack, StartActivity is started.
     */
    @Override
    protected void goBack() {
        super.goBack();
        if (isFromPush) {
            if (!AppActivityStack.isActivityOpen(MainActivity.class)) {
                startActivity(new Intent(this, StartActivity.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromPush) {
            if (!AppActivityStack.isActivityOpen(MainActivity.class)) {
                startActivity(new Intent(this, StartActivity.class));
            }
        }
    }

    /**
     * Uses loadMode to decide between replacing the list and appending to it, then ends the
     * matching refresh or load-more animation.
     */
    @Override
    public void showPushMessages(ArrayList<PushMessageModel> messageList) {

        if (loadMode == 16) {
            // An empty or null first page hides both icons and shows the message state, leaving
            // msg_count unchanged.
            if (messageList != null && messageList.size() != 0) {
                // The unread count is recomputed from this page alone. For example, statuses 0, 1,
                // 0 store 2, and a later page with one unread raises it to 3.
                int messageNum = 0;
                for (PushMessageModel item : messageList) {
                    if (item.getStatus() == 0) {
                        messageNum = messageNum + 1;

                    }
                }

                SpUtil.putValue(this, "msg_count", messageNum);

                messageAdapter.setMessages(messageList);
                mIvAllRead.setVisibility(View.VISIBLE);
            } else {
                mIvAllRead.setVisibility(View.GONE);
                mIvRight.setVisibility(View.GONE);
                loadingLayout.setMessageStatus();
            }

            mSrlRefresh.finishRefresh();

        } else {
            // The page's unread items are added to the count stored for the pages before it.
            int messageNum = (int) SpUtil.getValue(this, "msg_count", 0);
            for (PushMessageModel item : messageList) {
                if (item.getStatus() == 0) {
                    messageNum = messageNum + 1;

                }
            }

            SpUtil.putValue(this, "msg_count", messageNum);

            messageAdapter.appendMessages(messageList);

            mSrlRefresh.finishLoadMore();
        }

    }


    /**
     * Joins the cached product lists of the two home tabs, tab one first. It then finds the
     * position of the first product whose id matches the message's product id. For example, with
     * three products in tab one and the match second in tab two, the position is 4. When nothing
     * matches, the position stays 0.
     */
    private void trackProductPosition(PushMessageModel messageModel) {
        String tabOneId = (String) SpUtil.getValue(context, "TAB_ONE_ID", "");
        String tabTwoId = (String) SpUtil.getValue(context, "TAB_TWO_ID", "");
        List<ProductBean> productList = new ArrayList<>();
        List<ProductBean> productListFromOne = SpUtil.getProductList(context, tabOneId);
        List<ProductBean> productListFromTwo = SpUtil.getProductList(context, tabTwoId);
        if (productListFromOne != null) {
            productList.addAll(productListFromOne);
        }
        if (productListFromTwo != null) {
            productList.addAll(productListFromTwo);
        }
        int positionNum = 0;
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getId().equals(messageModel.getContent().getProduct_id())) {
                positionNum = i;
                break;
            }
        }

        //埋点需要记下position
        Map<String, Object> values = new HashMap<>();
        // Category id "0" and category position 0 are fixed. The same values go to the analytics
        // event and to presenter.trackPosition.
        values.put("cId", "0");
        values.put("id", messageModel.getContent().getProduct_id());
        values.put("cPosition", 0);
        values.put("position", positionNum);
        EventTracker.trackEvent("af_position", values);

        presenter.trackPosition("0", messageModel.getContent().getProduct_id(), 0, positionNum);
        // Requests the product details for this message's product id.
        presenter.loadGoods(messageModel.getContent().getProduct_id());

    }

    @Override
    public void showGoods(GoodsBean goodsBean) {
        Log.e("data", "getGoodsDetailSuccessfully: ");
        this.goodsBean = goodsBean;
        // loan_amount_min must parse as an int, for example "500"; a decimal string throws
        // NumberFormatException. The amount sent on is the formatted text minus its first four
        // characters.
        String loanAmount = getString(R.string.lots_7523, String.valueOf(Integer.parseInt(this.goodsBean.getLoan_amount_min())));
        String amount = loanAmount.substring(4);

        // Uses the first entry of loan_days, so the list must not be empty. The loan time is the
        // formatted text minus its last five characters.
        String loanDay = getString(R.string.lots_9096, this.goodsBean.getLoan_days().get(0));
        String loanTime = loanDay.substring(0, loanDay.length() - 5);

        // 申请埋点
        presenter.trackGoods(this.goodsBean.getId());
        // 申请埋点
        presenter.applyLoan(this.goodsBean.getId(), amount, loanTime);

    }


    /**
     * Reads goodsBean, so it relies on showGoods having stored a product first.
     */
    @Override
    public void showApplyResult(Object result) {
        // 申请按钮列表埋点
        EventTracker.trackEvent("af_apply");
        Intent intent = new Intent(this, WebPagerActivity.class);
        // A tracking URL takes priority. Otherwise the plain URL is used, and if both are empty
        // nothing is opened, though the event is still tracked.
        if (!TextUtils.isEmpty(goodsBean.getAppsflyer_url())) {
            String randomStr = TextHelper.randomString(4);
            // The click id is the current epoch seconds, an underscore and four random characters,
            // for example "1234_abcd".
            String clickid = System.currentTimeMillis() / 1000 + "_" + randomStr;
            intent.putExtra("title", goodsBean.getName());
            intent.putExtra("packageName", goodsBean.getPackage_name());
            // Appends the click id, a fixed site id and the device's unique id to the tracking
            // URL.
            intent.putExtra("loadUrl", goodsBean.getAppsflyer_url() + "&clickid=" + clickid + "&&af_siteid=UB&advertising_id=" + DeviceInfo.getUniqueDeviceId(this));

            startActivity(intent);
        } else if (!TextUtils.isEmpty(goodsBean.getUrl())) {
            //去产品H5申请
            if (goodsBean.getType().equals("1")) {
                AppUtils.openUrl(this, goodsBean.getUrl());
            } else {
                intent.putExtra("title", goodsBean.getName());
                intent.putExtra("loadUrl", goodsBean.getUrl());
                intent.putExtra("productId", goodsBean.getId());
                startActivity(intent);
            }
        }
    }
}
