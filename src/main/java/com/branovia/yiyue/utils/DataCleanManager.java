/*
 * Measures and clears the app's cache: sizes are summed recursively over the internal and external
 * cache directories plus one database file and formatted in 1024-based units; clearing empties
 * both cache directories and deletes the OkGo cache database.
 */
package com.branovia.yiyue.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除
 */
public class DataCleanManager {

    /** OkGo 的缓存数据库, 设置界面把它算进缓存 */
    private static final String OKGO_CACHE_DB = "okgo_cache.db";

    /**
     * 应用缓存目录(含外部缓存)加上数据库 dbName 的大小
     */
    public static String getAppCacheSize(Context context, String dbName) {
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts null as 0; the size uses the caller's dbName, while cleaning always
        // deletes OKGO_CACHE_DB.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir())
                + getFolderSize(context.getDatabasePath(dbName));
        return getFormatSize(size);
    }

    /**
     * 清除缓存目录(含外部缓存)和 OkGo 缓存数据库
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        context.deleteDatabase(OKGO_CACHE_DB);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Deletes children depth-first so each directory is empty before its own delete; dir itself is
     * kept. On a plain file listFiles gives null, which ends the recursion.
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteContents(f);
                f.delete();
            }
        }
    }

    private static String getFormatSize(double size) {
        if (size < 1024) {
            // Below 1024 the raw double is printed, e.g. 512 gives "512.0Byte".
            return size + "Byte";
        }
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            // E.g. 1536 bytes gives kiloByte 1.5 and "1.5KB".
            return String.format(Locale.US, "%.1fKB", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.1fMB", megaByte);
        }
        return String.format(Locale.US, "%.1fGB", megaByte / 1024);
    }
}
