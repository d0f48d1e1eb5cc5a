// Stand-in for the ApsaraVideo SDK's AliDownloaderFactory: the SDK is not served by any registry here.
package com.aliyun.downloader;

import android.content.Context;
import java.io.File;

public final class AliDownloaderFactory {
    private AliDownloaderFactory() {
    }

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }

    /**
     * Deletes the file a downloader saved for vid, format and track index in saveDir.
     * Returns 0 when no such file is left (a null vid names none), 11 without saveDir, 12 when it stays.
     */
    public static int deleteFile(String saveDir, String vid, String format, int index) {
        if (saveDir == null) {
            return 11;
        }
        if (vid == null) {
            return 0;
        }
        File file = AliMediaDownloader.fileOf(saveDir, vid, format, index);
        return !file.exists() || file.delete() ? 0 : 12;
    }
}
