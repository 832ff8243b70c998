/*
 * Shows one noble privilege: its title, a scrollable intro, and an image that is either an SVGA
 * animation or a still picture. newInstance stores the privilege bean in the arguments under
 * "Extra", and onViewReady reads it back after initControls has found the views. An image address
 * containing ".svga" goes to loadSvga, which decodes it from the URL and plays it in the SVGA
 * view. Any other address is loaded into the ImageView with Glide, and the SVGA view is hidden.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class NoblePowerFragment extends ViewFragmentBase {
    private ImageView ivTip;
    private TextView tvTitle;
    private TextView tvIntro;
    private SVGAImageView svgaWing;

    public static NoblePowerFragment newInstance(NobleListModule.ListBean.PrivilegeListBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("Extra", bean);
        NoblePowerFragment fragment = new NoblePowerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_noble_power;
    }

    @Override
    protected void onViewReady() {
        NobleListModule.ListBean.PrivilegeListBean bean = null;
        if (getArguments() != null)
            bean = getArguments().getParcelable("Extra");
        // Without arguments or a bean, the views keep their layout defaults.
        if (bean == null) return;
        tvIntro.setText(bean.getIntro());
        tvTitle.setText(bean.getTitle());
        // Lets the intro scroll inside its TextView when the text is taller than the view.
        tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This is a plain substring check, so an address such as "wing.svga?v=2" still counts as
        // SVGA.
        if (bean.getImage().contains(".svga")) {
            ivTip.setVisibility(View.GONE);
            loadSvga(bean.getImage());
        } else {
            ivTip.setVisibility(View.VISIBLE);
            svgaWing.setVisibility(View.GONE);
            Glide.with(this)
                    .load(bean.getImage())
                    .into(ivTip);
        }


    }

    public void loadSvga(String url) {
        if (TextUtils.isEmpty(url)) {
            svgaWing.setVisibility(View.GONE);
        }
        try {
            // The view is shown before decoding starts; onError or the catch below hides it again
            // if loading fails.
            svgaWing.setVisibility(View.VISIBLE);

            final SVGAParser parser = new SVGAParser(getContext());

            // new URL throws MalformedURLException for a string that is not a valid URL, and the
            // catch hides the view in that case. A successful decode arrives later through this
            // callback.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    //设置矢量SVGA资源图片
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaWing.setImageDrawable(drawable);
                    svgaWing.startAnimation();

                }

                @Override
                public void onError() {
                    svgaWing.setVisibility(View.GONE);
                }
            });


            // All three callback methods are empty, so steps, the end and repeats of the animation
            // trigger nothing here.
            svgaWing.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onRepeat() {

                }

            });
        } catch (Exception e) {
            // Covers both a bad URL and any other exception thrown while setting up the parser.
            svgaWing.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initControls(View rootView) {
        tvTitle = rootView.findViewById(R.id.tvNoble);
        tvIntro = rootView.findViewById(R.id.tvNobleTip);
        ivTip = rootView.findViewById(R.id.ivNobleTip);
        svgaWing = rootView.findViewById(R.id.svgaWing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
