// Stand-in for UpdatePlugin 3.x's CheckNotifier: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

/** The "new version" dialog, shown when the strategy asks for it; builder and update are set first. */
public abstract class CheckNotifier {
    protected UpdateBuilder builder;
    protected Update update;

    /** Makes the dialog on activity (the top one); the flow shows it if it is not showing yet. */
    public abstract Dialog create(Activity activity);

    /** The user turned the update down: tells the check callback. */
    public final void sendUserCancel() {
        CheckCallback callback = builder.getConfig().getCheckCallback();
        if (callback != null) {
            callback.onUserCancel();
        }
    }

    public final void setUp(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
    }
}
