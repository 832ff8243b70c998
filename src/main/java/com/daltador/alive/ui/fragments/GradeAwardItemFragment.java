/*
 * Shows one award entry that newInstance passes as a Parcelable under "Extra". The entry supplies
 * a title, an intro with an optional tip appended in gray, and a picture. initControls looks up
 * the views that onViewReady and playSvga use. onViewReady picks the picture path from the image
 * URL: SVGA files are decoded and animated in svgaWing, and anything else is loaded into ivImage
 * with Glide while svgaWing is hidden.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class GradeAwardItemFragment extends ViewFragmentBase {

    private ImageView ivImage;
    private TextView tvName;
    private TextView tvText;
    private SVGAImageView svgaWing;

    /**
     * Static accessor that the anonymous parser callbacks in playSvga use to reach svgaWing.
     */
    static SVGAImageView getWing(GradeAwardItemFragment fragment) {
        return fragment.svgaWing;
    }

    public static GradeAwardItemFragment newInstance(TaskAwardListModule.ListBean item) {
        Bundle args = new Bundle();
        // The "Extra" key must match the one onViewReady reads back.
        args.putParcelable("Extra", item);
        GradeAwardItemFragment fragment = new GradeAwardItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grade_award_item;
    }

    @Override
    protected void onViewReady() {
        TaskAwardListModule.ListBean gradeDetailModule = null;
        // With no arguments or no parcelled item, the method returns and the views keep their
        // layout defaults.
        if (getArguments() != null)
            gradeDetailModule = getArguments().getParcelable("Extra");
        if (gradeDetailModule == null)
            return;
        // With no tip, only the intro is shown. Otherwise the tip is appended and only the tip is
        // colored: for an intro of 7 characters and a tip of 7, the span covers offsets 7 to 14.
        if (TextUtils.isEmpty(gradeDetailModule.getTip()))
            tvText.setText(gradeDetailModule.getIntro());
        else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(gradeDetailModule.getIntro() + gradeDetailModule.getTip());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_gray52)),
                    gradeDetailModule.getIntro().length(), gradeDetailModule.getIntro().length() + gradeDetailModule.getTip().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvText.setText(spannableStringBuilder);
        }
        tvName.setText(gradeDetailModule.getTitle());
        // Lets long intro text scroll inside the TextView.
        tvText.setMovementMethod(ScrollingMovementMethod.getInstance());

        Log.d("test",gradeDetailModule.getImage());

        // ".svga" may appear anywhere in the URL, so ".../wing.svga?v=2" also takes the animation
        // path. ivImage is hidden before playSvga sets the wing's visibility.
        if (gradeDetailModule.getImage().contains(".svga")) {
            ivImage.setVisibility(View.GONE);
            playSvga(gradeDetailModule.getImage());
        }else {
            ivImage.setVisibility(View.VISIBLE);
            svgaWing.setVisibility(View.GONE);
            Glide.with(this).load(gradeDetailModule.getImage()).into(ivImage);
        }

    }

    /**
     * An empty url hides the wing, but execution carries on. new URL("") then throws, and the
     * catch hides the wing again.
     */
    public void playSvga(String url) {
        if (TextUtils.isEmpty(url)) {
            svgaWing.setVisibility(View.GONE);
        }
        try {
            svgaWing.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            // Decoding reports back through ParseCompletion. On success the entity is wrapped in
            // an SVGADrawable and played. On error the wing is hidden.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    getWing(GradeAwardItemFragment.this).setImageDrawable(drawable);
                    getWing(GradeAwardItemFragment.this).startAnimation();
                }

                @Override
                public void onError() {
                    getWing(GradeAwardItemFragment.this).setVisibility(View.GONE);
                }
            });
            // All three playback callbacks are empty, so finish, repeat and per-frame events are
            // ignored.
            svgaWing.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {
                }
            });
        } catch (Exception e) {
            // Catches failures from URL parsing and from setting up the parser, and hides the wing
            // in either case.
            svgaWing.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initControls(View v) {
        tvName = (TextView) v.findViewById(R.id.tvName);
        tvText = (TextView) v.findViewById(R.id.tvText);
        ivImage = (ImageView) v.findViewById(R.id.ivImage);
        svgaWing = (SVGAImageView) v.findViewById(R.id.svgaWing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
