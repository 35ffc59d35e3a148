/*
 * Sums the file sizes under the internal and external cache folders by a recursive walk and
 * formats the total in binary units; deleteDir removes a tree depth first.
 */
package utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's caches and the recursive delete that clears them.
 */
public final class CacheUtils {
    private CacheUtils() {}

    /** The internal and external cache folders together, e.g. "1.25MB". */
    public static String getCacheSize(Context context) {
        // A missing external cache folder counts as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        // Units are 1024 bytes, e.g. 1,310,720 bytes is 1.25MB and 1536 bytes is 1.50KB; Locale.US
        // keeps the decimal point a dot.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        File[] children = dir.listFiles();
        // Children go first, since File.delete fails on a non-empty folder; a child's failure is
        // ignored and only the folder's own delete result is returned.
        if (children != null) for (File child : children) deleteDir(child);
        return dir.delete();
    }
}
