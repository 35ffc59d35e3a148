package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of one item that a PayLayoutConfig lays out. Nothing in the app builds one.
 */
public interface ItemBinding extends ViewBinding {
}
