/*
 * A frame that lays one of four placeholder panels over a content area: a network error panel with
 * a reload button, a nothing-browsed panel, a message panel, and a no-order panel with a button.
 * Each status method makes the content area visible, shows its own panel and hides the other
 * three. During construction, the network error panel is shown if NetworkUtil reports no
 * connection. Reload clicks are passed to the registered ReloadListener.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvora.bank.my.activity.MainActivity;
import com.cyvora.bank.my.event.ItemCount;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.util.NetworkUtil;
import org.greenrobot.eventbus.EventBus;

public class StateLoadingLayout extends FrameLayout {

    private LinearLayout noDataLayout, noBrowseLayout, messageLayout, noOrderLayout;
    private FrameLayout contentLayout;
    private Context context;
    private TextView reloadButton;
    private TextView orderButton;

    /**
     * Public and possibly null. The reload click checks it each time, so it may be set before or
     * after the error panel appears.
     */
    public ReloadListener reloadListener;

    public interface ReloadListener {
        void onReload();
    }

    public StateLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public StateLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The status methods dereference every view looked up here, so inflation must come first.
        View.inflate(context, 2131493074, this);
        noDataLayout = findViewById(2131296591);
        noBrowseLayout = findViewById(2131296592);
        messageLayout = findViewById(2131296593);
        noOrderLayout = findViewById(2131296594);
        contentLayout = findViewById(2131296487);
        reloadButton = findViewById(2131297057);
        orderButton = findViewById(2131297032);
        // Connectivity is checked only here. A later loss of connection does not switch panels by
        // itself.
        if (!NetworkUtil.isNetworkConnected(context)) {
            setNoDataStatus();
        }
    }

    /**
     * 消息通知
     */
    public void setMessageStatus() {
        contentLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        noBrowseLayout.setVisibility(GONE);
        messageLayout.setVisibility(VISIBLE);
        noOrderLayout.setVisibility(GONE);
    }

    /**
     * 未浏览该项目
     */
    public void setNoBrowseStatus() {
        contentLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        noBrowseLayout.setVisibility(VISIBLE);
        messageLayout.setVisibility(GONE);
        noOrderLayout.setVisibility(GONE);
    }

    /**
     * 网络错误
     */
    public void setNoDataStatus() {
        contentLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(VISIBLE);
        noBrowseLayout.setVisibility(GONE);
        messageLayout.setVisibility(GONE);
        noOrderLayout.setVisibility(GONE);
        // Each call sets a fresh listener, replacing the previous one.
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
    }

    /**
     * 未提交
     */
    public void setNoOrderStatus() {
        contentLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        noBrowseLayout.setVisibility(GONE);
        messageLayout.setVisibility(GONE);
        noOrderLayout.setVisibility(VISIBLE);
        orderButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ItemCount event is posted before AppActivityStack.finishOthers is called
                // with MainActivity.
                EventBus.getDefault().post(new ItemCount(2));
                AppActivityStack.finishOthers(MainActivity.class);
            }
        });
    }

    //加载失败时重新加载
    public void setOnReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }
}
