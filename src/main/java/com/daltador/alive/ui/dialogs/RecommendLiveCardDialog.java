/*
 * Pops up a centred card that recommends a live room, showing its cover, the host's nickname and
 * gender icon, and a live tag. The data comes in as an InfoBean set directly on the fragment by
 * newInstance, not through arguments. "Enter" opens the live play screen through a shared-element
 * start and closes the card, and "close" only dismisses it.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.ui.activities.ActivityLivePlay;

public class RecommendLiveCardDialog extends BaseDialogFragment implements View.OnClickListener {
    private FrameLayout liveFrame;
    private ImageView coverView;
    private TextView nicknameView;
    private ImageView genderView;
    private TextView enterView;
    private ImageView closeView;
    private ImageView liveTagView;
    /**
     * Held only in memory, so a fragment rebuilt by the system has it null and initData closes the
     * card.
     */
    private LiveOneModule.InfoBean info;

    public static RecommendLiveCardDialog newInstance(LiveOneModule.InfoBean infoBean) {
        RecommendLiveCardDialog fragment = new RecommendLiveCardDialog();
        fragment.info = infoBean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_live_card;
    }

    @Override
    protected void initData() {
        if (info == null) {
            dismiss();
            return;
        }
        // The cover keeps the placeholder both while loading and when the load fails.
        if (!TextUtils.isEmpty(info.getCover())) {
            Glide.with(coverView).load(info.getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(coverView);
        }
        if (info.getUser() != null) {
            nicknameView.setText(info.getUser().getNickname());
            // Gender 1 gives the boy icon, 2 the girl icon, and any other value the no-gender
            // icon.
            int resId = R.drawable.ic_settings_no_gender;
            if (info.getUser().getGender() == 1) {
                resId = R.drawable.ic_gender_boy;
            } else if (info.getUser().getGender() == 2) {
                resId = R.drawable.ic_gender_girl;
            }
            genderView.setImageBitmap(ImageLoader.loadDrawable(resId));
            // The live tag is shown only when user data exists.
            Glide.with(liveTagView)
                    .load(R.drawable.recommend_live_tag)
                    .into(liveTagView);
        }
    }

    @Override
    protected void initControls(View view) {
        liveFrame = view.findViewById(R.id.flLive);
        coverView = view.findViewById(R.id.ivCover);
        nicknameView = view.findViewById(R.id.tvNickName);
        genderView = view.findViewById(R.id.ivGender);
        enterView = view.findViewById(R.id.tvEnter);
        closeView = view.findViewById(R.id.ivClose);
        liveTagView = view.findViewById(R.id.ivLiveTag);
        enterView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.tvEnter) {
            // The intent is built lazily from the play URL, uid and cover; the card closes right
            // after the start is requested.
            startSharedElementActivity(activity -> buildLiveIntent(activity));
            dismiss();
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    private Intent buildLiveIntent(Activity activity) {
        // Uses the fragment's own context; the activity passed in is not used.
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), info.getPlay_flv(),
                info.getUid(), info.getCover());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other sheets, this card dims what is behind it strongly.
        window.setDimAmount(0.8f);
    }
}
