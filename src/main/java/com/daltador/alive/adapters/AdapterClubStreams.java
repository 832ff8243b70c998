/*
 * Binds each club streamer to a row showing a scaled avatar, gender, country flag, nickname and
 * family credits as charms. When the streamer is live, it also shows an animated live icon. A
 * screen-level flag hides the charms text and its label on every row. The live icon is registered
 * as a child-click target so the owning screen can react to taps on it.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterClubStreams extends BaseQuickAdapter<ClubStreamersModule.ListBean, BaseViewHolder> {

    /**
     * Read on each bind; the setter does not refresh the list, so rows already on screen keep
     * their old visibility until they are rebound.
     */
    private boolean charmsHidden;

    public AdapterClubStreams(List data) {
        super(R.layout.layout_club_streamer_item, data);
    }

    public void setCharmsHidden(boolean hidden) {
        charmsHidden = hidden;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubStreamersModule.ListBean item) {
        // The null check allows a layout that lacks this view.
        AvatarFrameView avatarFrameView = (AvatarFrameView) helper.getView(R.id.avatarFrameView);

        if (avatarFrameView != null) {
            avatarFrameView.setAvatarScale(0.75f);
            // The avatar comes from the item itself rather than from item.getUser(), and both
            // frame URLs are null, so no frame is drawn.
            avatarFrameView.showAvatarWithFrameUrls(item.getAvatar(), null , null);
        }

        ((GenderView) helper.getView(R.id.viewGender)).showGenderOnly(item.getUser().getGender());
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        // setGone(id, true) hides the view, so charms and label disappear together when the flag
        // is set.
        helper.setGone(R.id.tvCharms, charmsHidden);
        helper.setGone(R.id.tvCharmsLabel, charmsHidden);
        // Family credits come from the nested user object and are passed through
        // StringUtils.formatNumberSplitDot before display.
        helper.setText(R.id.tvCharms, StringUtils.formatNumberSplitDot(item.getUser().getFamily_credits()));

        if(item.isIs_open()){
            helper.getView(R.id.ivLiveIcon).setVisibility(View.VISIBLE);
            // the same bitmap transformation is applied to the static and the animated drawable
            com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
            // optionalTransform skips resource types the transformation cannot handle instead of
            // failing, and the WebpDrawable variant keeps an animated WebP animating while it is
            // fitted.
            Glide.with(mContext)
                    .load(R.drawable.ic_club_streamer_live_new)
                    .optionalTransform(transformation)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                    .into((ImageView) helper.getView(R.id.ivLiveIcon));
        }else{
            // Explicitly hidden because rows are recycled; a row that once showed a live streamer
            // would otherwise keep the icon.
            helper.getView(R.id.ivLiveIcon).setVisibility(View.GONE);
        }

        // Registered on every bind, but a view that is GONE receives no taps, so only live rows
        // can trigger it.
        helper.addOnClickListener(R.id.ivLiveIcon);

    }

}
