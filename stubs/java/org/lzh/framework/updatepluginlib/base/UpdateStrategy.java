// Stand-in for UpdatePlugin 3.x's UpdateStrategy: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Decides which dialogs the flow shows once a newer version is found. */
public abstract class UpdateStrategy {
    /** True: show the check notifier's dialog (its buttons decide); false: download straight away. */
    public abstract boolean isShowUpdateDialog(Update update);

    /** True: show the download notifier while downloading. */
    public abstract boolean isShowDownloadDialog();

    /** True: install as soon as the file is checked; false: show the install notifier's dialog. */
    public abstract boolean isAutoInstall();
}
