/*
 * Login landing screen. It shows endlessly scrolling picture columns, policy text with clickable
 * terms and privacy links, and buttons for Google, Facebook, email and ID login. The email and ID
 * buttons post a LoginArgsHolder on the default EventBus. The Google and Facebook buttons take an
 * IAuthorize from AuthProviders, show the activity's progress indicator, and wait for a result. An
 * AccountRequest2 result passes a token to ActivityLogin2, and an Integer 0 hides the progress
 * indicator. The chosen authorizer is kept so that onActivityResult can forward results to it.
 */
package com.daltador.alive.ui.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.rest.request.AccountRequest2;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.BannerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.intents.Browser2Intent;

import events.LoginArgsHolder;

import app.auth.AuthProviders;

import app.throttle.ThrottleGuard;

import app.common.LogFacade;

import app.vocab.spans.LinkSpan;

public class LoginReadyFragment extends ViewFragmentBase implements View.OnClickListener {
    private VideoView videoView;
    private View llCustomShow;
    private View llCustomShow1;
    private View llCustomShow2;
    private View llCustomShow3;
    private View llCustomShow4;
    private View viewFacebook;
    private View viewGoogle;
    private View viewEmail;
    private View viewId;
    private View viewOtherLogin;
    private View viewOtherId;
    private TextView tvAbout;
    private CheckBox cbPolicy;
    private FrameLayout bannerContainer;
    /**
     * Holds the authorizer picked by the most recent Google or Facebook click. It is null until
     * one of those buttons is used.
     */
    private IAuthorize authorize;
    private BannerController liveDialog;
    /**
     * Holds the running column animators, which repeat forever, so they can be cancelled.
     */
    private final List<ObjectAnimator> columnAnimators = new ArrayList<>();

    /**
     * Cancels first and then clears, so the list only ever holds animators started by the latest
     * startAnimations call.
     */
    private void cancelColumnAnimators() {
        for (ObjectAnimator columnAnimator : columnAnimators) {
            columnAnimator.cancel();
        }
        columnAnimators.clear();
    }

    private void startAnimations() {
        // Cancels any earlier animators first, so repeated calls don't stack several animations on
        // the same columns.
        cancelColumnAnimators();
        List<View> views = new ArrayList<>();
        views.add(llCustomShow1);
        views.add(llCustomShow2);
        views.add(llCustomShow3);
        views.add(llCustomShow4);

        llCustomShow.setVisibility(View.VISIBLE);
        float screenWidth = My.Device.getScreenWidthDp();

        // Scales only above 361dp. For example, a 411dp screen gives a scale of 411/360 ≈ 1.14,
        // while 360dp and 361dp screens stay at scale 1.
        if (screenWidth > 361) {
            llCustomShow.setScaleX(screenWidth / 360.0f);
            llCustomShow.setScaleY(screenWidth / 360.0f);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(llCustomShow, "alpha", 0.0f, 1.0f);
        animator.setDuration(1200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();

        for (int i = 0; i < views.size(); i++) {
            // Even-indexed columns slide down 902dp and odd-indexed ones slide up: index 0 down, 1
            // up, 2 down, 3 up. Each lasts 5000ms and restarts from 0 on every repeat.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(views.get(i), "translationY", 0.0f, (i%2==0?1:-1)*My.Device.dpToPixels(902));
            objectAnimator.setDuration(5000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            columnAnimators.add(objectAnimator);
            objectAnimator.start();
        }

    }


    /**
     * The span and view arguments are ignored; the method only fits the LinkSpan listener shape.
     * The URL comes from ShareSettingHelper.
     */
    private void openTerms(LinkSpan span, View v) {
        openWebPage(ShareSettingHelper.getInstance().getTerms(), null, ContextHelper.getString(R.string.terms_of_service));
    }

    private void openPrivacy(LinkSpan span, View v) {
        openWebPage(ShareSettingHelper.getInstance().getPrivacy(), null, ContextHelper.getString(R.string.privacy_policy));
    }

    private void openWebPage(String url, String postData, String title) {
        // No POST data is sent for either link. The page language comes from the current account
        // session.
        Browser2Intent.launch(
                url,
                postData,
                title,
                getActivity(),
                LanguageUtils.getUserLanguage(this.getAccountSession())
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_ready;
    }

    @Override
    protected void onViewReady() {
        // A space is appended to the localized text. Each link is found with indexOf, and its span
        // runs from start to start plus the phrase length, so a phrase found at offset 10 with 12
        // characters covers 10 to 22. A phrase that isn't found gets no span.
        String term = ContextHelper.getString(R.string.facade_create_register_info) + " ";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(term);
        String terms = ContextHelper.getString(R.string.terms_of_use);
        int start = term.indexOf(terms);
        int end = start + terms.length();
        if (start != -1) {
            LinkSpan linkSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            linkSpan.setListener(this::openTerms);
            spannableStringBuilder.setSpan(
                    linkSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        String mTerms = ContextHelper.getString(R.string.privacy_policy);
        start = term.indexOf(mTerms);
        end = start + mTerms.length();
        if (start != -1) {
            LinkSpan clickFeedbackSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            clickFeedbackSpan.setListener(this::openPrivacy);
            spannableStringBuilder.setSpan(
                    clickFeedbackSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // Installed so that touches on tvAbout reach the LinkSpans set above.
        tvAbout.setMovementMethod(SpanLinkMovementMethod.getInstance());
        tvAbout.setText(spannableStringBuilder);

        // The columns start animating once the text is built.
        startAnimations();
    }

    /**
     * Looks up the views and wires the click listeners. The policy box starts checked unless
     * SaveGlobalHelper reports that the first must-read step still applies.
     */
    @Override
    protected void initControls(View v) {
        tvAbout = (TextView) v.findViewById(R.id.tvAbout);
        videoView = (VideoView) v.findViewById(R.id.videoView);
        llCustomShow = v.findViewById(R.id.llCustomShow);
        llCustomShow1 = v.findViewById(R.id.llCustomShow1);
        llCustomShow2 = v.findViewById(R.id.llCustomShow2);
        llCustomShow3 = v.findViewById(R.id.llCustomShow3);
        llCustomShow4 = v.findViewById(R.id.llCustomShow4);
        viewGoogle = v.findViewById(R.id.viewGoogle);
        viewFacebook = v.findViewById(R.id.viewFacebook);
        viewEmail = v.findViewById(R.id.viewEmail);
        viewId = v.findViewById(R.id.viewId);
        viewOtherLogin = v.findViewById(R.id.viewOtherLogin);
        viewOtherId = v.findViewById(R.id.viewOtherId);
        bannerContainer = (FrameLayout) v.findViewById(R.id.bannerContainer);
        cbPolicy = (CheckBox) v.findViewById(R.id.cbPolicy);
        cbPolicy.setOnClickListener(this);
        cbPolicy.setChecked(!SaveGlobalHelper.getInstance().isFirstMustRead());
        viewGoogle.setOnClickListener(this);
        viewFacebook.setOnClickListener(this);
        viewEmail.setOnClickListener(this);
        viewId.setOnClickListener(this);
        viewOtherId.setOnClickListener(this);

        // A special channel shows Google and the other-login row and hides the ID button; other
        // channels do the reverse. Facebook and email visibility are left as the layout sets them.
        if (ChannelUtil.isSpecialChannel()) {
            viewGoogle.setVisibility(View.VISIBLE);
            viewId.setVisibility(View.GONE);
            viewOtherLogin.setVisibility(View.VISIBLE);
        } else {
            viewGoogle.setVisibility(View.GONE);
            viewId.setVisibility(View.VISIBLE);
            viewOtherLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Results are forwarded only once a Google or Facebook click has set an authorizer.
        if (authorize != null) {
            authorize.onActivityResult(requestCode, responseCode, intent);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewEmail) {
            // Email and ID choices post a LoginArgsHolder through EventBus.getDefault().post instead of calling the
            // activity.
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email));

        } else if (id == R.id.viewId || id == R.id.viewOtherId) {
            // The ID button and the other-ID button both open the ID login page.
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLogin));
        } else if (id == R.id.viewGoogle) {
            // Google clicks are ignored outside the special channel, which matches the button
            // being hidden there in initControls.
            if (!ChannelUtil.isSpecialChannel()) {
                return;
            }

            // The throttle check comes before the progress indicator, so a throttled tap changes
            // nothing on screen.
            if (ThrottleGuard.isThrottled()) {
                return;
            }

            if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase)
                ((ActivityAppCompatBase) getActivity()).progress(true);
            AdjustUtils.trackEvent(AdjustUtils.gpLoginRequest);

            // Each click replaces the stored authorizer and gives it a fresh listener that
            // resolves the activity at callback time.
            authorize = AuthProviders.getInstance().getGoogleAuthorizer();

            authorize.setSocialListener(new IAuthSocialListener() {
                @Override
                public Activity getActivity() {
                    return LoginReadyFragment.this.getActivity();
                }

                @Override
                public void onSocialResult(Class forClass, int whatResult, Object result) {
                    // An AccountRequest2 sends its auth token only when the host is an
                    // ActivityLogin2. An Integer 0 hides the progress indicator, and any other
                    // integer leaves it showing.
                    if (result instanceof AccountRequest2) {
                        AccountRequest2 accountRequest = (AccountRequest2) result;
                        if (getActivity() != null && getActivity() instanceof ActivityLogin2) {
                            LogFacade.log("GoogleToken", "token received");
                            ((ActivityLogin2) getActivity()).onAccessTokenReceived(accountRequest.getAuthToken());
                        }
                    } else if (result instanceof Integer) {
                        if (((Integer) result).intValue() == 0) {
                            if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase)
                                ((ActivityAppCompatBase) getActivity()).progress(false);
                        }
                    }

                }
            });
        } else if (id == R.id.viewFacebook) {
            // Same flow as Google, but with no channel check. On success it passes getAccessToken
            // to onWebTokenReceived instead of the auth token to onAccessTokenReceived.
            if (ThrottleGuard.isThrottled()) {
                return;
            }
            LogUtils.verbose("facebook", "login click");
            if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase)
                ((ActivityAppCompatBase) getActivity()).progress(true);
            AdjustUtils.trackEvent(AdjustUtils.fbLoginRequest);

            authorize = AuthProviders.getInstance().getFacebookAuthorizer();

            authorize.setSocialListener(new IAuthSocialListener() {
                @Override
                public Activity getActivity() {
                    return LoginReadyFragment.this.getActivity();
                }

                @Override
                public void onSocialResult(Class forClass, int whatResult, Object result) {
                    LogUtils.verbose("facebook", "login onListeningAuthorize");
                    if (result instanceof AccountRequest2) {
                        LogUtils.verbose("facebook", "login onListeningAuthorize111");
                        AccountRequest2 accountRequest = (AccountRequest2) result;
                        if (getActivity() != null && getActivity() instanceof ActivityLogin2) {
                            LogUtils.verbose("facebook", "login settoken");

                            ((ActivityLogin2) getActivity()).onWebTokenReceived(accountRequest.getAccessToken());

                        }
                    } else if (result instanceof Integer) {
                        LogUtils.verbose("facebook", "login onListeningAuthorize222");
                        if (((Integer) result).intValue() == 0) {
                            LogUtils.verbose("facebook", "login onListeningAuthorize code=0");
                            if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase)
                                ((ActivityAppCompatBase) getActivity()).progress(false);
                        }

                    }
                }
            });
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The column animators repeat forever, so they are cancelled here to stop them. The video
        // is stopped only when it reports that it can pause.
        cancelColumnAnimators();
        if(liveDialog!=null){liveDialog.stopAutoPlay();}

        if (videoView.canPause()) {
            videoView.stopPlayback();
        }
    }
}
