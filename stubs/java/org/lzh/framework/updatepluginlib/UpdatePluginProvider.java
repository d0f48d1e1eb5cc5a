// Stand-in for UpdatePlugin 3.x's start-up provider: UpdatePlugin is not served by any registry here.
// Declared in the manifest, it hands the application to ActivityManager before any activity starts,
// and serves the downloaded APK to the package installer (a file:// URI may not leave the app).
package org.lzh.framework.updatepluginlib;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public final class UpdatePluginProvider extends ContentProvider {
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    /** The folder downloads are saved in. */
    public static File updateDir(Context context) {
        return new File(context.getCacheDir(), "update");
    }

    /** The content URI the installer reads file (in updateDir) through; authority: package name + ".updateplugin". */
    public static Uri uriFor(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".updateplugin")
                .appendPath(file.getName()).build();
    }

    @Override
    public boolean onCreate() {
        ActivityManager.get().register((Application) getContext().getApplicationContext());
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(updateDir(getContext()), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return APK_TYPE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
