/*
 * Collects request fields as JSON object text, one quoted entry per add call. build closes the
 * object and, when a key was given, encrypts the whole text with CryptoUtils.
 */
package com.cyvora.bank.my.net;

import android.text.TextUtils;

import com.cyvora.bank.my.util.CryptoUtils;
import com.cyvora.bank.my.util.LogUtil;

import org.json.JSONObject;

public class RequestBuilder {

    private String encryptionKey;

    /**
     * Starts with the opening brace; each add leaves a trailing comma, which build removes.
     */
    private StringBuilder jsonBody = new StringBuilder("{");

    public RequestBuilder(String key) {
        encryptionKey = key;
    }

    /**
     * build leaves jsonBody untouched, so it can be called again or followed by more adds; with no
     * params it yields {}. If encryption throws, the trace is printed and the plain JSON is
     * returned.
     */
    public String build() {

        String paramsBody = jsonBody.toString();
        if (paramsBody.endsWith(",")) {//（去掉最后一个，）
            paramsBody = paramsBody.substring(0, paramsBody.length() - 1) + "}";
        } else {
            paramsBody += "}";
        }
        LogUtil.d("request_params-->" + paramsBody);
        if (!TextUtils.isEmpty(encryptionKey)) {
            try {
                paramsBody = CryptoUtils.encrypt(paramsBody, encryptionKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return paramsBody;
    }

    /**
     * A null value becomes the four-letter string null, quoted like any other value.
     */
    public RequestBuilder addParam(String paramName, String paramValue) {

        // The value is quoted and escaped, so quotes and backslashes in it stay part of the value.
        jsonBody.append("\"").append(paramName).append("\":").append(JSONObject.quote(String.valueOf(paramValue))).append(",");
        return this;
    }

    /**
     * The int is written as a quoted string, e.g. addIntParam("page", 2) appends "page":"2", so
     * the server receives text, not a number.
     */
    public RequestBuilder addIntParam(String paramName, int paramValue) {

        jsonBody.append("\"").append(paramName).append("\":").append("\"").append(String.valueOf(paramValue)).append("\",");
        return this;
    }
}
