// Stand-in for okserver 1.x (com.lzy.okserver), not served by any reachable registry: written from this app's callers.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/** Queues downloads of OkGo GET requests into the target folder. */
public class DownloadManager {
    public static final int FINISH = 4;
    static final int WAITING = 1;
    static final int DOWNLOADING = 2;
    static final int ERROR = 5;

    /**
     * Tasks live only in memory here, whereas okserver stores them in its database and restores
     * them on the next launch.
     */
    private final List<DownloadInfo> tasks = new CopyOnWriteArrayList<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private String targetFolder;

    DownloadManager() {
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    /** Queues the request under taskKey; a known key gets the new request and listener and is queued again. */
    public void addTask(String taskKey, GetRequest request, DownloadListener listener) {
        DownloadInfo info = getTask(taskKey);
        if (info == null) {
            info = new DownloadInfo(taskKey);
            tasks.add(info);
        }
        info.request = request;
        info.listener = listener;
        restartTask(taskKey);
    }

    /** Queues the task again unless it is waiting or running. */
    public void restartTask(String taskKey) {
        final DownloadInfo info = getTask(taskKey);
        if (info == null || info.state == WAITING || info.state == DOWNLOADING) {
            return;
        }
        info.state = WAITING;
        threadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
    }

    public List<DownloadInfo> getAllTask() {
        return new ArrayList<>(tasks);
    }

    /** Forgets the task; it reports nothing more. */
    public void removeTask(String taskKey) {
        // Unlike okserver, which also stops the download, the call keeps running here; only its
        // listener calls are dropped.
        tasks.remove(getTask(taskKey));
    }

    /** Forgets every task; running ones are stopped and report nothing more. */
    public void removeAllTask() {
        for (DownloadInfo info : tasks) {
            if (info.call != null) {
                info.call.cancel();
            }
        }
        tasks.clear();
    }

    private DownloadInfo getTask(String taskKey) {
        for (DownloadInfo info : tasks) {
            if (info.taskKey.equals(taskKey)) {
                return info;
            }
        }
        return null;
    }

    private void download(DownloadInfo info) {
        if (!tasks.contains(info)) {
            return;
        }
        info.state = DOWNLOADING;
        Response response = null;
        try {
            // Each run starts from the first byte and overwrites the file; okserver resumes with a
            // Range request.
            info.call = info.request.newCall();
            response = info.call.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            List<String> segments = info.call.request().url().pathSegments();
            // The file name is only the last url path segment here; okserver can also take it from
            // the response headers.
            File file = new File(targetFolder, segments.get(segments.size() - 1));
            info.targetPath = file.getAbsolutePath();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long lastProgress = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    if (System.currentTimeMillis() - lastProgress > 300) {
                        lastProgress = System.currentTimeMillis();
                        post(info, DOWNLOADING, null);
                    }
                }
            } finally {
                out.close();
            }
            info.state = FINISH;
            post(info, FINISH, null);
        } catch (Exception e) {
            info.state = ERROR;
            post(info, ERROR, e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** Listener calls on the main thread, for tasks still known. */
    private void post(final DownloadInfo info, final int what, final Exception e) {
        final DownloadListener listener = info.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || !tasks.contains(info)) {
                    return;
                }
                if (what == DOWNLOADING) {
                    listener.onProgress(info);
                } else if (what == FINISH) {
                    listener.onFinish(info);
                } else {
                    listener.onError(info, e.getMessage(), e);
                }
            }
        });
    }
}
