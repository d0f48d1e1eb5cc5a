// Stand-in for hjq's ToastUtils (com.hjq.toast): not served by any registry here. Only what the app calls.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/** Shows short toasts through the application set by init. */
public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void show(CharSequence text) {
        // This works only on a thread with a looper, while the library also shows toasts requested
        // from other threads.
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
