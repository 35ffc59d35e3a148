package app.mine;

import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.bean.MineOrderTabModel;
import com.example.barrel_sake.order.OrderActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;
import base.ItemAdapter;
import base.ItemClickListener;

import views.ViewFinder;
import O2.H;
import O2.v_2;
import O2.w_2;
import O2.y_2;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Handles the picked avatar image and clicks on the order tabs.
 */
public final class MinePickerListener implements OnResultCallbackListener, ItemClickListener {

    public final MineFragment fragment;

    public MinePickerListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Only the first picked item is used; an empty list throws.
        LocalMedia localMedia = (LocalMedia) arrayList.get(0);
        localMedia.getAvailablePath();

        String path = localMedia.getRealPath();

        // The real path is uploaded, not the available one.
        File file = new File(path);

        MineFragment mineFragment = fragment;

        // Upload the picked image as a multipart form
        HashMap<String, H> hashMap = new HashMap<>();
        w_2 builder = new w_2();

        builder.d(y_2.f);
        Pattern pattern = v_2.e;

        H fileBody = H.create(file, ViewFinder.parseMediaType("multipart/form-data"));
        builder.a("file", file.getName(), fileBody);

        y_2 requestBody = builder.c();

        // The map is passed empty. The response goes to UserInfoObserver with type 1, without the
        // loading dialog the other requests use.
        Observable observable = ApiClient.getService().fileUpload(hashMap, requestBody.d);
        FragmentEvent event = FragmentEvent.DESTROY;

        observable.compose(RxLifecycle.bindUntilEvent(mineFragment.lifecycleSubject, event)).compose(mineFragment.threadTransformer)
                .subscribe(new UserInfoObserver(mineFragment, mineFragment.getContext(), 1));
    }

    /**
     * The item at position must be a MineOrderTabModel. Its tab and index become order_type and
     * order_state.
     */
    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {

        Object item = adapter.c(position);

        MineFragment mineFragment = fragment;

        MineOrderTabModel tabModel = (MineOrderTabModel) item;
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", tabModel.getTab());
        bundle.putString("order_state", tabModel.getIndex());
        mineFragment.navigateTo(OrderActivity.class, bundle);
    }
}
