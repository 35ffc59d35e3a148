/*
 * One observer class handles three replies, chosen by type. Type 0 opens the certification URL
 * from a CertificationUrlModel. Type 1 takes an upload ResultModel, shows the image and saves it
 * as the avatar. Any other type treats the reply as a UserModel and refreshes the screen.
 */
package app.mine;

import app.databinding.FragmentMineBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CertificationUrlModel;
import com.example.barrel_sake.bean.FileModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.network.ResultModel;
import com.example.common.retrofit.DialogObserver;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import globals.AppGlobals;
import http.ApiClient;
import io.reactivex.Observable;

import java.util.HashMap;

public final class UserInfoObserver extends DialogObserver {

    public final MineFragment fragment;
    /**
     * Fixed for each instance. onNext casts the reply according to it, so a type that does not
     * match the request fails the cast.
     */
    public final int type;

    public UserInfoObserver(MineFragment fragment, Context context, int type) {
        super(context, false, true);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {

        // Only type 2 stops the refresh indicator on error. Every path still calls super.onError.
        switch (type) {
            case 2:
                fragment.binding.refreshLayout.finishRefresh();

                super.onError(e);

                break;

            default:

                super.onError(e);
        }
    }

    @Override
    public final void onNext(Object object) {

        switch (type) {
            case 0:
                CertificationUrlModel certificationUrlModel = (CertificationUrlModel) object;

                Bundle bundle = new Bundle();
                bundle.putString("url", certificationUrlModel.getUrlZj());
                bundle.putString("title", fragment.getString(R.string.business_certification));

                // Launching through the fragment's activityResultLauncher lets the fragment
                // receive the page's result.
                Intent intent = new Intent(fragment.getContext(), BillWebActivity.class);
                intent.putExtras(bundle);

                // The page is started through activityResultLauncher, not through startActivity.
                fragment.activityResultLauncher.launch(intent);

                break;

            case 1:
                ResultModel resultModel2 = (ResultModel) object;

                // Compares codeZj with the string "10000". Any other code leaves both the avatar
                // view and the server unchanged.
                if ("10000".equals(resultModel2.codeZj)) {
                    Gson gson2 = new Gson();
                    // dataZj is written back to JSON and parsed as FileModel, which turns whatever
                    // Gson produced for it into the typed model.
                    FileModel fileModel = gson2.fromJson(gson2.toJson(resultModel2.dataZj), FileModel.class);

                    MineFragment mineFragment = fragment;

                    RequestBuilder requestBuilder = Glide.with(mineFragment.getContext()).load(fileModel.getUrlZj()).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).placeholder(R.mipmap.icon_small_empty).error(R.mipmap.icon_small_empty);
                    // The new image is shown before the save request has replied.
                    requestBuilder.into(mineFragment.binding.ivAvatar);

                    String image = fileModel.getUrlZj();

                    // Save the uploaded image as the new avatar; the nickname stays unchanged
                    HashMap<String, Object> params = new HashMap<>();
                    String nickName = "";

                    if (!TextUtils.isEmpty(nickName)) {
                        params.put("nickZj", nickName);
                    }

                    // An empty URL leaves the map with no entries, and setNick is still called.
                    if (!TextUtils.isEmpty(image)) {
                        params.put("avatarZj", image);
                    }

                    Observable observable = ApiClient.userService().setNick(params);
                    FragmentEvent event = FragmentEvent.DESTROY;

                    observable.compose(RxLifecycle.bindUntilEvent(mineFragment.lifecycleSubject, event)).compose(mineFragment.threadTransformer)
                            .compose(new LoadingTransformer(mineFragment, false, 1)).subscribe(new AvatarUpdateObserver(mineFragment, mineFragment.getContext(), image));
                }

                break;

            default:
                UserModel userModel = (UserModel) object;

                MineFragment mineFragment = fragment;

                FragmentMineBinding binding = (FragmentMineBinding) mineFragment.binding;
                // Runs for every type other than 0 and 1. It stores the user globally before
                // binding it to the views.
                binding.refreshLayout.finishRefresh();

                AppGlobals.INSTANCE.update(userModel);

                mineFragment.bindUserInfo(userModel);

                break;
        }
    }
}
