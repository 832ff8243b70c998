/*
 * Hosts the phone/email tab switcher for signing in or registering, along with referral-code
 * handling and a hidden advanced-settings prompt. onViewCreated takes the session data, login flow
 * and back callback from ActivityLogin, then binds the header, tabs and logo. onResume re-selects
 * the tab stored in the session. FragmentSwitcher swaps the child tab fragment by tag, recolours
 * the tabs, records the shown fragment as the ReferralView, and lazily creates one callback per
 * tab, which child fragments fetch through getTabCallback. A code entered in the referral dialog
 * is normalised and applied through AuthSession login. The result goes back to the current tab,
 * and a failure also opens an invalid-code sheet.
 */
package com.daltador.alive.ui.grp_login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.MultiClicker;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.ui.dialogs.BottomSheetInputDialog;
import com.transitionseverywhere.Recolor;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.core.AppContainer;
import app.core.AuthSession;
import app.listing.EventAdapter;
import app.intents.PreferenceRootSettingsIntent;
import app.login.LoginFlow;
import app.login.SignMethod;
import app.response3.ResultResponse;
import app.ui.BottomSheets;
import app.chat2.AboutTextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides sign-in/sign-up capabilities for Email/Phone.
 */
public class SignRegisterFragment extends Fragment implements IKeyDownHandler, View.OnClickListener {

    //region Variables

    private RegisterCallback callback;
    private LoginSession loginData;
    private LoginFlow loginManager;

    /**
     * Created together with the fragment so getTabCallback can answer child fragments as soon as
     * they ask.
     */
    private FragmentSwitcher switcher = new FragmentSwitcher();

    private View btnBack;
    private ViewGroup tabPanel;
    private TextView phoneTab;
    private TextView emailTab;
    private TextView headerText;
    private View appLogo;
    private TextView changeServerButton;
    private AboutTextHolder tabAnimator;
    /**
     * Assigned by showFragment to the tab fragment shown last; checkReferralCode reports progress
     * and results to it.
     */
    private ReferralView referralView;
    /**
     * Holds only the most recent dialog. Opening another replaces the reference, so the dismiss
     * helpers cancel only the latest one.
     */
    private AlertDialog dialog;

    //endregion

    //region Private Util

    private void bindViews(View root) {
        btnBack = root.findViewById(R.id.btnBack);

        headerText = root.findViewById(R.id.txtSignRegister);
        tabPanel = root.findViewById(R.id.pnlTabs);
        phoneTab = root.findViewById(R.id.btnTabPhone);
        emailTab = root.findViewById(R.id.btnTabEmail);
        changeServerButton = root.findViewById(R.id.btnChangeServer);
        tabAnimator = new AboutTextHolder(getView());

        btnBack.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        changeServerButton.setOnClickListener(this);
    }

    private boolean isRegisterMode() {
        return loginData.getSignMethod() == SignMethod.Register;
    }

    /*
        Returns the applied referral code, if any.
     */
    private String getStoredReferralCode() {
        // A token is returned only when the session is both authenticated and valid; otherwise
        // null, which EmailCallback treats as no code.
        AuthSession session = AppContainer.getInstance().getAuthSession();
        if (session.isAuthenticated() && session.isSessionValid()) {
            return session.getToken();
        }
        return null;
    }

    private void dismissDialog(View view) {
        if (dialog != null) dialog.cancel();
    }

    private void dismissAndShowReferral(View view) {
        if (dialog != null) dialog.cancel();
        showReferralDialog();
    }

    /*
        Opens advanced settings when the entered passcode matches.
     */
    private static void openPasswordLoginIfMatch(EditText editText, Activity activity, DialogInterface dialog, int which) {
        String currentDeviceId = CurrentSession.getDeviceId();

        // An empty or null device id never matches, so settings open only when a non-empty id is
        // typed exactly.
        if (!TextUtils.isEmpty(currentDeviceId) && editText.getText().toString().equals(currentDeviceId)) {
            activity.startActivity(new PreferenceRootSettingsIntent(activity).getIntent());
        }
    }

    /**
     * The dialog is closed right after the check starts, and the result arrives later through the
     * login listener.
     */
    private void onReferralConfirmed(View v, CharSequence referral) {
        String code = referral.toString();
        checkReferralCode(code);
        if (dialog != null) dialog.cancel();
    }

    private void onReferralCancelled(View v, CharSequence text) {
        if (dialog != null) dialog.cancel();
    }

    private void onBack() {
        if (callback != null) callback.onBack();
    }

    private void resetSession() {
        AuthSession session = AppContainer.getInstance().getAuthSession();
        // Both tab listeners use this to reset the shared AuthSession.
        session.logout();
    }

    private void hideChangeServer() {
        changeServerButton.setVisibility(View.GONE);
    }

    private void restoreTab() {
        // Re-applies the tab saved in the session, creating the child fragment again if the child
        // manager no longer has it.
        switcher.select(loginData.getLoginTab());
        updateHeaderText();
    }

    /*
        Show dialog on failure
     */
    private void showInvalidReferralDialog() {
        Activity a = getActivity();
        // Returns without showing anything when getActivity() yields null.
        if (a == null) return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(a);
        // The neutral action closes the sheet to continue without a code. The negative action
        // closes it and reopens the referral input.
        dialogBuilder.setView(new BottomSheets.Builder(a)
                .setTitle(R.string.invalid_referral_code)
                .setMessage(R.string.go_back_to_continue_without_code)
                .setNeutralText(R.string.txt_cont)
                .setNeutralListener(v -> dismissDialog(v))
                .setNegativeText(R.string.try_again)
                .setNegativeListener(v -> dismissAndShowReferral(v))
                .show());

        dialog = dialogBuilder.create();
        dialog.show();
    }

    private void updateHeaderText() {
        // Login mode also hides the tab animator. Register mode changes only the text, and any
        // other method leaves the header untouched.
        if (loginData.getSignMethod() == SignMethod.Login) {
            headerText.setText(ContextHelper.getString(R.string.sign_in_by));
            tabAnimator.setVisible(false);

        } else if (loginData.getSignMethod() == SignMethod.Register) {
            headerText.setText(ContextHelper.getString(R.string.register_using));
        }
    }

    //endregion

    //region General Tab Callbacks

    /**
     * Invoked when user request an address change.
     */
    public void onChangeServer() {

    }

    public LoginFlow getLoginManager() {
        return loginManager;
    }

    /**
     * Shows input referral dialog to user so he can enter its referral code.
     */
    public void showReferralDialog() {
        Activity a = getActivity();
        if (a == null) return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(a);
        BottomSheetInputDialog.Builder inputBuilder = new BottomSheetInputDialog.Builder(a)
                .setTitleRes(R.string.enter_referral_code)
                .setMessageRes(R.string.if_you_were_sent_referral_link)
                .setInputHintRes(R.string.hint_referral_code)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener((v, referralCode) -> onReferralConfirmed(v, referralCode))
                .setNegativeTextRes(R.string.app_cancel)
                .setNegativeListener((v, referralCode) -> onReferralCancelled(v, referralCode));

        dialogBuilder.setView(inputBuilder.build());
        // Kept in the field so the confirm and cancel handlers can cancel this dialog.
        this.dialog = dialogBuilder.create();
        this.dialog.show();
    }

    /**
     * Retrieves a registered {@link Tag} callback that corresponds specified {@link LoginTab}.
     *
     * @param type {@link LoginTab} of what to retrieve.
     * @return A {@link Tag} callback supported in the {@link SignRegisterFragment}.
     */
    public Tag getTabCallback(LoginTab type) {
        // Delegates to the switcher's cache, so repeated calls for one tab return the same
        // instance.
        return switcher.getCallback(type);
    }

    public LoginSession getLoginData() {
        return loginData;
    }

    /**
     * Shows a prompt for simple passcode to show advanced settings.
     */
    public void showPasswordPrompt(Activity activity) {
        if (activity == null)
            return;

        EditText editText = new EditText(ContextHelper.getContext());
        // Combining the number class with the password variation gives a digits-only input whose
        // characters are masked.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_input_text);
        editText.setTextColor(ContextHelper.getColor(R.color.lrp_black1));

        int padding = ContextHelper.getContext().getResources()
                .getDimensionPixelSize(R.dimen.input_text_padding);

        editText.setPadding(padding, padding, padding, padding);

        // Cancel has no listener, and the dialog is not cancelable, so it closes only through its
        // buttons.
        Dialogs.createViewDialog(
                activity,
                editText,
                ContextHelper.getString(R.string.input_password),
                ContextHelper.getString(R.string.ok),
                (dialog, which) -> openPasswordLoginIfMatch(editText, activity, dialog, which),
                ContextHelper.getString(R.string.app_cancel),
                null
        ).setCancelable(false);
    }

    /**
     * Puts the given text into the email field, if the email tab is shown.
     */
    public void fillEmail(String email) {
        // Does nothing when no tab is selected or when the current tab is not the email fragment.
        Fragment fragment = switcher.getCurrentFragment();
        if (fragment instanceof EmailFragment) {
            ((EmailFragment) fragment).setEmailText(email);
        }
    }

    //endregion

    //region Behaviors

    /**
     * Defines behavior of register and sign-in general tab based on user interaction.
     */
    public interface RegisterCallback extends Tag {

        /**
         * Invoked when the user navigates back.
         */
        void onBack();
    }

    //endregion

    //region On Events

    @Override
    public void onClick(View v) {
        // Clicks are matched by view id against the four views registered in bindViews.
        if (v.getId() == btnBack.getId()) {
            onBack();

        } else if (v.getId() == emailTab.getId()) {
            switcher.select(LoginTab.Email);

        } else if (v.getId() == phoneTab.getId()) {
            switcher.select(LoginTab.Phone);

        } else if (v.getId() == changeServerButton.getId()) {
            onChangeServer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignregister, container, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key after forwarding it to the activity's callback.
            onBack();
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // restoreTab runs before the change-server button is hidden, and the button is hidden
        // again on every resume.
        restoreTab();
        hideChangeServer();
    }

    /*
        A method for checking we have the right referral code
     */
    private void checkReferralCode(final String typedCode) {
        final AuthSession authSession = AppContainer.getInstance().getAuthSession();
        // Null or empty input returns before any loading state is shown.
        if (TextUtils.isEmpty(typedCode))
            return;

        String code = typedCode;
        // Only the part after the last slash is kept, so a pasted link works: "share/ab12x"
        // becomes "ab12x" and then "AB12X". Text without a slash is uppercased whole.
        int startIndex = code.lastIndexOf("/");
        if (startIndex != -1) {
            code = code.substring(startIndex + 1);
        }

        final String finalCode = code.toUpperCase();

        // The code is already applied
        if (authSession.isAuthenticated() && authSession.getToken().equals(finalCode)) {
            // No login call is made; the tab is just shown the code already in effect.
            referralView.setReferralCode(finalCode);

        } else {
            // The user should login with this referral code
            referralView.showLoading();

            // The login is asynchronous, and the listener reports back to the ReferralView that
            // was current when the check started.
            authSession.login(finalCode, new EventAdapter() {
                @Override
                public void onNotice(ResultResponse response) {
                    super.onNotice(response);
                    // A null response is ignored, so neither a result nor the invalid-code sheet
                    // is shown.
                    if (response == null) return;

                    if (response.isSuccessful()) {
                        referralView.onReferralResult(true);
                        // The session token is shown, not the typed code, so the view displays
                        // what the session actually applied.
                        referralView.setReferralCode(authSession.getToken());

                    } else {
                        referralView.onReferralResult(false);
                        showInvalidReferralDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an ActivityLogin, or the cast throws.
        ActivityLogin activityLogin = (ActivityLogin) getActivity();

        loginData = activityLogin.getLoginSession();
        loginManager = activityLogin.getPresenter();
        callback = (RegisterCallback) activityLogin.getHandler(ActivityLogin.LoginStep.SignRegister);

        appLogo = view.findViewById(R.id.imgAppLogo);

        // Repeated clicks on the logo open the passcode prompt for advanced settings; the
        // thresholds are passed to MultiClicker.
        new MultiClicker(appLogo, new MultiClicker.Listener() {
            @Override
            public void onMultiClickComplete(View v) {
                super.onMultiClickComplete(v);
                // Passes getActivity() as the activity. showPasswordPrompt does nothing when it is null.
                showPasswordPrompt(getActivity());
            }
        }, 5000, 5);

        // bindViews runs after the logo handler is set and relies on getView(), which returns this
        // root once onCreateView has returned.
        bindViews(view);
    }

    //endregion

    /**
     * Holds the logic of associating the correct tab fragment with its callback.
     */
    private class FragmentSwitcher {

        /**
         * Raw map keyed by LoginTab, created on the first getCallback call and kept for the life
         * of the switcher.
         */
        Map callbackCache;

        private Fragment createFragment(LoginTab type) {
            switch (type) {
                case Phone:
                    return new PhoneFragment();

                case Email:
                    return new EmailFragment();

                default:
                    return null;
            }
        }

        private Tag createCallback(LoginTab type) {
            switch (type) {
                case Phone:
                    return new PhoneTabListener();

                case Email:
                    return new EmailTabListener();

                default:
                    return null;
            }
        }

        private void select(LoginTab type) {
            // The session is updated first, so getCurrentFragment and restoreTab see the new tab
            // even before the transaction commits.
            loginData.setLoginTab(type);
            updateTabColors(type);
            showFragment(type);
        }

        private void showFragment(LoginTab type) {
            FragmentManager fm = getChildFragmentManager();
            String tag = type.toString();

            // The tag is the enum name, for example "Email", so an existing child fragment is
            // reused and a new one is created only when none is found.
            Fragment fragment = fm.findFragmentByTag(tag);

            if (fragment == null) {
                fragment = createFragment(type);
                if (fragment == null) {
                    String message = String.format("%s => Fragment with type %s is unsupported",
                            getClass().getSimpleName(), type.name());

                    throw new IllegalArgumentException(message);
                }
            }

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(com.daltador.alive.common.R.anim.fadein, com.daltador.alive.common.R.anim.fadeout);
            // replace swaps out whatever fragment is in the container, and attach re-attaches the
            // fragment if it had been detached. commitAllowingStateLoss lets the switch happen
            // even after state has been saved.
            transaction.replace(R.id.pnlTabFragment, fragment, tag);
            transaction.attach(fragment);
            transaction.commitAllowingStateLoss();

            // The cast requires the shown fragment to implement ReferralView, or it throws;
            // EmailFragment does.
            referralView = (ReferralView) fragment;
        }

        private void updateTabColors(LoginTab type) {
            // A 200 ms recolour transition on the tab panel animates the colour and background
            // changes made below.
            TransitionSet sceneSet = new TransitionSet();
            sceneSet.addTransition(new Recolor());
            sceneSet.setDuration(200);

            TransitionManager.beginDelayedTransition(tabPanel, sceneSet);

            switch (type) {
                case Phone:
                    phoneTab.setTextColor(ContextHelper.getColor(R.color.white));
                    phoneTab.setBackgroundResource(R.drawable.btn_tab_left_oval_orange_normal);

                    emailTab.setTextColor(ContextHelper.getColor(R.color.orange));
                    emailTab.setBackgroundResource(R.drawable.btn_tab_right_oval_white_normal);
                    break;

                case Email:
                    phoneTab.setTextColor(ContextHelper.getColor(R.color.orange));
                    phoneTab.setBackgroundResource(R.drawable.btn_tab_left_oval_white_normal);

                    emailTab.setTextColor(ContextHelper.getColor(R.color.white));
                    emailTab.setBackgroundResource(R.drawable.btn_tab_right_oval_orange_normal);
                    break;
            }
        }

        /**
         * Gets current fragment.
         *
         * @return A {@link Fragment} object associated with currently selected {@link LoginTab}.
         * @see LoginSession#getLoginTab()
         */
        public Fragment getCurrentFragment() {
            LoginTab type = loginData.getLoginTab();
            // Returns null when no tab has been chosen or when the child manager has no fragment
            // under that tag.
            return type != null ? getChildFragmentManager().findFragmentByTag(type.toString()) : null;
        }

        /**
         * Retrieves the callback for the given tab, creating it on first use.
         *
         * @param type {@link LoginTab} type to determine corresponding callback.
         * @return A {@link Tag} callback associated with specified tab type.
         */
        Tag getCallback(LoginTab type) {
            if (callbackCache == null)
                callbackCache = new HashMap<LoginTab, Tag>();

            // On the first request a new listener is created and cached, so each tab keeps one
            // callback instance.
            Tag callback = (Tag) callbackCache.get(type);

            if (callback == null) {
                Map cache = callbackCache;
                callback = createCallback(type);
                cache.put(type, callback);
            }

            return callback;
        }

        /**
         * Phone tab callbacks that forward to the enclosing fragment's session and dialog helpers.
         */
        private class PhoneTabListener implements PhoneFragment.PhoneCallbacks {

            @Override
            public String getCountryCode() {
                return getStoredReferralCode();
            }

            @Override
            public boolean isPhoneVerified() {
                return isRegisterMode();
            }

            @Override
            public void onCloseRequested() {
                showReferralDialog();
            }

            @Override
            public void onNextRequested() {
                resetSession();
            }
        }

        /**
         * Email tab callbacks. onBack resets the AuthSession rather than navigating;
         * EmailFragment.onReset reaches it.
         */
        private class EmailTabListener implements EmailFragment.EmailCallback {

            @Override
            public void onBack() {
                resetSession();
            }

            @Override
            public String getReferralCode() {
                return getStoredReferralCode();
            }

            @Override
            public boolean isRegisterMode() {
                return SignRegisterFragment.this.isRegisterMode();
            }

            @Override
            public void showReferralDialog() {
                SignRegisterFragment.this.showReferralDialog();
            }
        }
    }

    /**
     * Defines login tabs supported by the application.
     */
    public enum LoginTab {
        /**
         * These codes are the values fromInt matches against.
         */
        Phone(0),
        Email(1);

        public final int code;

        LoginTab(int code) {
            this.code = code;
        }

        /**
         * Gets {@link LoginTab} enumerated type from corresponding integer.
         *
         * @param code An integer code of type.
         * @return An enumerated value defined in the {@link LoginTab}.
         * @throws IllegalArgumentException If code corresponds to a type that is undefined.
         */
        public static LoginTab fromInt(int code) {
            // Linear scan over the values: 1 gives Email, and any unmatched code such as 2 leaves
            // result null and throws.
            LoginTab result = null;

            for (LoginTab tab : values()) {
                if (tab.code == code) {
                    result = tab;
                    break;
                }
            }

            if (result == null) {
                throw new IllegalArgumentException("ETab - fromInt");
            }

            return result;
        }
    }

    /**
     * Implemented by tab fragments to receive the progress and outcome of a referral check started
     * by this fragment.
     */
    public interface ReferralView {
        void onReferralResult(boolean success);
        void showLoading();
        void setReferralCode(String referralCode);
    }
}
