/*
 * Turns a picked image URI into a path on disk. A file URI already is one. Any other URI, such as
 * content, is copied into the cache folder and the copy's path is returned.
 */
package com.rallalia.gsg_ipms.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked pictures.
 */
public class BitmapUtilsCitizen {

    /**
     * A file path for a picked picture: the path itself for a file URI, else a copy of the
     * content in the app's cache; null when it cannot be read.
     */
    public static String getPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // The time in milliseconds keeps picks from overwriting each other. The ".jpg" name is
        // used whatever the content's real type.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, even when the copy fails partway.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null)
                return null;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            // A read or write error gives null, the same as an unreadable URI.
            return null;
        }
        return copy.getAbsolutePath();
    }
}
