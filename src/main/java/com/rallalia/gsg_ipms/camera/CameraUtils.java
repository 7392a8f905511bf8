/*
 * Stateless static helpers for photo screens: a permission check and a settings shortcut, file
 * naming under the app's external files folder, a content URI for such a file, and decoding,
 * rotating and gallery-indexing a picture by its path. getOutputMediaFile and
 * getOutputMediaFileUri together give a file and the URI that names it, and the bitmap helpers
 * then work on that file's path.
 */
package com.rallalia.gsg_ipms.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.rallalia.gsg_ipms.LoginApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Camera and picture helpers shared by the screens that take photos. */
public class CameraUtils {

    /** True when the camera and storage permissions are all granted. */
    public static boolean checkPermissions(Context context) {
        // All three permissions must be granted; a single denied one makes the result false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens this app's page in the system settings. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Lets the media scanner index the file at the path. */
    public static void refreshGallery(Context context, String filePath) {
        // With null MIME types and a null callback, the scan runs in the background and the caller
        // is never told when it ends.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }

    /** Decodes the file at the path, reduced by the sample size (8: one eighth of each side). */
    public static Bitmap optimizeBitmap(int sampleSize, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side is divided by the sample size: 8 turns a 4000x3000 photo into 500x375, one
        // sixty-fourth of the pixels.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns a bitmap rotated by angle degrees; at 90 or 270 width and height swap, so 400x300
     * becomes 300x400, and the true flag filters the resampled pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** A new file for a picture (type 1) or a video (type 2); null when the folder cannot be had. */
    public static File getOutputMediaFile(int type) {
        // Any type other than 2 takes the pictures branch, so both type 1 and an unknown type get
        // a JPEG name.
        File dir = LoginApplication.getInstance().getExternalFilesDir(type == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        // dir is null when external storage is unavailable, and a failing mkdirs also gives null,
        // so callers must check the result.
        if (dir == null || (!dir.exists() && !dir.mkdirs()))
            return null;
        // Locale.US keeps the digits Western on any device locale; the stamp has one-second
        // resolution, so two calls within the same second produce the same name.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, type == 2 ? "VID_" + stamp + ".mp4" : "IMG_" + stamp + ".jpg");
    }

    /** The content URI of the file through the app's FileProvider (package name + ".provider"). */
    public static Uri getOutputMediaFileUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the paths configured
        // for that provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
