// Stand-in for UpdatePlugin 3.x's FileChecker: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;
import org.lzh.framework.updatepluginlib.model.Update;

/** Checks the download file of update; both methods run on the main thread with update and file set. */
public abstract class FileChecker {
    protected Update update;
    protected File file;

    /**
     * Asked only when file already exists: true when it holds the complete download, so it goes to the
     * install step without downloading; false downloads again (the download worker may resume it).
     */
    public abstract boolean onCheckBeforeDownload();

    /** Throws when the downloaded file must not be installed: the file is deleted and the download fails. */
    public abstract void onCheckBeforeInstall() throws Exception;

    public final void setUp(Update update, File file) {
        this.update = update;
        this.file = file;
    }
}
