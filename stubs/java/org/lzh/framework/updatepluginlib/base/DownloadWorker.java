// Stand-in for UpdatePlugin 3.x's DownloadWorker: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Downloads update.getUpdateUrl() into the flow's file, on its own thread. The send methods may be called
 * from any thread; they reach the download callback on the main thread, and completion goes on to the
 * install step.
 */
public abstract class DownloadWorker implements Runnable {
    private final Handler main = new Handler(Looper.getMainLooper());
    protected UpdateBuilder builder;
    protected Update update;
    private File file;
    private DownloadCallback callback;

    /** Downloads url into target (which may hold the start of an earlier download). */
    protected abstract void download(String url, File target) throws Exception;

    /** callback is the download notifier's, or null when no download dialog is shown. */
    public final void setUp(UpdateBuilder builder, Update update, File file, DownloadCallback callback) {
        this.builder = builder;
        this.update = update;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            download(update.getUpdateUrl(), file);
        } catch (Throwable t) {
            sendDownloadError(t);
        }
    }

    public final void sendDownloadStart() {
        main.post(() -> {
            if (callback != null) {
                callback.onDownloadStart();
            }
        });
    }

    public final void sendDownloadProgress(long current, long total) {
        main.post(() -> {
            if (callback != null) {
                callback.onDownloadProgress(current, total);
            }
        });
    }

    public final void sendDownloadComplete(File file) {
        main.post(() -> Launcher.getInstance().launchInstall(builder, update, file, callback));
    }

    public final void sendDownloadError(Throwable t) {
        main.post(() -> {
            if (callback != null) {
                callback.onDownloadError(t);
            }
        });
    }
}
