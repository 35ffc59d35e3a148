/*
 * Keeps the name text and the three action texts of one contract row as final fields, set once by
 * the constructor. getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * item_electronic_contract: one contract with its download, view and invoice actions.
 */
public final class ElectronicContractItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView download;
    public final TextView lookOver;
    public final TextView name;
    public final TextView open;

    /**
     * All four views after root are TextView, so a mix-up in argument order compiles and only
     * shows as a wrong label or click target.
     */
    public ElectronicContractItemBinding(LinearLayout root, TextView download, TextView lookOver, TextView name, TextView open) {
        this.root = root;
        this.download = download;
        this.lookOver = lookOver;
        this.name = name;
        this.open = open;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
