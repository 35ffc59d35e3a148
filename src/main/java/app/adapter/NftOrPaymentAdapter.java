/*
 * Serves two lists, chosen by the constructor's type: type 0 shows certificates with token id and
 * creation time, and any other type shows payment-method names with a check icon. createViewHolder
 * and onBind both switch on the same final field, so the binding stored on a holder always matches
 * the cast in onBind. Selection is a single index, selectedPosition, compared with each row during
 * binding.
 */
package app.adapter;

import app.databinding.ItemNftCertificateBinding;
import app.databinding.ItemPaymentMethodsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.NFTCertificateModel;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import views.ViewFinder;

import base.ItemAdapter;

public final class NftOrPaymentAdapter extends ItemAdapter {

    /**
     * Index of the chosen row; it starts at 0, so the first row is marked until changed. Nothing
     * here notifies the list, so the caller has to refresh rows after changing it.
     */
    public int selectedPosition;
    /**
     * Fixed at construction, so one instance never mixes certificate rows and payment rows.
     */
    public final int type;

    public NftOrPaymentAdapter(int type) {
        super();

        this.type = type;
    }

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        switch (type) {
            case 0:
                View rootView = LayoutInflater.from(context).inflate(R.layout.item_nft_certificate, viewGroup, false);
                LinearLayout container = (LinearLayout) rootView;
                // Each required child is checked before the binding is built; a missing one throws
                // with its resource name instead of failing later inside onBind.
                BLTextView timeText = (BLTextView) ViewFinder.findChildViewById(R.id.tv_time, rootView);
                if (timeText == null) {
                    String missingId = rootView.getResources().getResourceName(R.id.tv_time);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                BLTextView titleText = (BLTextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
                if (titleText == null) {
                    String missingId = rootView.getResources().getResourceName(R.id.tv_title);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                // The root layout is passed twice: as the binding's root and as the container
                // whose selected state onBind toggles.
                ItemNftCertificateBinding binding = new ItemNftCertificateBinding(container, container, timeText, titleText);
                BindingViewHolder holder = new BindingViewHolder(container);
                holder.binding = binding;
                return holder;
            default:
                // Payment rows require the check mark, method icon and name children to be
                // present, each checked the same way.
                View rootView1 = LayoutInflater.from(context).inflate(R.layout.item_payment_methods, viewGroup, false);
                ImageView chooseIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_choose, rootView1);
                if (chooseIcon == null) {
                    String missingId = rootView1.getResources().getResourceName(R.id.iv_choose);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                ImageView imgIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_pay_methods, rootView1);
                if (imgIcon == null) {
                    String missingId = rootView1.getResources().getResourceName(R.id.iv_pay_methods);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                MediumBoldTextView methodText = (MediumBoldTextView) ViewFinder.findChildViewById(R.id.tv_pay_methods, rootView1);
                if (methodText == null) {
                    String missingId = rootView1.getResources().getResourceName(R.id.tv_pay_methods);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                BLLinearLayout container2 = (BLLinearLayout) rootView1;
                ItemPaymentMethodsBinding binding2 = new ItemPaymentMethodsBinding(container2, chooseIcon, methodText);
                BindingViewHolder holder2 = new BindingViewHolder(container2);
                holder2.binding = binding2;
                return holder2;
        }

    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object model) {
        switch (type) {
            case 0:
                // Container, title and time all take the same selected flag, so the three switch
                // state together.
                BindingViewHolder h = (BindingViewHolder) holder;
                // Example: a certificate with token id 15 shows its title as "# 15".
                NFTCertificateModel m = (NFTCertificateModel) model;
                ((ItemNftCertificateBinding) h.binding).container.setSelected(position == this.selectedPosition);
                ((ItemNftCertificateBinding) h.binding).titleText.setSelected(position == this.selectedPosition);
                ((ItemNftCertificateBinding) h.binding).timeText.setSelected(position == this.selectedPosition);
                ((ItemNftCertificateBinding) h.binding).titleText.setText("# " + m.getTokenIdZj());
                ((ItemNftCertificateBinding) h.binding).timeText.setText(m.getCreateTimeZj());
                break;
            default:
                BindingViewHolder h2 = (BindingViewHolder) holder;
                // Payment rows bind plain strings, so for a non-zero type the list must hold
                // Strings. Only the selected row shows its check icon; the others use GONE rather
                // than INVISIBLE and take no space.
                String m2 = (String) model;
                ((ItemPaymentMethodsBinding) h2.binding).methodText.setText(m2);
                ((ItemPaymentMethodsBinding) h2.binding).chooseIcon.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
                break;
        }


    }

}
