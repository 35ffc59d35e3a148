/*
 * Renders a row of order action buttons, each styled by the model's type. Type 1 is an outlined
 * button, type 2 a filled button, and any other type a grey disabled button. onBind builds a new
 * background drawable for each binding and sets the text color and enabled state to match.
 */
package app.adapter;

import app.databinding.TextPairBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ButtonListModel;
import com.example.common.base.BindingViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import app.files.ColorResolver;

import base.ItemAdapter;

public final class OrderButtonAdapter
        extends ItemAdapter {

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_order_button, viewGroup, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        BLTextView root = (BLTextView) rootView;
        TextPairBinding binding = new TextPairBinding((BLTextView) rootView, root);
        BindingViewHolder holder = new BindingViewHolder(root);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object model) {
        // Assigned by exactly one branch below and applied after them, so every row gets a freshly
        // built background.
        Drawable drawable;
        BindingViewHolder h = (BindingViewHolder) holder;
        ButtonListModel m = (ButtonListModel) model;
        ((TextPairBinding) h.binding).secondaryButton.setText(m.getNameZj());
        ((TextPairBinding) h.binding).secondaryButton.setEnabled(true);

        // Enabled is reset to true before branching because a recycled view may still be disabled
        // from an earlier row; only the last branch turns it off again. Type 1 draws a 1.0 stroke
        // in the amount color over an info-colored fill, with a ripple and amount-colored text.
        if (m.getTypeZj() == 1) {
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(a_2.t(5.0f))
                    .setStrokeWidth(a_2.t(1.0f))
                    .setStrokeColor(ColorResolver.getColor(getContext(), R.color.colorAmount))
                    .setSolidColor(ColorResolver.getColor(getContext(), R.color.background_info))
                    .setRipple(true, ColorResolver.getColor(getContext(), R.color.background_info_pass))
                    .build();
            ((TextPairBinding) h.binding).secondaryButton.setTextColor(ColorResolver.getColor(getContext(), R.color.colorAmount));
        } else if (m.getTypeZj() == 2) {
            // Type 2: solid amount-color fill with a ripple in its pass shade, and text in the
            // plain text color.
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(a_2.t(5.0f))
                    .setSolidColor(ColorResolver.getColor(getContext(), R.color.colorAmount))
                    .setRipple(true, ColorResolver.getColor(getContext(), R.color.colorAmount_pass))
                    .build();
            ((TextPairBinding) h.binding).secondaryButton.setTextColor(ColorResolver.getColor(getContext(), R.color.text_color));
        } else {
            // Any other type: flat info-colored fill with no ripple, hint-colored text, and a
            // disabled button that does not respond to taps.
            drawable = new DrawableCreator.Builder()
                    .setCornersRadius(a_2.t(5.0f))
                    .setSolidColor(ColorResolver.getColor(getContext(), R.color.background_info))
                    .build();
            ((TextPairBinding) h.binding).secondaryButton.setTextColor(ColorResolver.getColor(getContext(), R.color.text_hint_color));
            ((TextPairBinding) h.binding).secondaryButton.setEnabled(false);
        }

        ((TextPairBinding) h.binding).secondaryButton.setBackground(drawable);
    }

}
