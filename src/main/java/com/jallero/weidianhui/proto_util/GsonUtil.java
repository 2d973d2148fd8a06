/*
 * Holds one shared Gson instance for turning JSON into a given class and objects back into JSON.
 */
package com.jallero.weidianhui.proto_util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

public class GsonUtil {
    /** 数字按原样解析，12 不会变成 12.0 */
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /**
     * The number policy applies only where the target type is Object or untyped, such as Map
     * values; typed fields keep their declared type. Malformed JSON throws JsonSyntaxException.
     */
    public static <T> T convertJson2Object(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String convertObject2Json(Object object) {
        return GSON.toJson(object);
    }
}
