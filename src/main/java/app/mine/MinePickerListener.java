/*
 * Serves two callbacks for the fragment. The picture selector result is uploaded as a multipart
 * file, and UserInfoObserver type 1 handles the reply. An order-tab item click opens OrderActivity
 * with the tab's type and state.
 */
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
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class MinePickerListener implements OnResultCallbackListener, base.ItemClickListener {

    public final MineFragment fragment;

    public MinePickerListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Only the first picked item is used, and an empty list throws IndexOutOfBoundsException
        // from get(0).
        LocalMedia localMedia = (LocalMedia) arrayList.get(0);
        localMedia.getAvailablePath();

        // The real path has to name a readable file, because the request body is built from it.
        String path = localMedia.getRealPath();

        File file = new File(path);

        MineFragment mineFragment = fragment;

        // Upload the picked image as a multipart form
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(file, ViewFinder.parseMediaType("multipart/form-data"));
        // Sends a single part named file, carrying the file's own name, so avatar.jpg goes as
        // file=avatar.jpg.
        builder.addFormDataPart("file", file.getName(), fileBody);

        MultipartBody requestBody = builder.build();

        Observable observable = ApiClient.userService().fileUpload(hashMap, requestBody.parts());
        FragmentEvent event = FragmentEvent.DESTROY;

        // The request is dropped at fragment DESTROY. Unlike the certification call, no
        // LoadingTransformer is applied here.
        observable.compose(RxLifecycle.bindUntilEvent(mineFragment.lifecycleSubject, event)).compose(mineFragment.threadTransformer)
                .subscribe(new UserInfoObserver(mineFragment, mineFragment.getContext(), 1));
    }

    @Override
    public void onItemClick(base.ItemAdapter adapter, View view, int position) {

        Object item = adapter.getItem(position);

        MineFragment mineFragment = fragment;

        // Every item in this adapter has to be a MineOrderTabModel, or the cast fails.
        MineOrderTabModel tabModel = (MineOrderTabModel) item;
        Bundle bundle = new Bundle();
        // order_type is the int from getTab, and order_state is the string from getIndex.
        bundle.putInt("order_type", tabModel.getTab());
        bundle.putString("order_state", tabModel.getIndex());
        mineFragment.navigateTo(OrderActivity.class, bundle);
    }
}
