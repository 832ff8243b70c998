/*
 * Binds instant-messaging conversations to rows that show the peer's avatar, country flag and an
 * optional avatar frame. Peer info comes from IMUserManager, either returned right away or
 * delivered later through a callback, and both routes lead to bindAvatar. bindAvatar then asks
 * UserInfoCache for the app's profile in the same way, either immediately or by callback, and
 * bindFrame uses it to show the flag and choose between an animated webp frame and a static image.
 */
package com.daltador.alive.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.UserInfoCache;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.daltador.alive.adapters.AvatarTarget;
import com.daltador.alive.adapters.FlagTarget;

public class AdapterNewContact extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {
    private Gson gson = new Gson();

    public AdapterNewContact(List<V2TIMConversation> data) {
        super(R.layout.layout_new_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMConversation item) {

        // A non-null return means the info was already available; otherwise the fetched object
        // arrives in the callback's onFailure override, which casts it and binds. An error code
        // leaves the row unbound.
        V2TIMUserFullInfo info = IMUserManager.getInstance().getUserInfoAsync(item.getUserID(), new RequestCallback() {
            @Override
            public void onFailure(Object object) {
                V2TIMUserFullInfo info = (V2TIMUserFullInfo) object;
                bindAvatar(helper, info);
            }

            @Override
            public void onErrorCode(int code) {

            }
        });
        if (info != null) {
            bindAvatar(helper, info);
        }
    }

    private void bindAvatar(BaseViewHolder helper, V2TIMUserFullInfo info) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivAvatar = helper.getView(R.id.ivCountry);
        ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
        // The avatar is decoded at a fixed 56dp square, which caps bitmap size whatever the source
        // image is.
        Glide.with(mContext).asBitmap().load(info.getFaceUrl()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).override((int) My.Device.dpToPixels(56), (int) My.Device.dpToPixels(56))
                .into(new AvatarTarget(ivImage));
        // Any exception thrown by the cache lookup hides both the flag and the frame rather than
        // leaving the recycled row's old images.
        try {
            UserInfoModule userInfo = UserInfoCache.getInstance().fetchUserInfo(info.getUserID(), new RequestCallback() {
                @Override
                public void onSuccess(Object object) {
                    bindFrame(helper,(UserInfoModule) object);
                }

                @Override
                public void onErrorCode(int code) {

                }
            });
            if (userInfo != null) {
                bindFrame(helper, userInfo);
            }
        } catch (Exception e) {
            ivAvatarFrame.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
        }
    }

    private void bindFrame(BaseViewHolder helper, UserInfoModule userInfo) {
        ImageView ivAvatar = helper.getView(R.id.ivCountry);
        ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
        // With no profile or no info block, both views are hidden, which clears what a recycled
        // row may still show.
        if (userInfo == null || userInfo.getInfo() == null){
            ivAvatarFrame.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(userInfo.getInfo().getFlag_circle()).into(new FlagTarget(ivAvatar));
            // A frame is drawn only when both user_frame and its frame object are present;
            // otherwise the frame view is hidden below.
            if (userInfo.getInfo().getUser_frame() != null && userInfo.getInfo().getUser_frame().getFrame() != null) {
                ivAvatarFrame.setVisibility(View.VISIBLE);
                // A non-empty webp frame is preferred and decoded to WebpDrawable through
                // WebpDrawableTransformation. Otherwise the image URL is loaded.
                if (!TextUtils.isEmpty(userInfo.getInfo().getUser_frame().getFrame().getWebp())) {
                    // The same FitCenter instance is applied to static results and, through
                    // WebpDrawableTransformation, to animated webp frames so both scale alike.
                    FitCenter options = new FitCenter();
                    RequestBuilder<Drawable> selector;
                    selector = Glide.with(ivAvatarFrame.getContext())
                            .load(userInfo.getInfo().getUser_frame().getFrame().getWebp()).optionalTransform(options)
                            .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(options));
                    selector.into(ivAvatarFrame);
                } else {
                    Glide.with(ivAvatarFrame.getContext())
                            .load(userInfo.getInfo().getUser_frame().getFrame().getImage()).into(ivAvatarFrame);
                }
            } else {
                ivAvatarFrame.setVisibility(View.GONE);
            }
        }
    }
}
