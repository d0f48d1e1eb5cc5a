// Stand-in for UpdatePlugin 3.x's Launcher: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.content.pm.PackageInfoCompat;
import java.io.File;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.UpdatePluginProvider;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;
import org.lzh.framework.updatepluginlib.util.Utils;

/**
 * Runs the update flow. The workers run on threads of their own, every other step on the main thread:
 * check worker, parser, "newer than the installed versionCode?", strategy, then the check notifier's
 * dialog (its buttons go on) or the download straight away; download worker into
 * cache/update/update_<versionCode>.apk, file checker, then the install notifier's dialog or the installer.
 */
public final class Launcher {
    private static final Launcher INSTANCE = new Launcher();

    private Launcher() {
    }

    public static Launcher getInstance() {
        return INSTANCE;
    }

    /** Starts a check; call on the main thread. */
    public void launchCheck(UpdateBuilder builder) {
        CheckCallback callback = builder.getConfig().getCheckCallback();
        if (callback != null) {
            callback.onCheckStart();
        }
        CheckWorker worker = newInstance(builder.getConfig().getCheckWorker());
        worker.setBuilder(builder);
        new Thread(worker, "update-check").start();
    }

    /** The check worker's response, on the main thread. */
    public void checkResponse(UpdateBuilder builder, String response) {
        UpdateConfig config = builder.getConfig();
        Update update;
        try {
            update = config.getUpdateParser().parse(response);
        } catch (Throwable t) {
            checkError(builder, t);
            return;
        }
        CheckCallback callback = config.getCheckCallback();
        if (update.getVersionCode() <= installedVersionCode()) {
            if (callback != null) {
                callback.noUpdate();
            }
            return;
        }
        if (callback != null) {
            callback.hasUpdate(update);
        }
        if (!config.getUpdateStrategy().isShowUpdateDialog(update)) {
            launchDownload(update, builder);
            return;
        }
        CheckNotifier notifier = config.getCheckNotifier();
        Activity activity = ActivityManager.get().topActivity();
        if (notifier != null && Utils.isValid(activity)) {
            notifier.setUp(builder, update);
            SafeDialogHandle.safeShowDialog(notifier.create(activity));
        }
    }

    /** The check worker's failure, on the main thread. */
    public void checkError(UpdateBuilder builder, Throwable t) {
        CheckCallback callback = builder.getConfig().getCheckCallback();
        if (callback != null) {
            callback.onCheckError(t);
        }
    }

    /** Downloads update (or goes to the install step with a file already complete); call on the main thread. */
    public void launchDownload(Update update, UpdateBuilder builder) {
        UpdateConfig config = builder.getConfig();
        File dir = UpdatePluginProvider.updateDir(ActivityManager.get().getApplicationContext());
        dir.mkdirs();
        File file = new File(dir, "update_" + update.getVersionCode() + ".apk");
        FileChecker checker = config.getFileChecker();
        checker.setUp(update, file);
        DownloadCallback callback = null;
        DownloadNotifier notifier = config.getDownloadNotifier();
        Activity activity = ActivityManager.get().topActivity();
        if (config.getUpdateStrategy().isShowDownloadDialog() && notifier != null && Utils.isValid(activity)) {
            notifier.setUp(builder, update);
            callback = notifier.create(update, activity);
        }
        if (file.exists() && checker.onCheckBeforeDownload()) {
            launchInstall(builder, update, file, callback);
            return;
        }
        DownloadWorker worker = newInstance(config.getDownloadWorker());
        worker.setUp(builder, update, file, callback);
        new Thread(worker, "update-download").start();
    }

    /** A finished download, on the main thread: the file checker, then the installer or its dialog. */
    public void launchInstall(UpdateBuilder builder, Update update, File file, DownloadCallback callback) {
        UpdateConfig config = builder.getConfig();
        try {
            config.getFileChecker().onCheckBeforeInstall();
        } catch (Exception e) {
            file.delete();
            if (callback != null) {
                callback.onDownloadError(e);
            }
            return;
        }
        if (callback != null) {
            callback.onDownloadComplete(file);
        }
        InstallNotifier notifier = config.getInstallNotifier();
        Activity activity = ActivityManager.get().topActivity();
        if (config.getUpdateStrategy().isAutoInstall() || notifier == null || !Utils.isValid(activity)) {
            install(file);
            return;
        }
        notifier.setUp(builder, update, file);
        SafeDialogHandle.safeShowDialog(notifier.create(activity));
    }

    /** Opens the package installer on file (through UpdatePluginProvider). */
    public void install(File file) {
        Context context = ActivityManager.get().getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UpdatePluginProvider.uriFor(context, file), UpdatePluginProvider.APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static long installedVersionCode() {
        Context context = ActivityManager.get().getApplicationContext();
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type, e);
        }
    }
}
