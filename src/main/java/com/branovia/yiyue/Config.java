/*
 * Eagerly created single instance of reading settings; the typeface it hands out is always the
 * platform default.
 */
package com.branovia.yiyue;

import android.graphics.Typeface;

/**
 * 阅读设置
 */
public class Config {

    private static final Config config = new Config();

    public static Config getInstance() {
        return config;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }
}
