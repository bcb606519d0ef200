/*
 * Gives one shared instance of file helpers: paths under external storage built from
 * Constants.APP_DIR and Constants.APP_TEMP, creating a file with its parents, writing a string as
 * UTF-8, and reading an asset as UTF-8 text. Failures are logged and come back as false or ""
 * instead of being thrown.
 */
package com.albetia.common.util;

import android.os.Environment;

import com.albetia.common.Constants;
import com.albetia.common.LogCatLog;
import com.albetia.common.basic.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：外部存储下的应用目录 Constants.APP_DIR、临时图片目录、assets 读取
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static FileUtils mInstance;

    public static synchronized FileUtils getInst() {
        if (mInstance == null) {
            mInstance = new FileUtils();
        }
        return mInstance;
    }

    /**
     * 外部存储中应用目录下的文件，例如 getExtFile("error.log")
     */
    public File getExtFile(String name) {
        // Only builds the path; the directory is not created here, which createFile does.
        return new File(Environment.getExternalStorageDirectory() + Constants.APP_DIR, name);
    }

    /**
     * 连同上级目录一起创建；文件已存在也算成功
     */
    public boolean createFile(File file) {
        try {
            file.getParentFile().mkdirs();
            // createNewFile returns false when the file exists, so isFile turns that case into
            // success; an existing directory still gives false.
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            LogCatLog.e(TAG, e);
            return false;
        }
    }

    public boolean writeSimpleString(File file, String content) {
        FileOutputStream out = null;
        try {
            // Opening without append replaces any existing content.
            out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            LogCatLog.e(TAG, e);
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 拍照、裁剪用的临时目录（不存在时创建），不带结尾的 "/"
     */
    public String getPhotoTempPath() {
        File dir = new File(Environment.getExternalStorageDirectory() + Constants.APP_TEMP);
        // The mkdirs result is ignored, so the path is returned even if it could not be created.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 以 UTF-8 读出 assets 中的文件；读不到时返回 ""
     */
    public String readFromAsset(String name) {
        InputStream in = null;
        try {
            in = BaseApplication.getApp().getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // The loop ends when read signals end of stream with -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The whole buffer is decoded once, so a multi-byte character split across two
            // 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogCatLog.e(TAG, e);
            return "";
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
