package com.velnolix.basekt.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velnolix.basekt.ext.activityList
import com.velnolix.basekt.ext.logVerbose

class KtxActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        "onActivityCreated ${activity.javaClass.simpleName}".logVerbose()
        // Every created activity joins the shared list and leaves it only in onActivityDestroyed.
        activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        "onActivityDestroyed ${activity.javaClass.simpleName}".logVerbose()
        // finish is called only when the activity is not already finishing, so it is never called
        // twice, and not for a configuration change, whose new instance would close with it.
        if (!activity.isFinishing && !activity.isChangingConfigurations)
            activity.finish()
        // Removed last so the list never keeps a destroyed activity.
        activityList.remove(activity)
    }

}
