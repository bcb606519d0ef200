package com.albetia.common.util;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.albetia.app.DebugSwitch;
import com.albetia.common.LogCatLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 地点搜索：GET <API>/poi?keyword=..&page=1&size=..，
 * 应答 {status:"OK",count,total_count,businesses:[{name,..}]}
 */
public class MapUtils {

    public interface POIQueryCallback {
        void onPoiSearched(MapItem mapItem);
    }

    public static class MapItem {
        public String status;
        public int count;
        public int total_count;
        public List<DianpinPOI> businesses;

        public String getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public List<DianpinPOI> getBusinesses() {
            return businesses;
        }
    }

    public static class DianpinPOI {
        public String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 每次都从第一页取 size 条（翻页由调用方加大 size）。在新线程里请求，结果回到界面线程；失败时给 null。
     */
    public static void getPoiPlaces(final Activity activity, final String keywords, final int size, final POIQueryCallback callback) {
        new Thread() {
            @Override
            public void run() {
                MapItem item = null;
                try {
                    String api = DebugSwitch.getApi(activity);
                    if (api.endsWith("/")) {
                        api = api.substring(0, api.length() - 1);
                    }
                    URL url = new URL(api + "/poi?keyword=" + URLEncoder.encode(keywords == null ? "" : keywords, "UTF-8")
                            + "&page=1&size=" + size);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            body.write(buf, 0, n);
                        }
                        in.close();
                        item = JSON.parseObject(body.toString("UTF-8"), MapItem.class);
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    LogCatLog.e("MapUtils", e);
                }
                final MapItem result = item;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPoiSearched(result);
                    }
                });
            }
        }.start();
    }
}
