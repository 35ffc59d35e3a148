/*
 * Binds shipment tracking entries (TrackDetailModel) into item_courier_info rows for a
 * RecyclerView. createViewHolder inflates the layout, checks that its four child views exist and
 * stores them in a CourierInfoBinding on the holder; onBind casts that binding back and fills the
 * time, the content, the top connector line and the round state marker. Position 0 is styled apart
 * from the rest: its top line is hidden and it uses colorAmount instead of text_hint_color for
 * both the time text and the marker.
 */
package app.adapter;

import app.databinding.CourierInfoBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.ScreenUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.files.ColorResolver;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.TrackDetailModel;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLView;
import base.ItemAdapter;
import views.ViewFinder;

public final class CourierInfoAdapter extends ItemAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {

        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        TrackDetailModel bean = ( TrackDetailModel) item;
        ((CourierInfoBinding) viewHolder.binding).lineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ((CourierInfoBinding) viewHolder.binding).time.setText(bean.getTimeZj());
        ((CourierInfoBinding) viewHolder.binding).content.setText(bean.getContextZj());
        ((CourierInfoBinding) viewHolder.binding).time.setTextColor(ColorResolver.getColor(getContext(), position == 0 ? R.color.colorAmount : R.color.text_hint_color));

        // A fresh rounded solid drawable is built on every bind, colored to match the time text,
        // so a recycled holder that moved away from position 0 is repainted in the hint color.
        Drawable colorDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtils.dp2px(10))
                .setSolidColor(ColorResolver.getColor(getContext(), position == 0 ? R.color.colorAmount : R.color.text_hint_color))
                .build();
        ((CourierInfoBinding) viewHolder.binding).state.setBackground(colorDrawable);
    }

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_courier_info, parent, false);
        // id always holds the ID being looked up, so when a lookup fails the exception below names
        // exactly that view; e.g. if tv_content is found but tv_time is not, id is R.id.tv_time.
        int id = R.id.tv_content;
        TextView content = (TextView) ViewFinder.findChildViewById(id,view);
        if (content != null) {
            id = R.id.tv_time;
            MediumBoldTextView time = (MediumBoldTextView) ViewFinder.findChildViewById(id,view);
            if (time != null) {
                id = R.id.view_line_top;
                View lineTop = ViewFinder.findChildViewById(id,view);
                if (lineTop != null) {
                    id = R.id.view_state;
                    BLView state = (BLView) ViewFinder.findChildViewById(id,view);
                    if (state != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout rootView = (ConstraintLayout) view;

                        CourierInfoBinding viewBinding = new CourierInfoBinding(rootView, content, time, lineTop, state);
                        BindingViewHolder holder = new BindingViewHolder(rootView);
                        holder.binding = viewBinding;

                        return holder;
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // numeric id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
