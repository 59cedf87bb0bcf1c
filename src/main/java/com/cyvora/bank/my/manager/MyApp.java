/*
 * Sets up process-wide services when the application is created. onCreate stores the application
 * context, initializes the login manager, saves the build's channel number, registers the
 * lifecycle callbacks that track activities, starts DBFlow and registers this object on the
 * default EventBus. A static block sets the default pull-to-refresh footer and header when the
 * class loads.
 */
package com.cyvora.bank.my.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.cyvora.bank.my.event.HomeAdsModel;
import com.cyvora.bank.my.util.SpUtil;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyApp extends Application {

    /**
     * This is null until onCreate assigns it.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    static {
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new BallPulseFooter(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(2131099694, android.R.color.white);
                return new MaterialHeader(context);
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed as soon as the base context is attached, so classes in secondary
        // dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // This must run before any LoginManager.getInstance call, including the one made by the
        // event handler below.
        LoginManager.init(this);

        initChannel(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        FlowManager.init(this);
        // This registers the @Subscribe methods, such as onHomeAds; the shown code never
        // unregisters them.
        EventBus.getDefault().register(this);
    }

    /**
     * A market or history tap by a logged-out user posts position 2: the login opens on the top
     * activity, whichever screen posted it.
     */
    @Subscribe
    public void onHomeAds(HomeAdsModel homeAdsModel) {
        // The stored mobile is read directly rather than through isLoggedIn, with the same rule
        // that an empty value means logged out.
        if (homeAdsModel.getPosition() == 2 && TextUtils.isEmpty((String) SpUtil.getValue(this, "mobile", ""))) {
            LoginManager.getInstance().goToLogin(AppActivityStack.getTopActivity());
        }
    }

    /**
     * 初始化渠道号
     */
    private void initChannel(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo;
        String channel_id = "";
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // When the manifest meta-data has no CHANNEL_NO, getString returns null and nothing is
            // saved, so any channel stored earlier stays in place.
            channel_id = appInfo.metaData.getString("CHANNEL_NO");


            if (!TextUtils.isEmpty(channel_id)) {
                SpUtil.putValue(context, "channel", channel_id);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
