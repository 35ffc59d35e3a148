/*
 * Row view holder for MessageModel items. The constructor inflates item_message and checks its
 * views through createBinding, and bindTo fills the title, content and time and shows a red dot
 * only for unread messages.
 */
package com.example.barrel_sake.mine;

import binding.ItemMessageBinding;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.MessageModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public class MessageViewHolder extends BaseViewHolder {

    public MessageViewHolder(Context context, ViewGroup parent) {
        // createBinding is static because it runs inside the super(...) argument, before the
        // instance exists; inflating with attachToRoot false applies the parent's layout params
        // without adding the view to the parent.
        super(context, createBinding(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false)));
    }

    @Override
    public void bindTo(int position, Object item, MultiTypeAdapter adapter) {
        // Casts to MessageModel, so the adapter must pair this holder only with MessageModel
        // items; an item of any other type throws ClassCastException.
        bindTo(position, (MessageModel) item, adapter);
    }

    /**
     * The dot is shown only when the read flag is exactly 0; any other value, such as 1, hides it
     * with GONE so it takes no space.
     */
    public void bindTo(int position, MessageModel item, MultiTypeAdapter adapter) {
        ((ItemMessageBinding) mBinding).tvTitle.setText(item.getTitleZj());
        ((ItemMessageBinding) mBinding).tvContent.setText(item.getContentZj());
        ((ItemMessageBinding) mBinding).tvTime.setText(item.getCreateTimeZj());
        ((ItemMessageBinding) mBinding).viewRed.setVisibility(item.getReadFlagZj() == 0 ? View.VISIBLE : View.GONE);
    }

    private static ItemMessageBinding createBinding(View view) {
        // Checks views in order and keeps the last tried ID in i, so the exception names the first
        // missing view; the rounded icon must exist but is not kept, and the root must be a
        // BLConstraintLayout.
        int i = R.id.iv_icon;
        if (((RoundedImageView) ViewFinder.findChildViewById(i, view)) != null) {
            i = R.id.tv_content;
            BLTextView tvContent = (BLTextView) ViewFinder.findChildViewById(i, view);
            if (tvContent != null) {
                i = R.id.tv_time;
                TextView tvTime = (TextView) ViewFinder.findChildViewById(i, view);
                if (tvTime != null) {
                    i = R.id.tv_title;
                    MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(i, view);
                    if (tvTitle != null) {
                        i = R.id.view_red;
                        BLView viewRed = (BLView) ViewFinder.findChildViewById(i, view);
                        if (viewRed != null) {
                            return new ItemMessageBinding((BLConstraintLayout) view, tvContent, tvTime, tvTitle, viewRed);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
