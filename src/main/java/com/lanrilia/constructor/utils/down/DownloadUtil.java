/*
 * A single lazily created instance shares one OkHttpClient across all downloads. download resolves
 * the target file, builds the request and enqueues it. The callback then streams the body to disk,
 * reports percent progress, and ends with exactly one success or failure call. A non-2xx reply, a
 * missing body, or a read, write or close error deletes the partial file.
 */
package com.lanrilia.constructor.utils.down;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp. The listener is called on OkHttp's worker thread, or at once on
 * the calling thread when the url is not a valid http(s) url.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress percent downloaded, 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * Synchronized so that two threads calling get for the first time still create only one
     * instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Fetches url into savePath. When savePath already ends in fileName it names the file itself;
     * otherwise it is the folder the file goes into under fileName. A failed download leaves no
     * file behind.
     */
    public void download(Context context, String url, String savePath, String fileName, final OnDownloadListener listener) {
        File target = new File(savePath);
        // Example: savePath "/sdcard/app/a.apk" with fileName "a.apk" is used as it is, while
        // savePath "/sdcard/app" gives "/sdcard/app/a.apk".
        final File file = target.getName().equals(fileName) ? target : new File(target, fileName);
        Request request;
        try {
            // OkHttp's url(String) throws IllegalArgumentException for a malformed or non-http(s)
            // url. Catching it here reports the failure synchronously, before anything is
            // enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The response is closed on this early return so its connection is released.
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                boolean done = false;
                try {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.isDirectory()) {
                        // The mkdirs result is not checked; if the folder is still missing, the
                        // FileOutputStream constructor throws and the download counts as failed.
                        parent.mkdirs();
                    }
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the server sends no length, so progress is
                        // reported only when the length is known. Multiplying before dividing
                        // avoids truncating to 0: 512000 of 2048000 bytes gives 51200000 / 2048000
                        // = 25.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    done = true;
                } catch (IOException e) {
                    // Reported to the listener below.
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // A failed close may leave the data unwritten, so the download is treated
                        // as failed even if every chunk was written.
                        done = false;
                    }
                    // The response is closed in every path, including after read errors.
                    response.close();
                }
                if (done) {
                    listener.onDownloadSuccess();
                } else {
                    // The partial or empty file is removed before the listener is told, so a
                    // failure leaves nothing at the target path.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
