/*
 * Parses JSON into an instance of the given class with one shared Gson.
 */
package com.branovia.yiyue.utils;

import com.google.gson.Gson;

public class JSONUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
