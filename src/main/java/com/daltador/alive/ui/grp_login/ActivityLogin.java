/*
 * Runs the login and registration screens as fragments swapped into one container, one fragment
 * per LoginStep. A LoginSession holds the current step and the chosen sign method. It is saved as
 * JSON in onSaveInstanceState and read back in onCreate. HandlerCache gives each step one callback
 * object, which its fragment fetches through getHandler and calls to move to another step through
 * showFragment. A LoginFlow presenter is attached with LoginListener, which turns request states
 * into progress UI and moves the screen on. onCreate restores state and creates the presenter
 * before the first showFragment, because fragments read both in onViewCreated.
 */
package com.daltador.alive.ui.grp_login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppContainer;
import app.intents.LoginIntent;
import app.login.AccountState;
import app.login.LoginFlow;
import app.login.LoginView;
import app.login.SignMethod;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;

import java.util.HashMap;
import java.util.Map;

public class ActivityLogin extends ActivityAppCompatBase implements View.OnClickListener {

    private FullScreenProgressImpl progressDialog;
    private LoginFlow presenter;
    private HandlerCache handlerCache = new HandlerCache();
    private LoginSession loginState;
    private View progressLayout;
    private long lastBackPressTime;
    private ControlSpriteAnimator progressAnimator;
    private View refTextView;
    private LoginListener loginListener = new LoginListener();

    /**
     * Step codes skip 1, so they are matched by the value field, never by ordinal.
     */
    public enum LoginStep {
        Preview(0),
        SignRegister(2),
        SignPassword(3),
        SignPhoneResetPassword(4),
        SignPhoneNewPassword(5),
        RegNamePassword(6),
        RegPhoneAuto(7),
        RegPhoneSmsCode(8),;

        public final int value;

        private LoginStep(int value) {
            this.value = value;
        }

        /**
         * Linear search over all constants: fromInt(2) returns SignRegister even though its
         * ordinal is 1, and a code with no constant, such as 1, throws IllegalArgumentException.
         */
        public static LoginStep fromInt(int value) {
            for (LoginStep e : LoginStep.values()) {
                if (e.value == value) {
                    return e;
                }
            }
            throw new IllegalArgumentException("EFragment - fromInt");
        }
    }

    /**
     * The reference text shows only when the auth session enables it. When shown, a click hides
     * it, and it also fades out by itself after 8000 ms. If it was already hidden by the click,
     * the later timer call does nothing because the view is GONE by then.
     */
    private void setupRefText() {
        refTextView = findViewById(R.id.viewRefText);
        int vis = View.GONE;
        if (AppContainer.getInstance().getAuthSession().isRefTextEnabled()) {
            vis = View.VISIBLE;
        }
        refTextView.setVisibility(vis);
        if (refTextView.getVisibility() == View.VISIBLE) {
            refTextView.setOnClickListener(this);
            refTextView.postDelayed(()->{
                hideRefTextAnimated();
            }, 8000);
        }
    }

    /**
     * Acts only when the visibility really changes, so repeated calls with the same value never
     * restart or stop the sprite animator twice.
     */
    private void setProgressVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;

        if (progressLayout.getVisibility() != visibility) {
            progressLayout.setVisibility(visibility);
            if (visible) {
                progressAnimator.start();
            } else {
                progressAnimator.stop();
            }
        }
    }

    /**
     * The saved bundle holds the session as JSON under the key "state", the same key
     * onSaveInstanceState writes. On a fresh start a new LoginSession is used.
     */
    private void restoreState(Bundle savedInstanceState){
        if(savedInstanceState!=null){
            this.loginState=LoginSession.fromJson(savedInstanceState.getString("state"));
        }else{
            loginState=new LoginSession();
        }
    }

    /**
     * Lazily builds one callback object per LoginStep and keeps it, so a fragment recreated for
     * the same step gets the same handler instance.
     */
    private class HandlerCache {

        Map handlers;

        /**
         * Every current LoginStep constant has a case here, so the default null is only reached by
         * a constant added without a matching handler.
         */
        private Tag createHandler(LoginStep step) {
            switch (step) {
                case Preview:
                    return new PreviewHandler();
                case SignRegister:
                    return new SignRegisterHandler();
                case SignPassword:
                    return new SignPasswordHandler();
                case SignPhoneResetPassword:
                    return new ResetPasswordHandler();
                case SignPhoneNewPassword:
                    return new NewPasswordHandler();
                case RegNamePassword:
                    return new RegNamePasswordHandler();
                case RegPhoneSmsCode:
                    return new RegSmsCodeHandler();
                case RegPhoneAuto:
                    return new RegPhoneAutoHandler();
                default:
                    return null;
            }
        }

        /**
         * The map is created on first use. A missing entry is created and stored, so later calls
         * for the same step return the cached object.
         */
        Tag get(LoginStep step) {
            if (handlers == null) {
                handlers = new HashMap();
            }
            Tag item = (Tag) handlers.get(step);

            if (item == null) {
                item = createHandler(step);
                handlers.put(step, item);
            }

            return item;
        }

        private class PreviewHandler implements LoginPreviewFragment.PreviewCallback {

            @Override
            public void onLoginTypeSelected(SignMethod method) {
                loginState.setSignMethod(method);
                proceedToSignRegister(true);
            }

            /**
             * Does nothing while no method is chosen. Otherwise the presenter's handleBack result
             * decides whether SignRegister is shown. The preview button passes true, while
             * LoginListener.dismissDialog passes false.
             */
            private void proceedToSignRegister(boolean preLoadAuth) {
                if (loginState.getSignMethod() == SignMethod.None) {
                    return;
                }

                if (presenter.handleBack(preLoadAuth)) {
                    showFragment(LoginStep.SignRegister);
                }
            }
        }

        private class SignRegisterHandler implements SignRegisterFragment.RegisterCallback {

            @Override
            public void onBack() {
                showFragment(LoginStep.Preview);
            }
        }

        private class SignPasswordHandler implements PasswordFragment.PasswordCallbacks {

            @Override
            public void onBackRequested() {
                showFragment(LoginStep.SignRegister);
            }
        }

        private class ResetPasswordHandler implements ResetPasswordFragment.ResetPasswordCallbacks {

            @Override
            public void onBackRequested() {
                showFragment(LoginStep.SignPassword);
            }
        }

        private class NewPasswordHandler implements NewPasswordFragment.NewPasswordCallback {

        }

        private class RegNamePasswordHandler implements RegNamePasswordFragment.NamePasswordListener {

            @Override
            public void onDecline() {
                showFragment(LoginStep.Preview);
            }

            @Override
            public void onBack() {
                showFragment(LoginStep.SignRegister);
            }
        }

        private class RegSmsCodeHandler implements RegPhoneSmsCodeFragment.SmsListener {

        }

        private class RegPhoneAutoHandler implements RegPhoneAutoFragment.PhoneAutoListener {

        }
    }

    /**
     * Always builds a fresh fragment. showFragment calls it only when no fragment with the step's
     * tag is already in the manager.
     */
    private Fragment createFragment(LoginStep step) {
        switch (step) {
            case Preview:
                return new LoginPreviewFragment();
            case SignRegister:
                return new SignRegisterFragment();
            case SignPassword:
                return new PasswordFragment();
            case SignPhoneResetPassword:
                return new ResetPasswordFragment();
            case SignPhoneNewPassword:
                return new NewPasswordFragment();
            case RegNamePassword:
                return new RegNamePasswordFragment();
            case RegPhoneSmsCode:
                return new RegPhoneSmsCodeFragment();
            case RegPhoneAuto:
                return new RegPhoneAutoFragment();
            default:
                return null;
        }
    }

    /**
     * The fragment tag is the enum constant name, which getCurrentFragment reuses for lookup. An
     * existing fragment is reused and attached again in case it was detached.
     * commitAllowingStateLoss lets this run after state has been saved without throwing. The step
     * is recorded last, and only after the transaction is committed, so a destroyed activity never
     * changes loginState.
     */
    public void showFragment(LoginStep step) {
        if (isDestroyed()) {
            return;
        }

        hideKeyboard();

        FragmentManager fm = getSupportFragmentManager();
        Fragment frg = fm.findFragmentByTag(step.toString());

        if (frg == null) {
            frg = createFragment(step);
        }

        FragmentTransaction tr = fm.beginTransaction();
        tr.replace(R.id.pnlFragment, frg, step.toString());
        tr.attach(frg);
        tr.commitAllowingStateLoss();

        loginState.setLoginStep(step);
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (progressDialog == null) {
            progressDialog = new FullScreenProgressImpl(this);
        }

        return progressDialog;
    }

    /**
     * Finds the fragment by the tag of the recorded step. Returns null when no step has been
     * recorded yet.
     */
    public Fragment getCurrentFragment() {
        LoginStep stage = loginState.getLoginStep();
        if (stage != null) {
            FragmentManager fm = getSupportFragmentManager();
            return fm.findFragmentByTag(stage.toString());
        }
        return null;
    }

    private View createSocialProgressView() {
        // For any login type other than Google the raw mask string is shown unformatted. For
        // Google the mask is filled with the google_plus string.
        String txt = ContextHelper.getString(R.string.accesing_mask_dots);

        switch (loginState.getLoginType()) {
            case Google:
                txt = String.format(ContextHelper.getString(R.string.accesing_mask_dots), ContextHelper.getString(R.string.google_plus));
                break;
            default:
                break;
        }
        // Inflated without a parent. The caller passes it to progress(true, view), and its
        // animator is started here because nothing else starts it.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_progress_social, null);
        TextView progressLabel = v.findViewById(R.id.txt);
        progressLabel.setText(txt);
        ControlSpriteAnimator animator = v.findViewById(R.id.progress);
        animator.setProgressStyle(SpriteStyles.defaultStyle());
        animator.start();

        return v;
    }

    public LoginFlow getPresenter() {
        return this.presenter;
    }

    private class LoginListener implements LoginView {

        @Override
        public void showMessage(String message) {
            // The message is used only to fill the email field of SignRegisterFragment. It is
            // dropped silently while any other fragment is current.
            Fragment currentFrg = getCurrentFragment();

            if (currentFrg instanceof SignRegisterFragment) {
                ((SignRegisterFragment) currentFrg).fillEmail(message);
            }
        }

        @Override
        public void onSignedIn(LoginFlow.LoginRequestState state) {
            switch (state) {
                case None:
                    ActivityLogin.this.progress(false);
                    setProgressVisible(false);
                    break;
                case Normal:
                    ActivityLogin.this.progress(true);
                    setProgressVisible(false);
                    break;
                case Ping:
                    ActivityLogin.this.progress(false);
                    setProgressVisible(true);
                    break;
                case Social:
                    ActivityLogin.this.progress(true, createSocialProgressView());
                    setProgressVisible(false);
                    break;
            }
        }

        @Override
        public void onRegistered(LoginStep step) {
            showFragment(step);
        }

        @Override
        public void dismissDialog() {
            if (loginState.getLoginStep() == LoginStep.Preview) {
                HandlerCache.PreviewHandler handler = (HandlerCache.PreviewHandler) getHandler(LoginStep.Preview);
                handler.proceedToSignRegister(false);
            }
        }

        @Override
        public AccountState getState() {
            return loginState;
        }

        @Override
        public Activity getActivity() {
            return ActivityLogin.this;
        }
    }

    public Tag getHandler(LoginStep type) {
        return handlerCache.get(type);
    }

    public LoginSession getLoginSession(){
        return this.loginState;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewRefText) {
            hideRefTextAnimated();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handled = presenter.getRequestState() != LoginFlow.LoginRequestState.None;

            if (!handled) {
                Fragment currentFrg = getCurrentFragment();
                if (currentFrg instanceof IKeyDownHandler) {
                    handled = ((IKeyDownHandler) currentFrg).onKeyDown(keyCode, event);
                }
            }

            if (!handled) {
                // A second back press within 3 seconds is needed to leave
                if (lastBackPressTime + 3000 < System.currentTimeMillis()) {
                    lastBackPressTime = System.currentTimeMillis();

                    ContextHelper.makeToast(ProgramControllerHelper.getController(), ContextHelper.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the presenter, for example results of sign-in screens it
        // started.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    private void hideRefTextAnimated() {
        // Fades alpha to 0 over 1000 ms and only then sets GONE, so the view keeps its space while
        // it fades.
        if (refTextView.getVisibility() == View.VISIBLE) {
            refTextView.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    super.onAnimationEnd(a);
                    refTextView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_login);

        // Must run before showFragment below, which records the step into loginState and reads the
        // step from it.
        restoreState(saveInstanceState);

        setupRefText();
        progressLayout = findViewById(R.id.progressLayout);
        progressAnimator = findViewById(R.id.progress);
        progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        presenter = new LoginFlow(AppContainer.getInstance());
        presenter.attach(loginListener);


        // Shows the step taken from the restored session, so a recreated activity returns to the
        // same screen.
        showFragment(loginState.getLoginStep());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state",LoginSession.toJson(loginState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the presenter's current request state to the progress UI again, since the
        // request may have changed while the activity was not in front. Then it restores the
        // session from the launch intent. The intent parameters are null when there are no extras.
        loginListener.onSignedIn(presenter.getRequestState());
        presenter.getSessionRestorer().restore(this, getIntentParams());
    }

    /**
     * Returns null when there is no intent or it carries no extras, so LoginIntent is only built
     * from an intent that has extras.
     */
    private LoginIntent getIntentParams() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            return new LoginIntent(intent);
        }
        return null;
    }
}
