package app.extras;

import kotlin.jvm.internal.Intrinsics;

/** A mutable key-value store. */
public final class ExtrasBundle extends androidx.lifecycle.viewmodel.CreationExtras {
    /** Creates an empty bundle; the argument is ignored. */
    public ExtrasBundle(int unused) {
        this(androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }

    /**
     * Creates a bundle initialized with the contents of {@code initialExtras}.
     */
    public ExtrasBundle(androidx.lifecycle.viewmodel.CreationExtras initialExtras) {
        super();

        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Copies the entries of initialExtras into this bundle; the argument is only read here and
        // is not kept.
        map.putAll(initialExtras.map);
    }
}
