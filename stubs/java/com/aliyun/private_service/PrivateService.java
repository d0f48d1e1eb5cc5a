// Stand-in for the ApsaraVideo SDK's PrivateService: the SDK is not served by any registry here.
package com.aliyun.private_service;

import android.content.Context;

/** Keeps the app's encrypted service file; nothing here reads it. */
public final class PrivateService {
    private static byte[] encryptedApp;

    private PrivateService() {
    }

    public static void initService(Context context, byte[] encryptedApp) {
        PrivateService.encryptedApp = encryptedApp;
    }
}
