/*
 * Handles the reply to the avatar save request. It stores the new URL on the global user, shows
 * the image in the fragment's avatar view and then reloads user info.
 */
package app.mine;

import app.databinding.FragmentMineBinding;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.common.retrofit.DialogObserver;

import globals.AppGlobals;

public final class AvatarUpdateObserver extends DialogObserver {

    public final MineFragment fragment;
    public final String avatarUrl;

    public AvatarUpdateObserver(MineFragment fragment, Context context, String avatarUrl) {
        super(context, false, true);
        this.fragment = fragment;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final void onNext(Object object) {
        String avatarUrl0 = avatarUrl;
        // With an empty URL, the global update and the image load are both skipped, but
        // loadUserInfo still runs below.
        boolean boolEmpty0 = TextUtils.isEmpty(avatarUrl0);

        MineFragment mineFragment = fragment;
        if (!boolEmpty0) {

            AppGlobals.INSTANCE.user.setAvatarZj(avatarUrl0);

            // SIZE_ORIGINAL makes Glide load the image at its own pixel size. The same placeholder
            // is shown while loading and on error.
            RequestBuilder requestBuilder = Glide.with(mineFragment.getContext()).load(avatarUrl0).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).placeholder(R.mipmap.icon_small_empty).error(R.mipmap.icon_small_empty);
            requestBuilder.into(((FragmentMineBinding) mineFragment.binding).ivAvatar);
        }

        mineFragment.loadUserInfo();
    }
}
