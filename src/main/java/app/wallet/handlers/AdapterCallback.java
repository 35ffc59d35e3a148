/*
 * Routes three unrelated callbacks through one object, and owner's runtime type must match the
 * kind given at construction. onItemClick casts owner to NftCertificateActivity, scrollBy casts it
 * to WheelView and convert casts it to a Converter. kind itself is never read, so a call made on
 * the wrong kind ends in a ClassCastException.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.bean.NFTCertificateModel;
import com.example.barrel_sake.citypicker.wheel.WheelView;
import com.example.barrel_sake.wallet.NftCertificateActivity;

import java.io.IOException;

import app.adapter.NftOrPaymentAdapter;
import base.ItemAdapter;
import base.ItemClickListener;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * One callback class for several owners, chosen by kind: 0 a certificate tile tap of
 * NftCertificateActivity, 1 the scrolling listener of a city picker WheelView (scrollBy moves the
 * wheel), 22 the response converter of WrappingConverterFactory (an empty body gives null, any
 * other body goes to the wrapped converter).
 */
public final class AdapterCallback implements ItemClickListener, Converter<ResponseBody, Object> {
    public final Object owner;
    public final int kind;

    public AdapterCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 0: selects the tapped certificate and shows it.
     */
    @Override
    public void onItemClick(ItemAdapter itemAdapter, View view, int position) {
        NftCertificateActivity activity = (NftCertificateActivity) owner;
        NftOrPaymentAdapter adapter = activity.adapter;
        // The selection is stored before the redraw, so rows rebound by notifyDataSetChanged see
        // the new selectedPosition.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // getItem returns null for a position outside the list, so showCertificate can receive
        // null.
        NftCertificateActivity.showCertificate(activity, (NFTCertificateModel) adapter.getItem(position));
    }

    /**
     * Kind 1: moves the wheel by delta pixels.
     */
    public void scrollBy(int delta) {
        ((WheelView) owner).doScroll(delta);
    }

    /**
     * Kind 22.
     */
    @Override
    public Object convert(ResponseBody body) throws IOException {
        // Only a known length of zero short-cuts to null. An unknown length of -1 still goes to
        // the wrapped converter.
        if (body.contentLength() == 0) {
            return null;
        }
        return ((Converter<ResponseBody, ?>) owner).convert(body);
    }
}
