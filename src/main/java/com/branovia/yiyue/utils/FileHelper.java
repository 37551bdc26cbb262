/*
 * Writes a string to a file in the external storage root and deletes files by path; write failures
 * are logged, not thrown.
 */
package com.branovia.yiyue.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {

    private static final String TAG = "FileHelper";

    public FileHelper(Context context) {
    }

    /**
     * 在 SD 卡根目录创建文件并写入内容, charset 为空时用 UTF-8
     */
    public void saveToSDCard(String fileName, String content, String charset) {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // try-with-resources closes the stream even when the write fails; an existing file with
        // that name is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(TextUtils.isEmpty(charset) ? "UTF-8" : charset));
        } catch (IOException e) {
            LogUtils.e(TAG, "saveToSDCard " + fileName + ": " + e);
        }
    }

    public boolean deleteFile(String path) {
        // Returns false rather than throwing when the file is missing or cannot be deleted.
        return new File(path).delete();
    }
}
