// Stand-in for UpdatePlugin 3.x's ActivityManager: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Keeps the application's open activities; UpdatePluginProvider registers it at start-up. */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private ActivityManager() {
    }

    public static ActivityManager get() {
        return INSTANCE;
    }

    public void register(Application application) {
        if (this.application != application) {
            activities.clear();
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("UpdatePluginProvider is not declared in the manifest");
        }
        return application;
    }

    /** The activity created or resumed last that is not destroyed yet, or null. */
    public Activity topActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open activity. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
