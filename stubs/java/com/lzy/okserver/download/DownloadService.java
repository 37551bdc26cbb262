// Stand-in for okserver 1.x (com.lzy.okserver), not served by any reachable registry: written from this app's callers.
package com.lzy.okserver.download;

public class DownloadService {
    private static final DownloadManager MANAGER = new DownloadManager();

    public static DownloadManager getDownloadManager() {
        return MANAGER;
    }
}
