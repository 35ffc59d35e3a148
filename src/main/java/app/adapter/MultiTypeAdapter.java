/*
 * Serves five fixed row kinds plus a text fallback from one adapter class, with the kind picked
 * once at construction. createViewHolder inflates the layout for the type, checks its required
 * children and stores a typed binding on the holder. onBind switches on the same type and casts
 * that binding back, so both switches must keep the same case-to-binding pairing. Type 0 nests a
 * second MultiTypeAdapter of type 1 inside each row, giving a two-level list of titled groups of
 * key/value lines.
 */
package app.adapter;

import app.databinding.BoldTextPairAltBinding;
import app.databinding.TextPairHolderBinding;
import app.databinding.LinearTextBinding;
import app.databinding.GoodsInfoBinding;
import app.databinding.GoodsIntroduceBinding;

import android.content.Context;
import android.support.v4.media.session.ScreenUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ButtonListModel;
import com.example.barrel_sake.bean.GoodsDetailsIntroduceInfoModel;
import com.example.barrel_sake.bean.MallFilterModel;
import com.example.barrel_sake.bean.MineOrderTabModel;
import com.example.barrel_sake.bean.PayTypeModel;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import app.databinding.MineOrderTabBinding;
import base.ItemAdapter;
import views.ViewFinder;

import java.util.List;

/**
 * type chooses both the layout and the item model. 0 is a goods-info group, 1 a MallFilterModel
 * key/value pair, 2 an order tab, 3 a PayTypeModel and 4 a ButtonListModel. Any other value means
 * String rows in item_update. Items of the wrong model throw ClassCastException in onBind.
 */
public final class MultiTypeAdapter extends ItemAdapter {
    /**
     * Final, so a given instance always creates and binds one kind of row; the two constructors
     * differ only in whether a list is handed to ItemAdapter.
     */
    public final int type;

    public MultiTypeAdapter(int type) {
        super();
        this.type = type;
    }

    public MultiTypeAdapter(List list, int type) {
        super(list);
        this.type = type;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
        BindingViewHolder viewHolder;
        switch (type) {
            case 0:
                viewHolder = (BindingViewHolder) holder;
                // Each bind replaces the inner layout manager and adapter, so a recycled group row
                // shows only its new group's entries; getListZj must hold MallFilterModel items
                // because the inner adapter is type 1.
                GoodsDetailsIntroduceInfoModel bean = (GoodsDetailsIntroduceInfoModel) item;
                ((GoodsInfoBinding) viewHolder.binding).titleText.setText(bean.getClassificationNameZj());
                ((GoodsInfoBinding) viewHolder.binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                ((GoodsInfoBinding) viewHolder.binding).recyclerView.setAdapter(new MultiTypeAdapter(bean.getListZj(), 1));
                break;
            case 1:
                viewHolder = (BindingViewHolder) holder;
                // The key goes to the title and the value to the content, e.g. a pair ("Weight",
                // "500 g") shows "Weight" on the left line and "500 g" in the content.
                MallFilterModel bean2 = (MallFilterModel) item;
                ((GoodsIntroduceBinding) viewHolder.binding).titleText.setText(bean2.getKeyZj());
                ((GoodsIntroduceBinding) viewHolder.binding).contentText.setText(bean2.getValueZj());
                break;
            case 2:
                viewHolder = (BindingViewHolder) holder;
                // Tab width is a fifth of the screen width less ScreenUtils.dp2px(70), giving five
                // equal slots; e.g. 1080 px with dp2px(70) = 210 gives 870 / 5 = 174 px each.
                MineOrderTabModel tabModel = (MineOrderTabModel) item;
                ((MineOrderTabBinding) viewHolder.binding).iconView.setImageResource(tabModel.getIcon());
                ((MineOrderTabBinding) viewHolder.binding).tabText.setText(tabModel.getName());
                ((MineOrderTabBinding) viewHolder.binding).container.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(70)) / 5;
                break;
            case 3:
                viewHolder = (BindingViewHolder) holder;
                // Only the pay type name is bound; this row carries no selection state.
                PayTypeModel bean3 = (PayTypeModel) item;
                ((BoldTextPairAltBinding) viewHolder.binding).rightLabel.setText(bean3.getPayTypeNameZj());
                break;
            case 4:
                viewHolder = (BindingViewHolder) holder;
                // A button is disabled only when its getTypeZj() is 3; setEnabled runs on every
                // bind, so a recycled holder drops a previous disabled state.
                ButtonListModel bean4 = (ButtonListModel) item;
                ((TextPairHolderBinding) viewHolder.binding).secondTextButton.setText(bean4.getNameZj());
                ((TextPairHolderBinding) viewHolder.binding).secondTextButton.setEnabled(bean4.getTypeZj() != 3);
                break;
            default:
                viewHolder = (BindingViewHolder) holder;
                ((LinearTextBinding) viewHolder.binding).captionText.setText((String) item);
                break;
        }
    }

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup parent) {

        // Every branch either assigns holder or throws, so a non-null holder is always returned.
        BindingViewHolder holder = null;
        View view;
        int id;
        BindingViewHolder viewHolder;
        switch (type) {
            case 0:
                // The layout root and both children must exist; a missing child ends in a
                // NullPointerException carrying its resource name, rather than failing later in
                // onBind.
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_info, parent, false);
                // id is reassigned before each lookup, so the exception names whichever child was
                // missing; e.g. if recycler_view exists but tv_title does not, the message names
                // tv_title.
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id,view);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    MediumBoldTextView titleText = (MediumBoldTextView) ViewFinder.findChildViewById(id,view);
                    if (titleText != null) {
                        // The root must be a BLLinearLayout, or this cast throws
                        // ClassCastException.
                        BLLinearLayout rootView = (BLLinearLayout) view;
                        GoodsInfoBinding viewBinding = new GoodsInfoBinding(rootView, recyclerView, titleText);
                        viewHolder = new BindingViewHolder(rootView);
                        viewHolder.binding = viewBinding;
                        holder = viewHolder;
                    }else {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }else {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_info_introduce, parent, false);
                // This layout is searched content first and then title, and the binding takes them
                // in that same order.
                id = R.id.tv_content;
                TextView contentText = (TextView) ViewFinder.findChildViewById(id,view);
                if (contentText != null) {
                    id = R.id.tv_title;
                    TextView titleText2 = (TextView) ViewFinder.findChildViewById(id,view);
                    if (titleText2 != null) {
                        LinearLayout rootView = (LinearLayout) view;

                        GoodsIntroduceBinding viewBinding = new GoodsIntroduceBinding(rootView, contentText, titleText2);
                        viewHolder = new BindingViewHolder(rootView);
                        viewHolder.binding = viewBinding;

                        holder = viewHolder;
                    }else {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }else {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_mine_order_tab, parent, false);
                id = R.id.iv_icon;
                // The icon is checked before the root is cast, so a missing iv_icon is reported by
                // name before any cast can fail.
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(id,view);
                if (iconView != null) {
                    // The root LinearLayout is used twice in the binding: once as its root and
                    // once as the container whose width onBind sets for each tab.
                    LinearLayout container = (LinearLayout) view;
                    id = R.id.tv_tab;
                    TextView tabText = (TextView) ViewFinder.findChildViewById(id,view);
                    if (tabText != null) {
                        MineOrderTabBinding viewBinding = new MineOrderTabBinding(container, iconView, container, tabText);
                        viewHolder = new BindingViewHolder(container);
                        viewHolder.binding = viewBinding;
                        holder = viewHolder;
                    }else {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }else {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The root of item_payment_method is itself the label, so one view fills both
                // binding slots.
                MediumBoldTextView rootView = (MediumBoldTextView) view;

                BoldTextPairAltBinding viewBinding = new BoldTextPairAltBinding((MediumBoldTextView) view, rootView);
                viewHolder = new BindingViewHolder(rootView);
                viewHolder.binding = viewBinding;

                holder = viewHolder;
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_pop_order_button, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The same single-view pattern with a BLTextView root; onBind writes both its text
                // and its enabled state.
                BLTextView rootView2 = (BLTextView) view;

                TextPairHolderBinding viewBinding2 = new TextPairHolderBinding((BLTextView) view, rootView2);
                viewHolder = new BindingViewHolder(rootView2);
                viewHolder.binding = viewBinding2;
                holder = viewHolder;
                break;
            default:
                // Fallback layout for every unknown type, matching the String default in onBind.
                view = LayoutInflater.from(context).inflate(R.layout.item_update, parent, false);
                // Only tv_content is required in item_update; if it is absent, the method throws
                // with that resource name.
                id = R.id.tv_content;
                TextView contentText2 = (TextView) ViewFinder.findChildViewById(id,view);
                if (contentText2 != null) {

                    LinearLayout rootView3 = (LinearLayout) view;

                    LinearTextBinding linearTextBinding = new LinearTextBinding(rootView3,contentText2);
                    viewHolder = new BindingViewHolder(rootView3);
                    viewHolder.binding = linearTextBinding;
                    holder = viewHolder;
                }else {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                break;


        }

        return holder;
    }
}
