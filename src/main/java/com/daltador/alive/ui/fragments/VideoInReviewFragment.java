/*
 * Shows a screen saying a video is under review, with a single action that closes the host
 * activity. A text line appears only when ShareSettingHelper reports a certification video bean
 * count above zero.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import errors.ActivityUtils;

public class VideoInReviewFragment extends ViewFragmentBase implements View.OnClickListener {

    /**
     * Has no arguments; the empty bundle only gives the fragment a non-null arguments object.
     */
    public static VideoInReviewFragment newInstance() {

        Bundle args = new Bundle();
        VideoInReviewFragment fragment = new VideoInReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_in_review;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void initControls(View view) {
        ((TextView) view.findViewById(R.id.tvText)).setVisibility(ShareSettingHelper.getInstance().getCertificationVideoBeanNum() > 0 ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.tvAction).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only tvAction has this listener. The host activity is finished only if one is attached.
        if (v.getId() == R.id.tvAction) {
            if (getHostActivity() != null) {
                ActivityUtils.finish(getHostActivity());
            }
        }
    }
}
