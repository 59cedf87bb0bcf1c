/*
 * Tracks login state through a stored mobile number: a non-empty value means logged in, and logout
 * removes it. init must run before the first getInstance call, or getInstance throws
 * IllegalStateException.
 */
package com.cyvora.bank.my.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvora.bank.my.activity.LoginActivity;
import com.cyvora.bank.my.util.SpUtil;

public class LoginManager {

    private static LoginManager  instance;


    private static Context appContext;

    public static void init(final Context context){
        appContext = context;
    }

    public static LoginManager getInstance(){
        // Double-checked creation builds the instance once; later calls return it without taking
        // the lock.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    if (appContext == null) {
                        throw new IllegalStateException("must be init LoginManager in your application");
                    }
                    instance = new LoginManager();
                }
            }
        }

        return instance;
    }


    public void logout(){
        SpUtil.removeValue(appContext, "mobile");
    }

    public boolean isLoggedIn() {
        String mobile = (String) SpUtil.getValue(appContext, "mobile", "");
        // A missing mobile and an empty one both count as logged out.
        if (TextUtils.isEmpty(mobile)){
            return false;
        }
        return true;
    }

    public void goToLogin(Activity activity){
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
