/*
 * Builds, without throwing it, the exception for a scrolling listener found in the wheel's list,
 * naming the entry.
 */
package listeners;

import java.util.Iterator;

/**
 * The wheel keeps a list of scrolling listeners, but no listener type for it is kept in the app.
 * A registered entry is therefore an error, reported with this exception.
 */
public final class ThrowHelper {

    private ThrowHelper() {
    }

    /**
     * Consumes one element, so the iterator must have a next entry; the exception is returned
     * rather than thrown.
     */
    public static IllegalStateException fromNext(Iterator<?> iterator) {
        return new IllegalStateException("Unsupported wheel scrolling listener: " + iterator.next());
    }
}
