// Stand-in for UpdatePlugin 3.x's InstallNotifier: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;
import java.io.File;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.Update;

/** The "install now" dialog after a download, unless the strategy installs at once; fields are set first. */
public abstract class InstallNotifier {
    protected UpdateBuilder builder;
    protected Update update;
    protected File file;

    /** Makes the dialog on activity (the top one); the flow shows it if it is not showing yet. */
    public abstract Dialog create(Activity activity);

    /** Hands file to the package installer. */
    public final void sendToInstall() {
        Launcher.getInstance().install(file);
    }

    public final void setUp(UpdateBuilder builder, Update update, File file) {
        this.builder = builder;
        this.update = update;
        this.file = file;
    }
}
