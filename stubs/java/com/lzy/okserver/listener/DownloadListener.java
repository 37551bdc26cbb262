// Stand-in for okserver 1.x (com.lzy.okserver), not served by any reachable registry: written from this app's callers.
package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

/** Every method runs on the main thread. */
public abstract class DownloadListener {

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}
