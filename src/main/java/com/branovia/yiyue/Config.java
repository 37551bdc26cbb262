package com.branovia.yiyue;

import android.graphics.Typeface;

/**
 * 阅读设置
 */
public class Config {

    private static Config config;
    private Typeface typeface = Typeface.DEFAULT;

    public static synchronized Config getInstance() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
