/*
 * Turns a content URI back into a file under one of the roots in roots, which callers must fill
 * before any lookup. getFileForUri takes the first path segment as the root tag and decodes the
 * rest. It joins that rest to the root and canonicalizes the result, then uses isSubPath to reject
 * any path that resolves outside that root.
 */
package app.files;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileProviderPathStrategy implements androidx.core.content.FileProvider.PathStrategy {
    public final String authority;
    public final HashMap roots = new HashMap();

    public FileProviderPathStrategy(String authority) {
        this.authority = authority;
    }

    public static boolean isSubPath(String path, String prefix) {
        String normalizedPath = androidx.core.content.FileProvider.removeTrailingSlash(path);
        String normalizedPrefix = androidx.core.content.FileProvider.removeTrailingSlash(prefix);
        // The "/" suffix stops a sibling with a longer name from matching: "/data/ab" does not
        // count as under "/data/a", while "/data/a/x" does.
        return normalizedPath.equals(normalizedPrefix) || normalizedPath.startsWith(normalizedPrefix + "/");
    }

    public final File getFileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        // Searching from index 1 skips the leading slash, so "/cache/img/a.png" gives tag "cache"
        // and relative path "img/a.png".
        int splitIndex = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, splitIndex));
        path = Uri.decode(path.substring(splitIndex + 1));

        File root = (File) roots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }

        File file = new File(root, path);
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        if (!isSubPath(file.getPath(), root.getPath())) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }

        return file;
    }
}
