/*
 * Shows one VIP privilege passed in through newInstance: its name, a scrollable title and an
 * image. onViewReady picks how to render the image from its URL. Addresses containing ".svga" are
 * decoded and played as an SVGA animation in wingView; anything else is loaded into a static icon
 * with Glide. initControls must have found the views before onViewReady uses them.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule.ListBean;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class VipPowerFragment extends ViewFragmentBase {
    private TextView vipText;
    private TextView tipText;
    private ImageView tipIcon;
    private SVGAImageView wingView;
    private CardView tipCard;

    public static VipPowerFragment newInstance(ListBean.RolePrivilege rolePrivilege) {
        Bundle arguments = new Bundle();
        VipPowerFragment result = new VipPowerFragment();

        // The privilege is stored as a Serializable under "Extra", which onViewReady reads back.
        arguments.putSerializable("Extra", rolePrivilege);
        result.setArguments(arguments);

        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_vip_power;
    }

    @Override
    protected void onViewReady() {
        ListBean.RolePrivilege rolePrivilege = null;
        if (getArguments() != null) {
            rolePrivilege = (ListBean.RolePrivilege) getArguments().getSerializable("Extra");
        }
        // Without arguments or a stored privilege, nothing is filled in and every view keeps its
        // layout state.
        if (rolePrivilege == null) {
            return;
        }

        tipText.setText(rolePrivilege.getTitle());
        vipText.setText(rolePrivilege.getName());
        // ScrollingMovementMethod lets a long title scroll inside the TextView.
        tipText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This is a substring test anywhere in the URL, so a URL whose query contains ".svga" also
        // takes the animation path.
        if (rolePrivilege.getImage().contains(".svga")) {
            // The animation path hides the icon and its card; loadSvga makes the wing view
            // visible.
            tipIcon.setVisibility(View.GONE);
            tipCard.setVisibility(View.GONE);
            loadSvga(rolePrivilege.getImage());
        } else {
            tipIcon.setVisibility(View.VISIBLE);
            tipCard.setVisibility(View.VISIBLE);
            // The static path hides the animation view and shows the icon inside its card.
            wingView.setVisibility(View.GONE);
            Glide.with(this).load(rolePrivilege.getImage()).into(tipIcon);
        }
    }


    public void loadSvga(String url) {
        if (TextUtils.isEmpty(url)) {
            wingView.setVisibility(View.GONE);
        }
        try {
            wingView.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            // Decoding reports back through a callback: on success the entity is wrapped in an
            // SVGADrawable and played, and on error the view is hidden.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    wingView.setImageDrawable(drawable);
                    wingView.startAnimation();
                }

                @Override
                public void onError() {
                    wingView.setVisibility(View.GONE);
                }
            });
            // Every playback callback is empty, so this listener has no effect on playback.
            wingView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int step, double frameRatio) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onRepeat() {
                }
            });
        } catch (Exception e) {
            // A malformed URL from new URL, or any other exception thrown while starting the
            // decode, hides the animation view.
            wingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initControls(View rootView) {
        vipText = rootView.findViewById(R.id.tvVip);
        tipText = rootView.findViewById(R.id.tvVipTip);
        tipIcon = rootView.findViewById(R.id.ivVipTip);
        wingView = rootView.findViewById(R.id.svgaWing);
        tipCard = rootView.findViewById(R.id.cdVipTip);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
