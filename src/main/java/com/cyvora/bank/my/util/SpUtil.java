/*
 * Saves and reads values by key in one private preferences file, choosing the typed put or get
 * from the runtime type of the value or the default. Objects and lists go through Gson in both
 * directions, so a key must be read back with the type it was written with. putObject and
 * getObject use MyApp.appContext, so it must be set before they are called.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.manager.MyApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stored values live in one SharedPreferences file. getValue returns the type of its default:
 * String, Integer or Boolean. Lists and other objects are kept as Gson JSON text.
 */
public class SpUtil {

    private static final String FILE_NAME = "app_data";
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value falls through to the last branch and is stored as the JSON text null.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        editor.apply();
    }

    public static Object getValue(Context context, String key, Object def) {
        SharedPreferences sp = sp(context);
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        }
        // Any other default, including null, reads a string; reading a key stored as an int with a
        // String or null default throws ClassCastException.
        return sp.getString(key, (String) def);
    }

    public static void removeValue(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putObject(String key, Object obj) {
        // Converting to JSON here means a String is stored with its JSON quotes, so abc is saved
        // as "abc" and reads back as abc through getObject, but as "abc" through getValue.
        putValue(MyApp.appContext, key, gson.toJson(obj));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        return gson.fromJson(sp(MyApp.appContext).getString(key, null), clazz);
    }

    public static void putList(Context context, String key, List<String> list) {
        putValue(context, key, gson.toJson(list));
    }

    public static List<String> getList(Context context, String key) {
        // Returns null when the key is unset, since Gson turns null text into null.
        return gson.fromJson(sp(context).getString(key, null), new TypeToken<List<String>>() {}.getType());
    }

    public static List<ProductBean> getProductList(Context context, String key) {
        // Reads a product list saved as JSON, for example by putValue with a list, and returns
        // null when nothing is stored.
        return gson.fromJson(sp(context).getString(key, null), new TypeToken<List<ProductBean>>() {}.getType());
    }
}
