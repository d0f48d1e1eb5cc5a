// Stand-in for UpdatePlugin 3.x's DownloadCallback: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

/** Hears how a download goes; every method runs on the main thread. */
public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
