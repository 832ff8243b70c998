/*
 * Centred pop-up that recommends one live room. It shows the room's cover, or the host's avatar
 * when the cover is empty. OK opens the live play screen through the base class's shared-element
 * start and then closes the dialog, while the close icon only closes it.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.ui.activities.ActivityLivePlay;

public class RecommendAudioDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeButton, coverImage;
    private TextView okButton;
    /**
     * Set directly by newInstance rather than through arguments, so a fragment re-created from
     * saved state has it null, and initData then dismisses.
     */
    private LiveListData liveData;

    private Intent buildLiveIntent(Activity activity) {
        // The intent carries the room's play_flv value, its uid and its cover.
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), liveData.getPlay_flv(), liveData.getUid(), liveData.getCover());
    }

    public static RecommendAudioDialog newInstance(LiveListData liveData) {
        RecommendAudioDialog fragment = new RecommendAudioDialog();
        fragment.liveData = liveData;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_audio;
    }

    @Override
    protected void initData() {
        if (liveData == null) {
            dismiss();
        } else {
            // Fall back to the host's avatar when the live room has no cover.
            if (!TextUtils.isEmpty(liveData.getCover())) {
                // Both branches use the same placeholder and error image, so a failed load looks
                // the same as one still in progress.
                com.bumptech.glide.Glide.with(coverImage).load(liveData.getCover()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(coverImage);
            } else {
                com.bumptech.glide.Glide.with(coverImage).load(liveData.getUser().getAvatar()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(coverImage);
            }
        }
    }

    @Override
    protected void initControls(View view) {
        closeButton = view.findViewById(R.id.ivClose);
        coverImage = view.findViewById(R.id.ivCover);
        okButton = view.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // The intent is built from the activity the base class supplies, and the dialog is
            // dismissed right after the start is requested.
            startSharedElementActivity((activity) -> buildLiveIntent(activity));
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centred, full width, wrap-content height and a transparent background, applied only when
        // a dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            window.setAttributes(wlp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
