package app.extras;

import D2.g_2;

/** A mutable key-value store. */
public final class ExtrasBundle extends Extras {
    /** Creates an empty bundle; the argument is ignored. */
    public ExtrasBundle(int unused) {
        this(EmptyExtras.EMPTY);
    }

    /**
     * Creates a bundle initialized with the contents of {@code initialExtras}.
     */
    public ExtrasBundle(Extras initialExtras) {
        super();

        g_2.e(initialExtras, "initialExtras");
        // Copies the entries of initialExtras into this bundle; the argument is only read here and
        // is not kept.
        values.putAll(initialExtras.values);
    }
}
