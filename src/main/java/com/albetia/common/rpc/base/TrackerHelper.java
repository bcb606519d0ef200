/*
 * Static helpers for tracking. They name the network type, test whether a touch falls inside a
 * view, read a stream into a string, build a view's path through the hierarchy, choose a storage
 * root, and write files or delete them recursively. readContent, getViewPath and saveFile lock
 * Constants.lock, so they run one at a time across threads. getViewPath recurses while holding
 * that lock, which works because the lock is reentrant.
 */
package com.albetia.common.rpc.base;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.albetia.common.LogCatLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class TrackerHelper {

    public static String getNetworkType(NetworkInfo networkInfo) {
        // Returned when there is no NetworkInfo or it has no type name; otherwise the result is
        // the type name upper-cased, e.g. WIFI.
        String result = "NotReachable";
        if (networkInfo != null && networkInfo.getTypeName() != null) {
            result = networkInfo.getTypeName().toUpperCase(Locale.getDefault());
        }
        return result;
    }

    public static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Raw coordinates match the screen position from getLocationOnScreen. All four edges are
        // inclusive, so a touch exactly at x + width still counts as inside.
        if (ev.getRawX() < x
                || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y
                || ev.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    // 读取输入流中的内容
    public static String readContent(InputStream input) {
        synchronized (Constants.lock) { // 同步
            // A null stream yields this empty string.
            String strContent = "";
            if (input != null) {
                try {
                    InputStreamReader in = new InputStreamReader(input, "UTF-8");
                    BufferedReader br = new BufferedReader(in);
                    String strLine = "";
                    // readLine strips line breaks, so lines are joined with nothing between them,
                    // e.g. "a\nb" becomes "ab".
                    while ((strLine = br.readLine()) != null) {
                        strContent += strLine;
                    }
                    br.close();
                    in.close();
                } catch (IOException e) {
                    // On a read error the message is printed and the text read so far is returned.
                    String strErrMsg = e.getMessage();
                    System.out.println("Read file  failed! Error message:"
                            + strErrMsg);
                } finally {
                    if (input != null)
                        try {
                            input.close();
                        } catch (IOException e) {
                            LogCatLog.printStackTraceAndMore(e);
                        }
                }
            }
            return strContent;
        }
    }

    // 获取view节点路径
    public static String getViewPath(View v) {
        synchronized (Constants.lock) {
            StringBuffer sb = new StringBuffer();
            // The path is built right to left: the class name, then the view's index in its
            // parent, then the parent's path in front. E.g. a TextView at index 2 in a
            // LinearLayout at index 0 of a root FrameLayout gives
            // FrameLayout/LinearLayout[0]/TextView[2].
            sb.insert(0, v.getClass().getSimpleName());
            ViewParent parent = v.getParent(); // 可能没有contentview
            if (parent instanceof ViewGroup) {
                int index = ((ViewGroup) parent).indexOfChild(v);
                sb.append("[" + index + "]");
                sb.insert(0, getViewPath((View) parent) + "/");
            }
            return sb.toString();
        }
    }

    // 获取文件存放地址
    public static String getFileFlolderPath(Context context) {
        // Uses the external storage root when it is mounted, otherwise the app's internal files
        // directory.
        boolean isExit = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        String filePath = null;
        if (isExit) {
            filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } else {
            // Return the absolute path to the internal storage directory
            filePath = context.getFilesDir().getAbsolutePath();
        }
        return filePath;
    }

    public static void saveFile(String rootFilePath, String folderPath,
                                String fileName, String content) {
        synchronized (Constants.lock) {
            try {
                // If the folder or file cannot be created, the FileWriter below throws, and the
                // IOException is only printed.
                File filef = new File(rootFilePath + File.separator + folderPath);
                if (!filef.exists()) {// 判断文件夹是否存在
                    filef.mkdirs(); // 创建文件夹
                }
                File filefile = new File(filef, fileName);
                if (!filefile.exists()) {// 判断文件是否存在
                    filefile.createNewFile();
                }
                // FileWriter truncates, so earlier content is replaced, and it encodes with the
                // platform default charset.
                FileWriter writer = new FileWriter(filefile);
                try {
                    writer.write(content);
                    writer.flush();
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Depth-first: children are deleted before their directory, because a directory must be empty
     * to be deleted. A path that is neither a file nor a directory, such as one that does not
     * exist, is left alone.
     */
    public static void deleteFiles(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, and then only the directory itself is
            // deleted.
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < files.length; i++) {
                    deleteFiles(files[i]);
                }
                file.delete();
            }
        }
    }
}
