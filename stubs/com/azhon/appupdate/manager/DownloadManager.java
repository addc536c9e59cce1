// Stand-in for DownloadManager of the azhon appupdate library (not served): downloads the apk at
// the given url into the download folder on a background thread. The library's notification and
// install steps are not rebuilt.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One shared instance, made on the first getInstance call with the context unused, keeps the url,
 * file name and folder set through chained setters. download() checks that all three are
 * non-empty, then a background thread streams an HTTP 200 body into the .tmp file and renames it
 * over any older file. Failures are only logged; no listener hears of them.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager manager;

    private String apkName;
    private String apkUrl;
    private String downloadPath;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * The icon of the library's progress notification, which the stand-in does not show.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /**
     * Starts the download. The file appears under its name only when complete; it is written as
     * name + ".tmp" first.
     */
    public void download() {
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || apkName.isEmpty()
                || downloadPath == null || downloadPath.isEmpty()) {
            throw new IllegalArgumentException("apkUrl, apkName and downloadPath must be set");
        }
        final String url = apkUrl;
        final File target = new File(downloadPath, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, target);
                    Log.i(TAG, "downloaded " + url + " to " + target);
                } catch (IOException e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                }
            }
        }, "appupdate-download").start();
    }

    private static void fetch(String url, File target) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File partial = new File(dir, target.getName() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists() && !target.delete() || !partial.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }
}
