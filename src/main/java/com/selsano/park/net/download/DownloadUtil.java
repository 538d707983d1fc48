/*
 * Downloads one file over HTTP with OkHttp and streams it into the app's external Download
 * directory, naming it after the URL's last path segment. onStart fires on the calling thread
 * before the request is queued, and every later callback comes from OkHttp's worker thread. A
 * failed connection, a non-2xx status, a missing body or a write error each end in onFailure, and
 * a complete copy ends in onFinish with the absolute path.
 */
package com.selsano.park.net.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the app update) into the app's external Download directory and reports
 * start, percent progress, the local path or failure.
 */
public class DownloadUtil {

    private final Context context;
    /**
     * One client per DownloadUtil; each downloadFile call queues its own call on it.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public DownloadUtil(Context context) {
        this.context = context;
    }

    public void downloadFile(String url, final DownloadListener listener) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL, before onStart is ever called.
        HttpUrl httpUrl = HttpUrl.get(url);
        // saved under the last segment of the URL, e.g. .../app-release.apk
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                httpUrl.pathSegments().get(httpUrl.pathSize() - 1));
        listener.onStart();
        okHttpClient.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Closing here releases the response; on the success path the try block closes
                    // the body stream instead.
                    response.close();
                    listener.onFailure();
                    return;
                }
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported at all.
                long total = body.contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percent of bytes so far, e.g. 500000 of 2000000 gives 25; it is sent
                            // after every read, so the same value repeats.
                            listener.onProgress((int) (sum * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    listener.onFailure();
                    return;
                }
                listener.onFinish(file.getAbsolutePath());
            }
        });
    }
}
