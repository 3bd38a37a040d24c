package com.almero.humiditrak.ui.branding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the branding value objects: typed reads of a JSON node that fall back to a default when
 * the node or key is missing or of another type.
 */
public class BrandingConfigurationType {

    protected String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return json.optString(key, defaultValue);
    }

    protected Boolean getBooleanOrDefault(JSONObject json, String key, Boolean defaultValue) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String ? Boolean.valueOf((String) value) : defaultValue;
    }

    protected int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    protected float getFloatOrDefault(JSONObject json, String key, float defaultValue) {
        return json == null ? defaultValue : (float) json.optDouble(key, defaultValue);
    }

    protected ArrayList<String> getStringListOrDefault(JSONObject json, String key, ArrayList<String> defaultValue) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null) {
            return defaultValue;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.optString(i));
        }
        return result;
    }
}
