/*
 * Holds one payment layout setting: animation spec, item bindings, an enabled flag and a
 * rows-by-columns grid size.
 */
package app.shared.holder;

import app.binding.ItemBinding;
import app.animation.AnimationSpec;

public final class PayLayoutConfig {
    public final ItemBinding[] items;
    public final AnimationSpec spec;
    public final boolean enabled;
    public final int rows;
    public final int columns;

    public PayLayoutConfig(AnimationSpec spec,
                            ItemBinding[] items, boolean enabled, int rows, int columns) {
        // The array is stored as passed, so later changes by the caller show through here.
        this.items = items;
        this.spec = spec;
        this.enabled = enabled;
        this.rows = rows;
        this.columns = columns;
    }
}
