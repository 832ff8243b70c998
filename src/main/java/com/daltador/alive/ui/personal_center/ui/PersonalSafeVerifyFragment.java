package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.rest.request.AccountRequest2;
import com.daltador.alive.ui.activities.ActivityDeleteAccount;
import com.daltador.alive.ui.activities.ActivityFaceCertification;
import com.daltador.alive.ui.activities.ActivityFaceInfo;
import com.daltador.alive.ui.activities.ActivityVideoInReview;
import com.daltador.alive.ui.activities.ActivityVideoRecord;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MedalAddSuccessDialog;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSafeVerifyPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.OtherVerifyItem;
import com.daltador.alive.ui.personal_center.view.SafeVerifyItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.HPVerifyProgress;

import app.auth.AuthProviders;
import app.fragment.factory.NavigatorListener;
import app.intents.BrowserIntent;
import app.profile.view.BindView;
import app.profile.view.RecordView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows an account's security verification state (phone, email, password, video, face and linked
 * social accounts) and routes each item to the screen or sign-in flow that changes it. onViewReady
 * wires the listeners, creates a PersonalSafeVerifyPresent with this fragment as its view, and
 * then calls hideRecord on the presenter stored through setPresenter. Results come back through
 * onModuleFetched, which fills the cached fields and item states, and through showBindList and
 * setBindCount for social links. Screens launched for results with codes 11 and 12 call
 * hideContent on success, the same call made when the account changes. Social sign-in results are
 * forwarded to the active IAuthorize.
 */
public class PersonalSafeVerifyFragment extends ViewFragmentBase implements BindView, View.OnClickListener,
        OtherVerifyItem.OnVerifyClickListener, SafeVerifyItem.VerifyClickListener {

    private ImageView backView;
    private SafeVerifyItem phoneItem;
    private SafeVerifyItem emailItem;
    private SafeVerifyItem passwordItem;
    private SafeVerifyItem videoItem;
    private ImageView tipIcon;
    private ImageView trustIcon;
    private SubItemMenu deleteAccountMenu;
    private OtherVerifyItem facebookItem;
    private OtherVerifyItem googleItem;
    private TextView faceStatusText;
    private HPVerifyProgress verifyProgress;
    private ImageView certificationIcon;
    private TextView actionText;
    private TextView trustScoreText;
    private TextView safeUserText;
    /**
     * Set in onViewReady and used by the phone and email intents; it stays null if the view never
     * became ready.
     */
    private FragmentActivity hostActivity;
    /**
     * Most recently chosen social authorizer; onActivityResult forwards every result to it so its
     * sign-in can finish.
     */
    private IAuthorize authorize;
    /**
     * Assigned only through setPresenter and setSafeVerifyPresenter. Clicks, results and account
     * changes all call into it, so it must be set before any of them run.
     */
    private RecordView safeVerifyPresenter;
    /**
     * The binding flags and contact fields below are filled only by a successful onModuleFetched,
     * and keep their defaults (false or null) until then.
     */
    private boolean mobileBound;
    private boolean emailBound;
    private boolean passwordSet;
    /**
     * Zone and number joined without a plus sign, as passed to the phone screen.
     */
    private String fullMobile;
    private String mobileZone;
    private String mobileNumber;
    private String email;
    /**
     * After each successful fetch this is the negation of passwordSet; both exist because
     * different intents take one or the other.
     */
    private boolean passwordUnset;
    private UserSelfModule.SelfBean.UserFaceBean faceInfo;
    /**
     * True exactly when the last successful fetch carried a non-null user_face, which is also what
     * faceInfo holds.
     */
    private boolean faceVerified;
    /**
     * Null when the user has no video certification record, which selects a different branch in
     * requestVideoVerifyPermissions.
     */
    private VideoListModule.ListBean videoRecord;
    private UserSelfModule.SelfBean.CertificationBean certification;

    private Intent emailVerifyIntent(Activity activity) {
        // Mode 1 opens the email variant. The AtomicBoolean is true when no email is bound yet,
        // and passwordUnset tells the screen whether a password exists.
        return ActivityPhone.newIntent(hostActivity, 1, email, new AtomicBoolean(!emailBound), passwordUnset);
    }

    private Intent passwordSettingIntent(Activity activity) {
        // The flag is true when the account has no password, so the setting screen can choose
        // between creating and changing one.
        return ActivitySetting.createPasswordIntent(getContext(), !passwordSet);
    }

    private void showHelpDialog(String url, String name) {
        // Opens the help page in a browser with the given title, in the current session's user
        // language.
        BrowserIntent.launch(url, null, name, getActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }


    public void setSafeVerifyPresenter(RecordView presenter) {
        safeVerifyPresenter = presenter;
        // Registering on the fragment lifecycle delivers its events to the presenter.
        // LifecycleRegistry also replays the events up to the current state for a newly added
        // observer, so a presenter added late still receives ON_CREATE.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void showBindList(UserBindListModule module) {
        // A null list changes nothing. Items are only ever switched on here, and onViewReady is
        // where they start off.
        if (module.getList() != null) {
            for (UserBindListModule.ListBean listBean : module.getList()) {
                // TWO_WAY marks the Google item and ONE_WAY the Facebook item, the same mapping
                // used by setBindCount and the sign-in listeners.
                if (listBean.getType() == RelationsType.TWO_WAY.getValue()) {
                    googleItem.setVerified(true);
                }
                if (listBean.getType() == RelationsType.ONE_WAY.getValue()) {
                    facebookItem.setVerified(true);
                }
            }
        }

    }


    @Override
    public void onVerifyClick(OtherVerifyItem item) {
        int id = item.getId();
        // Each branch replaces authorize, so only the latest chosen provider receives forwarded
        // activity results.
        if (id == R.id.viewBindFaceBook) {
            //绑定facebook账号
            authorize = AuthProviders.getInstance().getFacebookAuthorizer();
            authorize.setSocialListener(new IAuthSocialListener() {
                @Override
                public Activity getActivity() {
                    return PersonalSafeVerifyFragment.this.getActivity();
                }

                @Override
                public void onSocialResult(Class type, int requestCode, Object result) {
                    // Results that are not an AccountRequest2 are ignored, so no bind request is
                    // made.
                    if (result instanceof AccountRequest2) {
                        AccountRequest2 request = (AccountRequest2) result;
                        // Facebook binds with the access token under ONE_WAY.
                        safeVerifyPresenter.showRecord(RelationsType.ONE_WAY.getValue(), request.getAccessToken());
                    }
                }
            });
        } else if (id == R.id.viewBindGoogle) {
            //绑定google账号
            authorize = AuthProviders.getInstance().getGoogleAuthorizer();
            authorize.setSocialListener(new IAuthSocialListener() {
                @Override
                public Activity getActivity() {
                    return PersonalSafeVerifyFragment.this.getActivity();
                }

                @Override
                public void onSocialResult(Class type, int requestCode, Object result) {
                    if (result instanceof AccountRequest2) {
                        AccountRequest2 request = (AccountRequest2) result;
                        // Google binds with the auth token under TWO_WAY, a different token getter
                        // than Facebook.
                        safeVerifyPresenter.showRecord(RelationsType.TWO_WAY.getValue(), request.getAuthToken());
                    }
                }
            });
        }

    }

    @Override
    public void onVerifyClick(SafeVerifyItem item) {
        int id = item.getId();

        // Phone opens mode 0 with request code 11, and email opens mode 1 with request code 12;
        // both codes are matched in onActivityResult. Password setting is started without a
        // result, so returning from it does not trigger hideContent. Video goes through the status
        // and permission checks.
        if (id == R.id.sviPhone) {
            //手机号验证
            startActivityForResult(ActivityPhone.newModifyIntent(hostActivity, 0,
                    fullMobile, new AtomicBoolean(!mobileBound), passwordUnset, mobileZone, mobileNumber), 11);
        } else if (id == R.id.sviEmail) {
            //邮箱验证
            startSceneActivityForResultFromFunction(12, this::emailVerifyIntent);
        } else if (id == R.id.sviSetPassword) {
            //设置密码
            startActivityFromFunction(this::passwordSettingIntent);
        } else if (id == R.id.sviVideoVerify) {
            //视频认证
            requestVideoVerifyPermissions();
        }

    }

    @Override
    public void setBindCount(int type) {
        if (type == RelationsType.TWO_WAY.getValue()) {
            // Lets the presenter mark a single provider as linked after a bind succeeds, without
            // reloading the full list.
            googleItem.setVerified(true);
        }
        if (type == RelationsType.ONE_WAY.getValue()) {
            facebookItem.setVerified(true);
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        // The presenter call depends on safeVerifyPresenter already being set; the same call
        // follows successful phone and email results.
        safeVerifyPresenter.hideContent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_safe_verify;
    }

    @Override
    protected void onViewReady() {
        hostActivity = getActivity();
        // With no activity or no session, the method returns before any listener is wired or
        // presenter created, leaving the screen inert.
        if (hostActivity == null) return;
        if (getAccountSession() == null) return;

        // Start with email and password summaries hidden and both social items unverified, until
        // bind data arrives.
        emailItem.setSummaryVisible(false);
        passwordItem.setSummaryVisible(false);
        googleItem.setVerified(false);
        facebookItem.setVerified(false);

        backView.setOnClickListener(this::onBackClicked);
        actionText.setOnClickListener(this);
        phoneItem.setVerifyClickListener(this);
        emailItem.setVerifyClickListener(this);
        passwordItem.setVerifyClickListener(this);
        videoItem.setVerifyClickListener(this);
        facebookItem.setOnVerifyClickListener(this);
        googleItem.setOnVerifyClickListener(this);
        tipIcon.setOnClickListener(this);
        deleteAccountMenu.setOnClickListener(this);

        // The fragment is passed as the view; the presenter reaches safeVerifyPresenter only by
        // way of setPresenter, and the next line relies on that having happened.
        new PersonalSafeVerifyPresent(this, getAccount());
        safeVerifyPresenter.hideRecord();
    }

    @Override
    public void onModuleFetched(BaseModule module) {
        // Failed responses leave every field and item as it was.
        if (HttpStatusHelp.isSuccess(module)) {
            // The cast assumes the module came from the user-self request; any other BaseModule
            // subtype would throw ClassCastException.
            UserSelfModule moduleData = (UserSelfModule) module;
            UserSelfModule.SelfBean selfBean = moduleData.getSelf();
            UserSelfModule.SelfBean.BindingBean bindingBean = selfBean.getBinding();
            certification = selfBean.getCertification();

            mobileBound = bindingBean.isIs_mobile();
            emailBound = bindingBean.isIs_email();
            // For zone "44" and mobile "7000", fullMobile becomes "447000", while the phone item
            // later shows "+447000".
            fullMobile = bindingBean.getZone() + bindingBean.getMobile();
            mobileZone = bindingBean.getZone();
            mobileNumber = bindingBean.getMobile();
            email = bindingBean.getEmail();
            passwordSet = selfBean.isIs_password();
            passwordUnset = !passwordSet;
            int scoreMobile = bindingBean.getScore_mobile();
            int scoreEmail = bindingBean.getScore_email();
            int scoreCertification = bindingBean.getScore_idcard();
            int scoreVideo = bindingBean.getScore_video();
            int totalScores = bindingBean.getScore();

            //总体认证进度
            verifyProgress.setProgress(totalScores, 280);
            // Formats the total score into trust_score_format for the header text.
            trustScoreText.setText(String.format(ContextHelper.getString(R.string.trust_score_format), totalScores));

            //手机号验证进度
            phoneItem.setSummary(String.format(ContextHelper.getString(R.string.add_point_format), scoreMobile));
            //邮箱验证进度
            emailItem.setSummary(getResources().getString(R.string.verified));
            //设置密码
            passwordItem.setSummary(getResources().getString(R.string.account_set_password));
            //视频认证
            videoItem.setSummary(String.format(ContextHelper.getString(R.string.add_point_format), scoreVideo));

            //人脸认证
            faceInfo = selfBean.getUser_face();
            // faceVerified and the status text follow whether user_face is present; faceInfo above
            // holds the same value.
            if (selfBean.getUser_face() != null) {
                faceVerified = true;
                faceStatusText.setText(ContextHelper.getString(R.string.verified2));
                faceStatusText.setTextColor(ContextHelper.getColor(R.color.lrp_blue29));
            } else {
                faceVerified = false;
                faceStatusText.setText(ContextHelper.getString(R.string.not_verified2));
                faceStatusText.setTextColor(ContextHelper.getColor(R.color.lrp_gray44));
            }

            //用户手机是否认证
            if (!mobileBound) {
                // An unbound phone shows not_verified2; a bound one shows the number with a plus
                // prefix.
                phoneItem.setVerifyStatus(false);
                phoneItem.setVerifyText(ContextHelper.getString(R.string.not_verified2));
            } else {
                phoneItem.setVerifyStatus(true);
                phoneItem.setVerifyText("+" + bindingBean.getZone() + bindingBean.getMobile());
            }

            //用户邮箱是否认证
            if (!emailBound) {
                emailItem.setVerifyStatus(false);
                emailItem.setVerifyText(ContextHelper.getString(R.string.not_verified2));
            } else {
                emailItem.setVerifyStatus(true);
                emailItem.setVerifyText(bindingBean.getEmail());
            }

            //用户密码设置情况
            if (!passwordSet) {
                // Both branches also overwrite the password summary set a few lines above, so the
                // earlier value never survives.
                passwordItem.setVerifyStatus(false);
                passwordItem.setVerifyText(ContextHelper.getString(R.string.account_not_set));
                passwordItem.setTitle(ContextHelper.getString(R.string.account_set_password));
                passwordItem.setSummary(ContextHelper.getString(R.string.account_set_password));
            } else {
                passwordItem.setVerifyStatus(true);
                passwordItem.setVerifyText("");
                passwordItem.setTitle(ContextHelper.getString(R.string.change_password));
                passwordItem.setSummary(ContextHelper.getString(R.string.change_password));
            }

            //用户视频认证是否提交过认证申请
            // 状态 【待审核 1  拒绝后重新提交 2  已通过 100 】
            videoRecord = selfBean.getUser_certification_video();
            // Status 1 shows the waiting text and 2 shows not_verified2. Only 100 turns the status
            // on, and any other value keeps the status off and leaves the text from before.
            if (videoRecord != null) {

                // The status is reset to off before the switch, so only status 100 turns it back
                // on.
                videoItem.setVerifyStatus(false);
                switch (videoRecord.getStatus()) {
                    case 1:
                        videoItem.setVerifyText(ContextHelper.getString(R.string.personal_certification_wait));
                        break;
                    case 2:
                        videoItem.setVerifyText(ContextHelper.getString(R.string.not_verified2));
                        break;
                    case 100:
                        videoItem.setVerifyStatus(true);
                        videoItem.setVerifyText(ContextHelper.getString(R.string.verified2));
                        break;
                }
            } else {
                videoItem.setVerifyStatus(false);
                videoItem.setVerifyText(ContextHelper.getString(R.string.not_verified2));
            }

        }
    }

    /**
     * Status 1 opens the review screen, status 2 starts the camera, audio and storage permission
     * chain, and a missing record starts an equivalent second chain. Status 100 or any other value
     * does nothing on click.
     */
    private void requestVideoVerifyPermissions() {
        if (videoRecord != null) {
            switch (videoRecord.getStatus()) {
                case 1:
                    startActivityFromFunction(ActivityVideoInReview::createReviewIntent);
                    break;
                case 2:
                    ProgramControllerHelper.getController().getPermissionExecutor()
                            .request(getActivity(), EPermission.CAMERA, this::onCameraPermission);
                    break;
            }
        } else {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getActivity(), EPermission.CAMERA, this::onCameraRecordPermission);
        }
    }

    /**
     * Each step requests the next permission only when this one was granted, so a refusal at any
     * step ends the chain without recording.
     */
    private void onCameraPermission(EPermission permission, boolean granted, boolean neverAsk) {
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getActivity(), EPermission.RECORD_AUDIO, this::onRecordAudioPermission);
        }
    }

    private void onRecordAudioPermission(EPermission permission, boolean granted, boolean neverAsk) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getActivity(), EPermission.STORAGE, this::onStoragePermission);
        }
    }

    private void onStoragePermission(EPermission permission, boolean granted, boolean neverAsk) {
        if (permission == EPermission.STORAGE && granted) {
            // The recording screen opens only after camera, audio and storage were all granted in
            // turn.
            startActivity(ActivityVideoRecord.createRecordIntent(getContext(), false));
        }
    }


    /**
     * Chain used when no video record exists; it mirrors the one above step by step and ends at
     * the same recording screen.
     */
    private void onCameraRecordPermission(EPermission permission, boolean granted, boolean neverAsk) {
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getActivity(), EPermission.RECORD_AUDIO, this::onAudioRecordPermission);
        }
    }

    private void onAudioRecordPermission(EPermission permission, boolean granted, boolean neverAsk) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getActivity(), EPermission.STORAGE, this::onStorageRecordPermission);
        }
    }

    private void onStorageRecordPermission(EPermission permission, boolean granted, boolean neverAsk) {
        if (permission == EPermission.STORAGE && granted) {
            // The same intent as the resubmission chain, so both paths open an identical recorder.
            startActivity(ActivityVideoRecord.createRecordIntent(getContext(), false));
        }
    }


    @Override
    protected void initControls(View view) {
        backView = view.findViewById(R.id.ivBack);
        phoneItem = view.findViewById(R.id.sviPhone);
        emailItem = view.findViewById(R.id.sviEmail);
        passwordItem = view.findViewById(R.id.sviSetPassword);
        videoItem = view.findViewById(R.id.sviVideoVerify);
        tipIcon = view.findViewById(R.id.ivTip);
        trustIcon = view.findViewById(R.id.ivTrustIcon);
        deleteAccountMenu = view.findViewById(R.id.simDelAccount);
        facebookItem = view.findViewById(R.id.viewBindFaceBook);
        googleItem = view.findViewById(R.id.viewBindGoogle);
        faceStatusText = view.findViewById(R.id.tvFaceStatus);
        verifyProgress = view.findViewById(R.id.viewProgress);
        certificationIcon = view.findViewById(R.id.ivCertification);
        actionText = view.findViewById(R.id.tvAction);
        trustScoreText = view.findViewById(R.id.tvTrustScore);
        safeUserText = view.findViewById(R.id.tvSafeUser);

        //人脸验证
        view.findViewById(R.id.viewFaceVerify).setOnClickListener(this);
        // The face row and its tip icon are both handled in onClick by id.
        view.findViewById(R.id.ivFaceTip).setOnClickListener(this);

        // The Google item is shown only on the special channel; Facebook stays visible on every
        // channel.
        if (ChannelUtil.isSpecialChannel()) {
            googleItem.setVisibility(View.VISIBLE);
        } else {
            googleItem.setVisibility(View.GONE);
        }

    }

    private void onBackClicked(View v) {
        // Back is ignored when there is no callback target.
        NavigatorListener navigatorListener = (NavigatorListener) getCallbackTarget();
        if (navigatorListener != null) {
            navigatorListener.onBack(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TagCont.TagLog.debug("or", this.getClass(), "requestCode = " + requestCode + ",resultCode = " + resultCode);
        // Every result goes to the authorizer first, whatever the request code, so a social
        // sign-in can complete alongside the checks below.
        if (authorize != null) {
            authorize.onActivityResult(requestCode, resultCode, data);
        }

        // Only RESULT_OK for the phone code reaches the presenter; cancelled results change
        // nothing.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            safeVerifyPresenter.hideContent();
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            //邮箱验证
            safeVerifyPresenter.hideContent();
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            // Code 13 gets the same handling, though no launch in this class uses it.
            safeVerifyPresenter.hideContent();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Both help icons open browser pages with URLs taken from ShareSettingHelper, each with
        // its own title.
        if (id == R.id.ivTip) {
            showHelpDialog(
                    ShareSettingHelper.getInstance().getAuthenticate(),
                    ContextHelper.getString(R.string.personal_settings_safe)
            );
        } else if (id == R.id.simDelAccount) {
            startActivityFromFunction(ActivityDeleteAccount::createIntent);
        } else if (id == R.id.viewFaceVerify) {
            // faceInfo is checked alongside faceVerified because faceInfoIntent reads its name and
            // ID card fields.
            if (faceVerified && faceInfo != null) {
                startActivityFromFunction(this::faceInfoIntent);
            } else {
                startActivityFromFunction(ActivityFaceCertification::createIntent);
            }
        } else if (id == R.id.ivFaceTip) {
            showHelpDialog(
                    ShareSettingHelper.getInstance().getFace(),
                    ContextHelper.getString(R.string.face_authentication)
            );
        } else if (id == R.id.tvAction) {
            // Passes mode 3 to the presenter.
            safeVerifyPresenter.setMode(3);
        }

    }

    private Intent faceInfoIntent(Activity activity) {
        // Reached only when faceInfo is non-null, as guarded in onClick.
        return ActivityFaceInfo.createIntent(activity, faceInfo.getName(), faceInfo.getIdcard());
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter that is not a RecordView throws ClassCastException here.
        setSafeVerifyPresenter((RecordView) presenter);
    }

    @Override
    public void onBindDone() {
        certificationIcon.setImageResource(R.drawable.ic_verify_complete_use);
        safeUserText.setTextColor(ContextHelper.getColor(R.color.lrp_red45));
        safeUserText.setText(ContextHelper.getString(R.string.verified_user));
        // The dialog is looked up by tag before it is added, so repeated onBindDone calls do not
        // stack duplicate medal dialogs.
        MedalAddSuccessDialog fragment = (MedalAddSuccessDialog) FragmentAddUtils
                .findFragmentByTag(getChildFragmentManager(), "dialog_medal_add_success");
        if (fragment == null) {
            MedalAddSuccessDialog dialog = MedalAddSuccessDialog.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                    dialog, "dialog_medal_add_success");
        }
    }
}
