/*
 * Builds the fields that each request carries. These are the mobile number, channel, language,
 * device ids, stored device token and a timestamp in whole seconds. buildRequest and
 * buildLocalizedRequest return a RequestBuilder that callers extend with their own fields before
 * build, while buildParamMap returns the same fields as a map merged with caller entries. Stored
 * values are read through SpUtil on every call, so a changed value is used from the next request
 * on.
 */
package com.cyvora.bank.my.net;

import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RequestParams {

    public static String generateRandomKey() {
        return TextHelper.randomString(8);
    }

    public static RequestBuilder buildRequest(String key) {

        
        // When no mobile is stored, the device id is sent in its place, so the field is always
        // present.
        String mobile = (String) SpUtil.getValue(MyApp.appContext, "mobile", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        String channel = (String) SpUtil.getValue(MyApp.appContext, "channel", "");
        // Fixed here, unlike buildLocalizedRequest, which follows the device locale.
        String language = "id-id";

        RequestBuilder builder = new RequestBuilder(key);
        builder = builder.addParam("state","1");
        builder = builder.addParam("app_no", "UB");
        builder = builder.addParam("mobile", mobile);
        builder = builder.addParam("channel", channel);
        builder = builder.addParam("lang", language);
        // Empty when no current product is stored; buildLocalizedRequest leaves this field out
        // entirely.
        builder = builder.addParam("product_id", (String) SpUtil.getValue(MyApp.appContext, "current_product_id", ""));
        builder = builder.addParam("udid", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        builder = builder.addParam("device_id", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        builder = builder.addParam("device_token", (String) SpUtil.getValue(MyApp.appContext, "firebase_token", ""));
        // Milliseconds divided by 1000 and truncated, e.g. 12345678 ms gives "12345".
        builder = builder.addParam("time", "" + System.currentTimeMillis()/1000);
        return builder;
    }

    public static RequestBuilder buildLocalizedRequest(String key) {

        
        String mobile = (String) SpUtil.getValue(MyApp.appContext, "mobile", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        String channel = (String) SpUtil.getValue(MyApp.appContext, "channel", "");
        String language = "";
        Locale locale = Locale.getDefault();
        // Only language codes starting with en get en-us; any other locale, including one with an
        // empty language, gets id-id.
        if (locale.getLanguage().startsWith("en")) {
            language = "en-us";
        } else {
            language = "id-id";
        }

        RequestBuilder builder = new RequestBuilder(key);
        builder = builder.addParam("state","1");
        builder = builder.addParam("app_no", "UB");
        builder = builder.addParam("mobile", mobile);
        builder = builder.addParam("channel", channel);
        builder = builder.addParam("lang", language);
        builder = builder.addParam("udid", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        builder = builder.addParam("device_id", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        builder = builder.addParam("device_token", (String) SpUtil.getValue(MyApp.appContext, "firebase_token", ""));
        builder = builder.addParam("time", "" + System.currentTimeMillis()/1000);
        return builder;
    }

    public static Map<String, String> buildParamMap(Map<String, String> extraParams) {

        String mobile = (String) SpUtil.getValue(MyApp.appContext, "mobile", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        String channel = (String) SpUtil.getValue(MyApp.appContext, "channel", "");
        String language = "";
        Locale locale = Locale.getDefault();
        if (locale.getLanguage().startsWith("en")) {
            language = "en-us";
        } else {
            language = "id-id";
        }
        // A HashMap, so the order in which the fields are sent is not fixed.
        Map<String, String> params = new HashMap<>();
        params.put("state","1");
        params.put("app_no", "UB");
        params.put("mobile", mobile);
        params.put("channel", channel);
        params.put("lang", language);
        params.put("product_id", (String) SpUtil.getValue(MyApp.appContext, "current_product_id", ""));
        params.put("udid", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        params.put("device_id", DeviceInfo.getUniqueDeviceId(MyApp.appContext));
        params.put("device_token", (String) SpUtil.getValue(MyApp.appContext, "firebase_token", ""));
        params.put("time", String.valueOf(System.currentTimeMillis() /1000));

        // Caller entries are applied last, so a key such as time or lang in extraParams replaces
        // the default; a null map adds nothing.
        if (extraParams != null) {
            for (Map.Entry<String, String> item:extraParams.entrySet()) {
                params.put(item.getKey(), item.getValue());
            }
        }
        return params;
    }
}
