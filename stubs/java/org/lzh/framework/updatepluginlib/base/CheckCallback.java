// Stand-in for UpdatePlugin 3.x's CheckCallback: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Hears how a check went; every method runs on the main thread. */
public interface CheckCallback {
    void onCheckStart();

    void hasUpdate(Update update);

    void noUpdate();

    void onCheckError(Throwable t);

    /** The user turned the update down (CheckNotifier.sendUserCancel). */
    void onUserCancel();

    /** Declared for implementers; this flow keeps no ignored versions, so it never calls it. */
    void onCheckIgnore(Update update);
}
