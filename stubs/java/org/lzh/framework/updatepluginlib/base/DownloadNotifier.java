// Stand-in for UpdatePlugin 3.x's DownloadNotifier: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.Update;

/** Shows a download while it runs, when the strategy asks for it; builder and update are set first. */
public abstract class DownloadNotifier {
    protected UpdateBuilder builder;
    protected Update update;

    /** Shows what it needs on activity (the top one) and returns the callback that follows the download. */
    public abstract DownloadCallback create(Update update, Activity activity);

    /** Downloads update again. */
    public final void restartDownload() {
        Launcher.getInstance().launchDownload(update, builder);
    }

    public final void setUp(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
    }
}
