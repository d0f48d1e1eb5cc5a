// Stand-in for UpdatePlugin 3.x's UpdateConfig: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/** The parts of an update flow: where to check, how to read the answer, what to show, how to download. */
public final class UpdateConfig {
    private static UpdateConfig DEFAULT;

    private CheckEntity checkEntity;
    private Class<? extends CheckWorker> checkWorker;
    private Class<? extends DownloadWorker> downloadWorker;
    private UpdateParser updateParser;
    private CheckNotifier checkNotifier;
    private DownloadNotifier downloadNotifier;
    private InstallNotifier installNotifier;
    private CheckCallback checkCallback;
    private FileChecker fileChecker;
    private UpdateStrategy updateStrategy;

    private UpdateConfig() {
    }

    /** The shared configuration, made on first use. */
    public static synchronized UpdateConfig getConfig() {
        if (DEFAULT == null) {
            DEFAULT = new UpdateConfig();
        }
        return DEFAULT;
    }

    public UpdateConfig setCheckEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    /** The worker class is made anew (no-argument constructor) for every check. */
    public UpdateConfig setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    /** The worker class is made anew (no-argument constructor) for every download. */
    public UpdateConfig setDownloadWorker(Class<? extends DownloadWorker> downloadWorker) {
        this.downloadWorker = downloadWorker;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public UpdateConfig setInstallNotifier(InstallNotifier installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    public UpdateConfig setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public UpdateConfig setFileChecker(FileChecker fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    /**
     * Each getter returns only what was set, or null. The library's UpdateConfig instead falls
     * back to its default implementations for unset parts such as the check and download workers,
     * the file checker and the strategy. So here the parser, the strategy, the file checker and
     * both worker classes must be set before a check.
     */
    public CheckEntity getCheckEntity() {
        return checkEntity;
    }

    public Class<? extends CheckWorker> getCheckWorker() {
        return checkWorker;
    }

    public Class<? extends DownloadWorker> getDownloadWorker() {
        return downloadWorker;
    }

    public UpdateParser getUpdateParser() {
        return updateParser;
    }

    public CheckNotifier getCheckNotifier() {
        return checkNotifier;
    }

    public DownloadNotifier getDownloadNotifier() {
        return downloadNotifier;
    }

    public InstallNotifier getInstallNotifier() {
        return installNotifier;
    }

    public CheckCallback getCheckCallback() {
        return checkCallback;
    }

    public FileChecker getFileChecker() {
        return fileChecker;
    }

    public UpdateStrategy getUpdateStrategy() {
        return updateStrategy;
    }
}
