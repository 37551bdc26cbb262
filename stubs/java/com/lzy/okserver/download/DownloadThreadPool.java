// Stand-in for okserver 1.x (com.lzy.okserver), not served by any reachable registry: written from this app's callers.
package com.lzy.okserver.download;

import com.lzy.okserver.task.ExecutorWithListener;

/** Runs the queued downloads, as many at once as the core size. */
public class DownloadThreadPool {
    private final ExecutorWithListener executor = new ExecutorWithListener(3);

    public void setCorePoolSize(int size) {
        executor.setCorePoolSize(size);
    }

    public ExecutorWithListener getExecutor() {
        return executor;
    }
}
