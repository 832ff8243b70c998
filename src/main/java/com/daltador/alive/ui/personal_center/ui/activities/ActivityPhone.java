/*
 * Runs the phone and email binding flow, plus an identity-verification page, in one fragment
 * container with a title for each step. Type 0 means phone and 1 means email; any other type opens
 * identity verification. The launch extras pick the first page: a verify page when "Types" is
 * true, or the bound-info page when it is false. Later steps (change, enter code, email
 * verification) are added lazily by the show methods. Callers pass a shared transaction into these
 * methods, and each one caches its fragment and updates currentFragment. handleBack walks these
 * steps backward by comparing currentFragment with each cached field. Presenters are built over
 * fragments cast to view interfaces.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.SettingsParentFragment;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalChangePhonePresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalEnterPhonePresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalPhonePresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalVerifiedEmailPresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalVerifyPresent;

import app.profile.view.CountdownModuleView;
import app.profile.view.CountdownView;
import app.profile.view.InfoView;
import app.profile.view.ModuleLoadView;
import app.profile.view.ProfileView;
import app.profile.view.PromptView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.personal.phone.ChangePhoneFragment;
import app.personal.phone.EnterPhoneFragment;
import app.personal.phone.IdentityVerifyFragment;
import app.personal.phone.PhoneVerifyFragment;
import app.personal.phone.VerifiedEmailFragment;
import app.personal.phone.VerifiedPhoneFragment;

public class ActivityPhone extends HPLifecycleActivityBase implements View.OnClickListener, SettingsParentFragment.SettingsParentListener {
    private TextView titleView;
    private BaseAccountFragment currentFragment;
    private BaseAccountFragment phoneVerifyFragment;
    private BaseAccountFragment verifiedPhoneFragment;
    private BaseAccountFragment changePhoneFragment;
    private BaseAccountFragment enterPhoneFragment;
    private BaseAccountFragment verifiedEmailFragment;
    private BaseAccountFragment identityVerifyFragment;
    /**
     * Held so handleBack can cancel the code step; it is set whenever the enter-code fragment is
     * created.
     */
    private PromptView enterPhonePresenter;
    private int type;
    /**
     * Read from the boolean "Types" extra. It chooses the verify path over the bound-info path,
     * and it decides where back leads from the email-verification step.
     */
    private boolean verifyType;
    private boolean needPassword;
    private FullScreenProgressImpl progress;
    private String mobileOrEmail;
    private String code;
    private String phone;

    /**
     * The AtomicBoolean's value is copied once, when the intent is built. A null leaves out
     * "Types", which is read as false and so opens the bound-info page.
     */
    public static Intent newIntent(Context context, int type, String verifyText, AtomicBoolean verifyType, boolean beforeBind) {
        Intent intent = new Intent(context, ActivityPhone.class);
        intent.putExtra("Type", type);
        intent.putExtra("PersonalMobileOrEmail", verifyText);
        intent.putExtra("NeedPassword", beforeBind);
        if (verifyType != null) {
            intent.putExtra("Types", verifyType.get());
        }
        return intent;
    }

    /**
     * Like newIntent, but also passes Code and Phone, which the bound-info and change fragments
     * receive.
     */
    public static Intent newModifyIntent(Context context, int type, String verifyText
            , AtomicBoolean verifyType, boolean beforeBind, String code, String phone) {
        Intent intent = new Intent(context, ActivityPhone.class);
        intent.putExtra("Type", type);
        intent.putExtra("PersonalMobileOrEmail", verifyText);
        intent.putExtra("NeedPassword", beforeBind);
        intent.putExtra("Code", code);
        intent.putExtra("Phone", phone);
        if (verifyType != null) {
            intent.putExtra("Types", verifyType.get());
        }
        return intent;
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (progress == null) {
            progress = new FullScreenProgressImpl(this);
        }
        return progress;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_personal_setting_group);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        titleView = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(this);
        // Missing extras default to type 0 (phone), not verifying, and no password step.
        type = getIntent().getIntExtra("Type", 0);
        verifyType = getIntent().getBooleanExtra("Types", false);
        needPassword = getIntent().getBooleanExtra("NeedPassword", false);
        mobileOrEmail = getIntent().getStringExtra("PersonalMobileOrEmail");
        code = getIntent().getStringExtra("Code");
        phone = getIntent().getStringExtra("Phone");

        currentFragment = (BaseAccountFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        switch (type) {
            case 0:
            case 1:
                // The verify page gets needPassword. Its presenter is given the fragment as a
                // ProfileView along with the account, and no reference to the presenter is kept
                // here.
                if (verifyType) {
                    titleView.setText(type == 0 ? R.string.personal_settings_verify_phone : R.string.personal_settings_verify_email);
                    if (phoneVerifyFragment == null) {
                        currentFragment = phoneVerifyFragment = PhoneVerifyFragment.newInstance(type, needPassword);
                    }
                    new PersonalPhonePresenter((ProfileView) phoneVerifyFragment, getAccount());
                } else {
                    titleView.setText(type == 0 ? R.string.fragment_bound_mobile_number : R.string.fragment_bound_email);
                    if (verifiedPhoneFragment == null) {
                        verifiedPhoneFragment = VerifiedPhoneFragment.newInstance(type, mobileOrEmail, code, phone);
                    }
                    currentFragment = verifiedPhoneFragment;
                }
                break;

            // Any type other than 0 or 1 opens identity verification, regardless of verifyType.
            default:
                titleView.setText(R.string.verification_details);
                if (identityVerifyFragment == null) {
                    identityVerifyFragment = IdentityVerifyFragment.newInstance();
                }
                new PersonalVerifyPresent((InfoView) identityVerifyFragment);
                currentFragment = identityVerifyFragment;
                break;
        }
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
    }

    /**
     * Stores the current environment's account id when one exists. Any exception is logged and not
     * rethrown, so closing settings cannot crash this screen.
     */
    @Override
    public void onSettingsClosed() {
        try {
            UserSessionContext environment = getEnvironment();
            if (environment != null) {
                CurrentSession.storeAccountId(environment.getAccountId());
            }
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Only ivBack registers this listener, so every click means back.
     */
    @Override
    public void onClick(View v) {
        handleBack();
    }

    /**
     * Example for the phone bound path: from enter-code, back cancels the presenter and shows
     * change; from change, back shows bound info; from bound info, back finishes. The
     * email-verification step returns to the verify page when verifyType is true, and to change
     * otherwise. The entry pages finish the activity directly.
     */
    private void handleBack() {
        if (currentFragment == phoneVerifyFragment) {
            finishWithTransition();
        } else if (currentFragment == verifiedPhoneFragment) {
            finishWithTransition();
        } else if (currentFragment == changePhoneFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            closeCurrentFragment(transaction);
            returnToBoundInfo(transaction);
        } else if (currentFragment == enterPhoneFragment) {
            enterPhonePresenter.cancel();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            closeCurrentFragment(transaction);
            returnToChangePhone(transaction);
        } else if (currentFragment == verifiedEmailFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            closeCurrentFragment(transaction);
            if (verifyType) {
                returnToVerify(transaction);
            } else {
                returnToChangePhone(transaction);
            }
        } else if (currentFragment == identityVerifyFragment) {
            finishWithTransition();
        }
    }

    /**
     * Hides rather than removes, so each cached fragment keeps its state for when it is shown
     * again.
     */
    public void closeCurrentFragment(FragmentTransaction transaction) {
        transaction.hide(currentFragment);
    }

    /**
     * Assumes showChangePhone created changePhoneFragment earlier.
     */
    public void returnToChangePhone(FragmentTransaction transaction) {
        titleView.setText(type == 0 ? R.string.change_mobile_number : R.string.change_email);
        FragmentAddUtils.showFragmentToActivity(transaction, changePhoneFragment);
        currentFragment = changePhoneFragment;
    }

    public void returnToBoundInfo(FragmentTransaction transaction) {
        titleView.setText(type == 0 ? R.string.fragment_bound_mobile_number : R.string.fragment_bound_email);
        FragmentAddUtils.showFragmentToActivity(transaction, verifiedPhoneFragment);
        currentFragment = verifiedPhoneFragment;
    }

    /**
     * Always sets the email verification title, whatever the type.
     */
    public void returnToVerify(FragmentTransaction transaction) {
        titleView.setText(R.string.personal_settings_verify_email);
        FragmentAddUtils.showFragmentToActivity(transaction, phoneVerifyFragment);
        currentFragment = phoneVerifyFragment;
    }

    /**
     * On first use, the fragment is created from the launch values, added with no tag and given a
     * presenter that knows the type. Later calls only show it again.
     */
    public void showChangePhone(FragmentTransaction transaction) {
        titleView.setText(type == 0 ? R.string.change_mobile_number : R.string.change_email);
        if (changePhoneFragment == null) {
            changePhoneFragment = ChangePhoneFragment.newInstance(type, mobileOrEmail, code, phone);
            FragmentAddUtils.addFragmentWithTag(transaction, changePhoneFragment, R.id.flContainer, null);
            new PersonalChangePhonePresenter((ModuleLoadView) changePhoneFragment, getAccount(), type);
        } else {
            FragmentAddUtils.showFragmentToActivity(transaction, changePhoneFragment);
        }
        currentFragment = changePhoneFragment;
    }

    /**
     * The first call creates the fragment and its presenter. Later calls reload the same fragment
     * instead: verifyText goes under PersonalMobileOrEmail, verifyType under Code, and
     * modifyTextOrAccountName under Phone.
     */
    public void showEnterCode(FragmentTransaction transaction, String verifyText, String verifyType, String modifyTextOrAccountName) {
        titleView.setText(R.string.input_verify_code);
        if (enterPhoneFragment == null) {
            enterPhoneFragment = EnterPhoneFragment.newInstance(verifyText, verifyType, modifyTextOrAccountName);
            FragmentAddUtils.addFragmentWithTag(transaction, enterPhoneFragment, R.id.flContainer, null);
            enterPhonePresenter = new PersonalEnterPhonePresenter((CountdownView) enterPhoneFragment, getAccount());
        } else {
            // Guards the cast to EnterPhoneFragment before reload.
            if (enterPhoneFragment instanceof EnterPhoneFragment) {
                Bundle bundle = new Bundle();
                bundle.putString("PersonalMobileOrEmail", verifyText);
                bundle.putString("Code", verifyType);
                bundle.putString("Phone", modifyTextOrAccountName);
                ((EnterPhoneFragment) enterPhoneFragment).reload(bundle);
            }
            FragmentAddUtils.showFragmentToActivity(transaction, enterPhoneFragment);
        }
        currentFragment = enterPhoneFragment;
    }

    /**
     * The String parameter verifyType shadows the boolean field, so this.verifyType is used
     * wherever the launch flag is meant.
     */
    public void showVerifyEmail(FragmentTransaction transaction, String verifyText, String verifyType) {
        titleView.setText(R.string.personal_settings_email_verify);
        if (verifiedEmailFragment == null) {
            verifiedEmailFragment = VerifiedEmailFragment.newInstance(this.verifyType, verifyText, verifyType);
            FragmentAddUtils.addFragmentWithTag(transaction, verifiedEmailFragment, R.id.flContainer, null);
            new PersonalVerifiedEmailPresenter((CountdownModuleView) verifiedEmailFragment, getAccount());
        } else {
            // Repeat visits pass new arguments to the cached fragment instead of creating it
            // again: the flag under Type, the text under PersonalUserVerifiedEmail, and the second
            // string under PersonalUserVerifiedEmailPassword.
            if (verifiedEmailFragment instanceof VerifiedEmailFragment) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("Type", this.verifyType);
                bundle.putString("PersonalUserVerifiedEmail", verifyText);
                bundle.putString("PersonalUserVerifiedEmailPassword", verifyType);
                ((VerifiedEmailFragment) verifiedEmailFragment).updateArguments(bundle);
            }
            FragmentAddUtils.showFragmentToActivity(transaction, verifiedEmailFragment);
        }
        currentFragment = verifiedEmailFragment;
    }
}
