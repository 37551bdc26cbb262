// Stand-in for okserver 1.x (com.lzy.okserver), not served by any reachable registry: written from this app's callers.
package com.lzy.okserver.download;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

import okhttp3.Call;

/** One download task, keyed by its taskKey. */
public class DownloadInfo {
    /**
     * Unlike okserver, there are no progress or size fields.
     */
    final String taskKey;
    GetRequest request;
    DownloadListener listener;
    volatile Call call;
    volatile String targetPath;
    volatile int state;

    DownloadInfo(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getTaskKey() {
        return taskKey;
    }

    /** The downloaded file, known once the answer has arrived. */
    public String getTargetPath() {
        return targetPath;
    }

    public int getState() {
        return state;
    }
}
