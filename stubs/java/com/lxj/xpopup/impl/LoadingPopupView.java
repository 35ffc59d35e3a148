// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the loading popup built by
// XPopup.Builder.asLoading(title, layoutId, style). It shows the given layout in the middle of the
// screen and puts the title in the layout's first TextView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner
    }

    private final int layoutId;
    private final CharSequence title;

    public LoadingPopupView(Context context, int layoutId, CharSequence title) {
        super(context);
        this.layoutId = layoutId;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        TextView text = firstText(getPopupImplView());
        // With no title, the layout's text stays as it was laid out; XPopup's LoadingPopupView
        // hides its title view instead.
        if (text != null && title != null) text.setText(title);
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
