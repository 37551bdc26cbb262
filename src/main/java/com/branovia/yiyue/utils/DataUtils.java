/*
 * URL-encodes text as UTF-8, spaces becoming +; null gives an empty string.
 */
package com.branovia.yiyue.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DataUtils {

    /**
     * UTF-8 编码, null 返回 ""
     */
    public static String toURLEncoded(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
