/*
 * Drives a phone-number verification flow by mirroring the state of the profile module's
 * verification session on screen. On resume, and on each auth update from the receiver, applyState
 * reads the session state. It toggles the progress overlay, shows any error dialog, picks one of
 * four step fragments from the session stage, and then runs handleError on that stage. Fragment
 * callbacks start, resume or retry sessions through the same session helper. verifyData is the one
 * PhoneVerification handed to every step fragment, and it is saved to the instance Bundle as JSON
 * together with the current step's ordinal. showDialog and confirmExit open a dialog only when the
 * dialog field is empty.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.attach_phone.HPAuthPhoneReceiver;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.VerifyPhoneAutoFragment;
import com.daltador.alive.ui.fragments.PhoneVerifyInputFragment;
import com.daltador.alive.ui.fragments.VerifyPhoneResultFragment;
import com.daltador.alive.ui.fragments.VerifyPhoneSmsCodeFragment;

import app.intents.BrowserIntent;
import app.model3.PhoneVerification;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;
import app.verify.PhoneNumberFormatter;
import app.verify.PhoneVerificationSession;
import app.verify.PhoneVerifier;
import app.verify.SessionState;

import com.prirovel.mobile.verification.PhoneInfo;

public class ActivityVerifyPhone extends HPActivityBase
{
    /**
     * The constants are declared in the same order as their codes, so code equals ordinal(); saved
     * state stores ordinal(), and the restore path indexes values() with it.
     */
    public static enum Step
    {
        INPUT(0),
        AUTO(1),
        SMS_CODE(2),
        RESULT(3);

        public final int code;

        Step(int code)
        {
            this.code = code;
        }
    }

    /**
     * The step last shown. Its name is the fragment tag used by showStep and getStepFragment. It
     * is set to INPUT in onLoadContent and may be replaced in onRestoreInstanceState.
     */
    private Step step;
    /**
     * Shared input and progress of the flow, passed to every step fragment. attachFragmentData
     * swaps in any non-null object it is given, and it is persisted as JSON under "data".
     */
    private PhoneVerification verifyData = new PhoneVerification();
    /**
     * Non-null while a dialog opened here is showing; dismiss listeners reset it, so a second
     * error or exit prompt is dropped instead of stacked.
     */
    private DialogContainer dialog;
    private FullScreenProgressImpl progress;
    /**
     * Registered in onResumeWithEnvironment and unregistered in onPause, so session updates are
     * applied only while the activity is in the foreground.
     */
    private HPAuthPhoneReceiver authPhoneReceiver = new HPAuthPhoneReceiver()
    {
        @Override
        public void onAuthUpdate()
        {
            // Skips updates once the activity is finishing or before an environment exists, since
            // applyState needs the profile module.
            if (isFinishing()) return;
            if (getEnvironment() == null) return;
            applyState(getEnvironment().getProfileModule().getHelper().getState());
        }
    };

    /**
     * A call made while a dialog is already open is ignored, including its title and message.
     */
    private void showDialog(String title, String message)
    {
        if (dialog == null)
        {
            dialog = Dialogs.showDialog(this, title, message, ContextHelper.getString(R.string.ok), null, null, null, null, null);
            dialog.setOnDismissListener(this::onDialogDismissed);
        }
    }

    /**
     * Reuses the fragment already held for this step so its state survives; a new one is made only
     * when none is returned. Records the step last, because getStepFragment() and
     * onSaveInstanceState() read it. Does nothing once the activity is finishing.
     */
    private void showStep(Step step, PhoneVerification verify)
    {
        if (isFinishing()) return;

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag(step.toString());
        if (fragment == null)
        {
            fragment = createFragment(step);
        }

        // Account fragments get the current account on every show, including reused ones.
        if (fragment instanceof BaseAccountFragment)
        {
            ((BaseAccountFragment)fragment).setAccount(getAccount());
        }

        attachFragmentData(fragment, verify);

        FragmentTransaction ftx = fragmentManager.beginTransaction();
        // The step name is the tag, so findFragmentByTag in this method and in getStepFragment can
        // find the instance again.
        ftx.replace(R.id.content_frame, fragment, step.toString());
        ftx.attach(fragment);
        // Unlike commit(), this does not throw when called after the state has been saved; the
        // transaction may then be lost on restore.
        ftx.commitAllowingStateLoss();

        this.step = step;
    }

    /**
     * Runs after each applyState, and acts only on Default-kind levels not yet marked for retry.
     * The mark is set before the response is checked, so a level object is handled at most once
     * even if it has no response. Response code 1 asks for the PHONE permission, with the answer
     * going to onPhonePermissionResult; code 2 requests a new code; other codes do nothing here.
     */
    private void handleError(PhoneVerifier.VerificationStep level)
    {
        // handle specific error codes

        if (level.getType() != PhoneNumberFormatter.LevelKind.Default) return;
        if (level.isRetryRequested()) return;

        level.markRetry();

        ErrorResponse e = level.getResponse();
        if (e == null) return;

        if (e.getCode().intValue() == 1)
        {
            EPermission permission = EPermission.PHONE;
            ProgramControllerHelper.getController().getPermissionExecutor().request(
                this, permission, this::onPhonePermissionResult);
        }
        else if (e.getCode().intValue() == 2)
        // request code again
        {
            resendCode();
        }
    }

    /**
     * Returns null only for a step not listed; all four current steps are covered.
     */
    private Fragment createFragment(Step step)
    {
        switch (step)
        {
            case INPUT:
                return new PhoneVerifyInputFragment();
            case AUTO:
                return new VerifyPhoneAutoFragment();
            case SMS_CODE:
                return new VerifyPhoneSmsCodeFragment();
            case RESULT:
                return new VerifyPhoneResultFragment();
        }

        return null;
    }

    /**
     * Shows the progress overlay before sending. sendVerificationCode hides it only on failure;
     * otherwise the next applyState sets it from isInProgress.
     */
    private void resendCode()
    {
        progress(true);
        sendVerificationCode();
    }

    /**
     * Clears any entered SMS code and starts a new session for the stored number, passing 1 as the
     * fifth argument where the input screen passes null and onResend passes 2.
     */
    private void sendVerificationCode()
    {
        try
        {
            verifyData.setSmsCode(null);
            getEnvironment().getProfileModule().getHelper().startNewSession(
                verifyData.getCountryIso2(), verifyData.getCountry(), verifyData.getPCode(), verifyData.getPNumber(), 1, null);
        }
        catch (Exception e)
        {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
            progress(false);
            LogHelper.error(e);
        }
    }

    /**
     * Returns null before any step is set or when no fragment carries the current step's tag.
     */
    private Fragment getStepFragment()
    {
        if (step != null)
        {
            return getSupportFragmentManager().findFragmentByTag(step.toString());
        }

        return null;
    }

    /**
     * Runs at most once per verifyData object, because the detected flag is set before any work,
     * even when the environment is missing. An unexpired, non-empty earlier session wins.
     * Otherwise the session state is reset and the number comes from the device if the PHONE
     * permission is granted, or else from the country catalog entry for the profile's current
     * location.
     */
    private void prepareInput(SessionState state)
    {
        if (verifyData.isDataDetected()) return;
        verifyData.markDataDetected();

        // restore previous verification data

        PhoneVerifier.VerificationMember info = state.getStatus();

        if (info != null && !info.isEmpty() && !info.isExpired())
        {
            verifyData.setHasPrevSession(true);
            verifyData.setPCode(info.getPhoneCode());
            verifyData.setPNumber(info.getPhoneNumber());
            verifyData.setCountry(info.getCountryCode());
            verifyData.setCountryIso2(info.getSecondaryCountry());
            return;
        }

        // Drops the empty or expired status before new detection, so a later call does not see it
        // again.
        state.reset();

        // detect current phone number

        UserSessionContext env = getEnvironment();
        if (env == null) return;
        UserProfileData profile = env.getAccount();

        boolean detected = false;

        if (ProgramControllerHelper.getController().getPermissionExecutor().isGranted(EPermission.PHONE))
        {
            PhoneInfo phoneInfo = new PhoneInfo(this);
            if (phoneInfo.hasPhoneNumber())
            {
                verifyData.setPCode(PhoneNumberFormatter.extractDigits(phoneInfo.getCountryCallingCode()));
                verifyData.setPNumber(phoneInfo.getNationalPhoneNumber());

                detected = true;
            }
        }

        // The fallback also applies when the permission is granted but the device reports no
        // number.
        if (!detected)
        {
            verifyData.applyPhoneFrom(CatalogsService.getService(CountryService.class).getJson(profile.getCurrentLocation()));
        }
    }

    /**
     * Requests for other permissions are ignored. The session is resumed only when permission is
     * granted, the device reports a number, and its full form equals the entered full number.
     * Every other outcome, including denial, a different number or an exception, falls through to
     * resendCode.
     */
    private void onPhonePermissionResult(EPermission permission, boolean granted, boolean selected)
    {
        if (permission != EPermission.PHONE) return;

        if (granted)
        {
            PhoneInfo phoneInfo = new PhoneInfo(this);
            if (phoneInfo.hasPhoneNumber())
            {
                try
                {
                    // if the detected number equals the entered one, resume the session with it

                    if (verifyData.getFullNumber().equals(phoneInfo.getFullPhoneNumber()))
                    {
                        getEnvironment().getProfileModule().getHelper().resumeSession(
                            verifyData.getCountryIso2(),
                            verifyData.getCountry(),
                            verifyData.getPCode(),
                            verifyData.getPNumber());

                        return;
                    }
                }
                catch (Exception e)
                {
                    LogHelper.error(e);
                }
            }
        }

        // otherwise request a new code

        resendCode();
    }

    /**
     * The steps run in a fixed order: progress, then the error dialog, then the step switch, then
     * handleError. handleError therefore runs with the new step already committed. Error code 32
     * clears the stored SMS code before the step fragment is given verifyData.
     */
    private void applyState(SessionState state)
    {
        boolean inProgress = state.isInProgress();
        progress(inProgress);

        PhoneVerifier.StepError se = state.getOutcome();
        if (se != null)
        {
            ErrorResponse r = se.getResponse();
            if (r != null)
            {
                if (r.getCode().intValue() == 32)
                {
                    verifyData.setSmsCode(null);
                }
            }

            showDialog(se.getErrorTitle(), se.getErrorMessage());
        }

        PhoneVerifier.VerificationStep level = state.getLevel();
        switch (level.getStage())
        {
            case Input:
                prepareInput(state);
                showStep(Step.INPUT, verifyData);
                break;
            // Keeps the screen on while waiting in the auto stage. SmsCode and Result clear the
            // flag; Input leaves it as it is.
            case Auto:
                verifyData.updateAutoWait(state);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                showStep(Step.AUTO, verifyData);
                break;
            case SmsCode:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                verifyData.updateFromSmsLevel(state);
                showStep(Step.SMS_CODE, verifyData);
                break;
            case Result:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                showStep(Step.RESULT, verifyData);
                break;
        }

        handleError(level);
    }

    /**
     * Resets the field so showDialog can open the next dialog.
     */
    private void onDialogDismissed(DialogInterface dialog)
    {
        this.dialog = null;
    }

    /**
     * Stores the given object as verifyData, then configures the fragment by its concrete type.
     * Fragments of other types only get the stored data.
     */
    private void attachFragmentData(Fragment fragment, PhoneVerification verify)
    {
        if (verify != null) this.verifyData = verify;

        if (fragment instanceof PhoneVerifyInputFragment)
        {
            setupInputFragment((PhoneVerifyInputFragment)fragment, verify);
        }
        else if (fragment instanceof VerifyPhoneAutoFragment)
        {
            setupAutoFragment((VerifyPhoneAutoFragment)fragment, verify);
        }
        else if (fragment instanceof VerifyPhoneSmsCodeFragment)
        {
            setupSmsFragment((VerifyPhoneSmsCodeFragment)fragment, verify);
        }
        else if (fragment instanceof VerifyPhoneResultFragment)
        {
            setupResultFragment((VerifyPhoneResultFragment)fragment, verify);
        }
    }

    /**
     * Clears the session helper when an environment exists, so the state is not carried into the
     * next launch, then finishes.
     */
    private void close()
    {
        UserSessionContext env = getEnvironment();
        if (env != null)
        {
            env.getProfileModule().getHelper().clear();
        }

        overridePendingTransition(-1, -1);
        finish();
    }

    /**
     * Cancel asks for exit confirmation. "SMS instead" requests a new code for the stored number.
     * A context menu item starts a session with its type through sendCode.
     */
    private void setupAutoFragment(VerifyPhoneAutoFragment fragment, PhoneVerification verify)
    {
        fragment.setVerifyInfo(verify);
        fragment.setListener(new VerifyPhoneAutoFragment.VerifyPhoneAutoListener()
        {
            @Override
            public void onCancel()
            {
                confirmExit(true);
            }

            @Override
            public void onSmsInstead(PhoneVerification verify)
            {
                resendCode();
            }

            @Override
            public void onContextMenuItem(PhoneVerification verify, int type)
            {
                sendCode(verify, type);
            }
        });
    }

    /**
     * On confirm, the number is checked against the state's isAllowed before anything is sent. If
     * allowed, the session state is reset and a new session starts with null for both trailing
     * arguments.
     */
    private void setupInputFragment(PhoneVerifyInputFragment fragment, PhoneVerification verify)
    {
        fragment.setPhoneInfo(verify);
        fragment.setCallback(new PhoneVerifyInputFragment.VerifyCallback()
        {
            @Override
            public void onCancel()
            {
                confirmExit(true);
            }

            @Override
            public void onPhoneConfirmed(PhoneVerification verify)
            {
                SessionState state = getEnvironment().getProfileModule().getHelper().getState();
                if (!state.isAllowed(verify.getFullNumber()))
                {
                    // The literal 15 is formatted into the localized message.
                    showDialog(ContextHelper.getString(R.string.phone_number_verification),
                        String.format(ContextHelper.getString(R.string.attempts_count_is_empty_for_right_phone), 15));
                    return;
                }

                progress(true);

                try
                {
                    PhoneVerificationSession session = getEnvironment().getProfileModule().getHelper();
                    session.getState().reset();
                    session.startNewSession(verify.getCountryIso2(), verify.getCountry(), verify.getPCode(), verify.getPNumber(), null, null);
                }
                catch (Exception e)
                {
                    ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogHelper.error(e);
                }
            }

            // Retries the existing session instead of starting a new one. It returns true even
            // when the retry throws.
            @Override
            public boolean onHaveSmsCode(PhoneVerification verify)
            {
                progress(true);

                try
                {
                    PhoneVerificationSession session = getEnvironment().getProfileModule().getHelper();
                    session.retryVerification();
                }
                catch (Exception e)
                {
                    ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogHelper.error(e);
                }

                return true;
            }

            @Override
            public void onDebugResult(PhoneVerification verify, int type)
            {
                sendCode(verify, type);
            }
        });
    }

    /**
     * Help is opened from the controller's current activity, which then finishes this one; nothing
     * happens if there is no current activity. A submitted code goes to startNewSession as its
     * last argument.
     */
    private void setupSmsFragment(VerifyPhoneSmsCodeFragment fragment, PhoneVerification verify)
    {
        fragment.setVerification(verify);
        fragment.setListener(new VerifyPhoneSmsCodeFragment.VerifyPhoneListener()
        {
            @Override
            public void onCancel()
            {
                confirmExit(true);
            }

            @Override
            public void onNeedHelp()
            {
                Activity ac = ProgramControllerHelper.getController().getCurrentActivity();
                if (ac != null)
                {
                    BrowserIntent browserIntent = new BrowserIntent(ac);
                    browserIntent.setOpenExternal(false);
                    browserIntent.setShowType(BrowserIntent.ShowType.TUTORIAL);
                    browserIntent.setHeaderText(ContextHelper.getString(R.string.tutorials));
                    browserIntent.setShowBackButton(true);
                    browserIntent.setReferenceName("Getting_help");

                    ac.startActivity(browserIntent.getIntent());

                    ac.overridePendingTransition(-1, -1);

                    finish();
                }
            }

            @Override
            public void onCodeSubmitted(PhoneVerification verify)
            {
                progress(true);

                try
                {
                    getEnvironment().getProfileModule().getHelper().startNewSession(
                        verify.getCountryIso2(), verify.getCountry(), verify.getPCode(), verify.getPNumber(), null, verify.getSmsCode());
                }
                catch (Exception e)
                {
                    ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogHelper.error(e);
                }
            }

            @Override
            public void onContextAction(PhoneVerification verify, int type)
            {
                sendCode(verify, type);
            }

            // Uses the stored verifyData fields, not the callback's argument, and passes 2 as the
            // fifth argument.
            @Override
            public void onResend(PhoneVerification verify)
            {
                progress(true);

                try
                {
                    verifyData.setSmsCode(null);
                    getEnvironment().getProfileModule().getHelper().startNewSession(
                        verifyData.getCountryIso2(), verifyData.getCountry(), verifyData.getPCode(), verifyData.getPNumber(),
                        2, null);
                }
                catch (Exception e)
                {
                    ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                    progress(false);
                    LogHelper.error(e);
                }
            }
        });
    }

    /**
     * The result screen refreshes on every show, and its listener closes the activity.
     */
    private void setupResultFragment(VerifyPhoneResultFragment fragment, PhoneVerification verify)
    {
        fragment.refreshResult();
        fragment.setListener(this::close);
    }

    /**
     * true shows an OK/Cancel prompt whose OK closes the activity; false closes it at once. Every
     * call shown passes true.
     */
    private void confirmExit(boolean confirm)
    {
        if (confirm)
        {
            if (dialog == null)
            {
                dialog = Dialogs.showDialog(this, null, ContextHelper.getString(R.string.exit_confirmation)
                    , ContextHelper.getString(R.string.ok), (d, i) -> close(), null, null, ContextHelper.getString(R.string.app_cancel), null);
                dialog.setOnDismissListener(d -> dialog = null);
            }
        }
        else
        {
            close();
        }
    }

    /**
     * The number comes from the callback's verify argument, while the SMS code is cleared on
     * verifyData. The type is forwarded unchanged as the first argument.
     */
    private void sendCode(PhoneVerification verify, int type)
    {
        progress(true);

        try
        {
            verifyData.setSmsCode(null);
            getEnvironment().getProfileModule().getHelper().startSessionWithCode(type, verify.getCountryIso2(), verify.getCountry(), verify.getPCode(), verify.getPNumber());
        }
        catch (Exception e)
        {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
            progress(false);
            LogHelper.error(e);
        }
    }

    /**
     * The current step fragment sees the key first. An unhandled Back opens the exit prompt and is
     * consumed. Other unhandled keys go to the superclass, and false is returned only when it
     * declines them too.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;

        Fragment fragment = getStepFragment();
        if (fragment instanceof IFragmentBase)
        {
            IFragmentBase nested = (IFragmentBase)fragment;
            handled = nested.onKeyDown(keyCode, event);
        }

        if (!handled && keyCode == KeyEvent.KEYCODE_BACK)
        {
            confirmExit(true);
        }
        else if (!handled && !super.onKeyDown(keyCode, event)) return false;

        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(authPhoneReceiver);
    }

    /**
     * An out-of-range saved index falls back to INPUT; for example, a stored 7 with four steps
     * gives INPUT.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey("fragment"))
        {
            int index = savedInstanceState.getInt("fragment");
            step = index >= 0 && index < Step.values().length ? Step.values()[index] : Step.INPUT;
        }

        if (savedInstanceState.containsKey("data"))
        {
            verifyData = PhoneVerification.fromJson(savedInstanceState.getString("data"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The keys "fragment" and "data" must match those read in onRestoreInstanceState.
        if (step != null) outState.putInt("fragment", step.ordinal());
        if (verifyData != null) outState.putString("data", PhoneVerification.toJson(verifyData));
    }

    @Override
    protected TimedAction createStarter()
    {
        // Combines a WallTimer and a CpuTimer, both built on the environment, into one
        // CompositeAction.
        return new CompositeAction(getEnvironment(),
            new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        final View content = layoutInflater.inflate(R.layout.activity_verifyphone, null);

        setContentView(content);

        // Only the layout and the initial step are set here; the first fragment is shown when
        // applyState runs on resume.
        this.step = Step.INPUT;
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment)
    {
        super.onResumeWithEnvironment(environment);

        // The current state is applied before the receiver is registered, so the screen reflects
        // the session even if no update arrives.
        applyState(environment.getProfileModule().getHelper().getState());

        LocalBroadcastManager.getInstance(this).registerReceiver(authPhoneReceiver, authPhoneReceiver.getFilter());
    }

    /**
     * Created lazily on first request and reused afterwards.
     */
    @Override
    protected IFullScreenProgress getProgress()
    {
        if (progress == null)
        {
            progress = new FullScreenProgressImpl(this);
        }

        return progress;
    }
}
