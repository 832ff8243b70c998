/*
 * Plays the opening of a two-person PK. The two users' avatars and nicknames slide in from
 * opposite edges, pause and slide out, while an SVGA effect loaded from a URL plays over them.
 * initViews() builds the two AnimatorSets once, with listeners that show each side when its set
 * starts and hide it when it ends. showPkInfo() fills names and avatars and starts both sets and
 * the effect. reset() ends the sets, stops the effect and hides the whole view.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LivePKStartAnimView extends FrameLayout {
    private View mainView;
    private View customerView;
    private ImageView mainAvatarView;
    private TextView mainNicknameView;
    private ImageView customerAvatarView;
    private TextView customerNicknameView;
    private AnimatorSet customerAnimator;
    private AnimatorSet mainAnimator;
    /**
     * Its visibility works as a guard. showPkInfo() loads the effect only while this view is GONE,
     * and the finish, parse-error, exception and reset paths all set it back to GONE.
     */
    private SVGAImageView svgaView;

    public LivePKStartAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static accessors that the anonymous listeners and callbacks below use to reach the fields.
     */
    static SVGAImageView getSvgaView(LivePKStartAnimView instance) {
        return instance.svgaView;
    }

    static View getCustomerView(LivePKStartAnimView instance) {
        return instance.customerView;
    }

    static View getMainView(LivePKStartAnimView instance) {
        return instance.mainView;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_start_anim, this);
        customerNicknameView = findViewById(R.id.tvCustomerNickname);
        mainNicknameView = findViewById(R.id.tvMainNickname);
        mainAvatarView = findViewById(R.id.ivMainAvatar);
        customerAvatarView = findViewById(R.id.ivCustomerAvatar);
        mainView = findViewById(R.id.viewMain);
        svgaView = findViewById(R.id.svgaFrame);
        customerView = findViewById(R.id.viewCustomer);

        // Main side slides in from the start edge, pauses, then slides back out
        ObjectAnimator mainEnterAnim = ObjectAnimator.ofFloat(
                mainView,
                "translationX",
                My.Device.isRtl() ? My.Device.dpToPixels(218) : -My.Device.dpToPixels(218), 0);
        // Each side runs 1200 ms in, pauses 600 ms through the exit's start delay, then runs 1200
        // ms out, so a run lasts 3 s in total. The 218dp offset is negated for RTL, so the main
        // side enters from the start edge either way.
        mainEnterAnim.setDuration(1200);
        mainEnterAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator mainExitAnim = ObjectAnimator.ofFloat(
                mainView,
                "translationX",
                0,
                !My.Device.isRtl() ? -My.Device.dpToPixels(218) : My.Device.dpToPixels(218));
        mainExitAnim.setDuration(1200);
        mainExitAnim.setStartDelay(600);
        mainExitAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mainAnimator = new AnimatorSet();
        mainAnimator.playSequentially(mainEnterAnim, mainExitAnim);
        mainAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each side becomes visible only when its set starts and is hidden when the set
                // ends, so it stays out of the layout between runs.
                getMainView(LivePKStartAnimView.this).setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getMainView(LivePKStartAnimView.this).setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Customer side slides in from the end edge of the screen and back out
        int screenWidth = My.Device.getScreenWidth();
        // translationX runs from screenWidth to screenWidth − 226dp. For example, on a 1080 px
        // screen where 226dp is 678 px, it runs from 1080 to 402, and for RTL both signs flip. The
        // exit animator reverses the same pair. The width is read once here, so later size changes
        // don't reach these animators.
        ObjectAnimator customerEnterAnim = ObjectAnimator.ofFloat(customerView, "translationX",
                My.Device.isRtl() ? -screenWidth : screenWidth, My.Device.isRtl() ? -screenWidth + My.Device.dpToPixels(226) : screenWidth - My.Device.dpToPixels(226));
        customerEnterAnim.setDuration(1200);
        customerEnterAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator customerExitAnim = ObjectAnimator.ofFloat(customerView, "translationX", My.Device.isRtl() ? -screenWidth + My.Device.dpToPixels(226) : screenWidth - My.Device.dpToPixels(226), My.Device.isRtl() ? -screenWidth : screenWidth);
        customerExitAnim.setDuration(1200);
        customerExitAnim.setStartDelay(600);
        customerExitAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        customerAnimator = new AnimatorSet();
        customerAnimator.playSequentially(customerEnterAnim, customerExitAnim);
        customerAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                getCustomerView(LivePKStartAnimView.this).setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getCustomerView(LivePKStartAnimView.this).setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public LivePKStartAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * end() jumps a running set to its final values and fires onAnimationEnd, which leaves that
     * side GONE. Hiding the SVGA view makes the next showPkInfo() load the effect again.
     */
    public void reset() {
        if (customerAnimator != null)
            customerAnimator.end();
        if (mainAnimator != null)
            mainAnimator.end();
        svgaView.stopAnimation();
        svgaView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void showPkInfo(int uid, MultiPkInfo multiPkInfo) {
        // Missing data, or any user count other than exactly two, leaves the view unchanged.
        if (multiPkInfo != null && multiPkInfo.getUser_list() != null && multiPkInfo.getUser_list().size() == 2) {
            setVisibility(VISIBLE);
            // If an effect is already showing, the call skips reloading it but still refills the
            // names and starts the slides.
            if (svgaView.getVisibility() == GONE) {
                svgaView.setVisibility(VISIBLE);
                try {
                    SVGAParser parser = new SVGAParser(getContext());
                    // The parse result arrives through this callback. onComplete wraps it in a
                    // drawable and starts playback, and onError hides the view. A malformed URL
                    // throws before this point and is caught below.
                    parser.decodeFromURL(new URL("http://cdn.example/pkbattle.svga"), new SVGAParser.ParseCompletion() {

                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoItem) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoItem);
                            getSvgaView(LivePKStartAnimView.this).setImageDrawable(drawable);
                            getSvgaView(LivePKStartAnimView.this).startAnimation();
                        }

                        @Override
                        public void onError() {
                            getSvgaView(LivePKStartAnimView.this).setVisibility(GONE);
                        }
                    });
                    // Playback begins only in the parse callback's onComplete, so a callback set
                    // here is already in place when the effect finishes and hides the view.
                    svgaView.setCallback(new SVGACallback() {
                        @Override
                        public void onStep(int i, double v) {

                        }

                        @Override
                        public void onFinished() {
                            getSvgaView(LivePKStartAnimView.this).setVisibility(GONE);
                        }

                        @Override
                        public void onPause() {

                        }
                    });
                } catch (Exception ignore) {
                    svgaView.setVisibility(GONE);
                }
            }
            // The given user is always shown on the main side
            if (uid == multiPkInfo.getUser_list().get(0).getUid()) {
                mainNicknameView.setText(multiPkInfo.getUser_list().get(0).getNickname());
                customerNicknameView.setText(multiPkInfo.getUser_list().get(1).getNickname());
                Glide.with(getContext()).load(multiPkInfo.getUser_list().get(0).getAvatar()).circleCrop().into(mainAvatarView);
                Glide.with(getContext()).load(multiPkInfo.getUser_list().get(1).getAvatar()).circleCrop().into(customerAvatarView);
            } else {
                mainNicknameView.setText(multiPkInfo.getUser_list().get(1).getNickname());
                customerNicknameView.setText(multiPkInfo.getUser_list().get(0).getNickname());
                Glide.with(getContext()).load(multiPkInfo.getUser_list().get(1).getAvatar()).circleCrop().into(mainAvatarView);
                Glide.with(getContext()).load(multiPkInfo.getUser_list().get(0).getAvatar()).circleCrop().into(customerAvatarView);
            }
            // Both sets start together, so the two sides enter and leave in step.
            customerAnimator.start();
            mainAnimator.start();
        }
    }
}
