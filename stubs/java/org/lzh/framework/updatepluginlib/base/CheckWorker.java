// Stand-in for UpdatePlugin 3.x's CheckWorker: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import android.os.Handler;
import android.os.Looper;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Asks for the latest version. It runs on its own thread: check() when useAsync() is false, otherwise
 * asyncCheck(), which must end in onResponse or onError. Either reaches the flow on the main thread.
 */
public abstract class CheckWorker implements Runnable {
    private final Handler main = new Handler(Looper.getMainLooper());
    protected UpdateBuilder builder;

    /** Sends the check and returns the response. */
    protected abstract String check(CheckEntity entity) throws Exception;

    /** Starts the check; the answer comes later through onResponse or onError. */
    protected void asyncCheck(CheckEntity entity) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " has no asynchronous check");
    }

    protected boolean useAsync() {
        return false;
    }

    public final void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        CheckEntity entity = builder.getConfig().getCheckEntity();
        try {
            if (useAsync()) {
                asyncCheck(entity);
            } else {
                onResponse(check(entity));
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    public final void onResponse(String response) {
        main.post(() -> Launcher.getInstance().checkResponse(builder, response));
    }

    public final void onError(Throwable t) {
        main.post(() -> Launcher.getInstance().checkError(builder, t));
    }
}
