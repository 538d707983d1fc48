package com.selsano.park.net.download;

/**
 * Progress of a DownloadUtil download. The calls come from OkHttp's worker thread.
 */
public interface DownloadListener {

    void onStart();

    /**
     * @param currentLength percent done, 0 to 100
     */
    void onProgress(int currentLength);

    void onFinish(String localPath);

    void onFailure();
}
