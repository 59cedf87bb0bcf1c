/*
 * Turns JSON object text into key-value models, and from those into lists of only keys or only
 * values. The key list and value list come from separate parses of the same text, so their entries
 * line up by index.
 */
package com.cyvora.bank.my.util;

import android.text.TextUtils;

import com.cyvora.bank.my.bean.MapModel;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads an option list stored as a JSON object's text, e.g. {"1":"Male","2":"Female"}, keeping the
 * key order. Empty text gives an empty list.
 */
public class MapUtil {

    public static List<MapModel> parseModels(String json) {
        List<MapModel> models = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return models;
        }
        // Throws if the text is not a JSON object; a value that is a nested object or a JSON null
        // makes getAsString throw.
        for (Map.Entry<String, com.google.gson.JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            MapModel model = new MapModel();
            model.setKey(entry.getKey());
            model.setValue(entry.getValue().getAsString());
            models.add(model);
        }
        return models;
    }

    /**
     * Each call parses the text again, and empty or null text gives an empty list.
     */
    public static List<String> parseKeys(String json) {
        List<String> keys = new ArrayList<>();
        for (MapModel model : parseModels(json)) {
            keys.add(model.getKey());
        }
        return keys;
    }

    public static List<String> parseValues(String json) {
        List<String> values = new ArrayList<>();
        for (MapModel model : parseModels(json)) {
            values.add(model.getValue());
        }
        return values;
    }
}
