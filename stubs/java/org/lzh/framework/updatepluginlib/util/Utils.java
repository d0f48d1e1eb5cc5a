// Stand-in for UpdatePlugin 3.x's Utils: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;

public final class Utils {
    private Utils() {
    }

    /** True when activity can still show windows: not null, not finishing, not destroyed. */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
