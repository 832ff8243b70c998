/*
 * Runs a three-step travel setup flow in one activity, showing one fragment per step in the
 * content frame. showStep finds or creates the step's fragment by tag, binds it to the shared
 * TravelSettings and to listener callbacks that either advance to the next step or close the
 * activity, then swaps it in and records currentStep. travelData and currentStep go into the saved
 * instance state and come back on restore, and every resume shows the current step again. Place
 * choices from the location screen come back through onActivityResult, update travelData and are
 * pushed into the visible fragment.
 */
package com.daltador.alive.travel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileSettings;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.LanguageUtils;
import app.intents.BrowserIntent;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.util.HashMap;
import java.util.Map;

import app.travel.profile.TravelSettings;
import app.travel.ui.TravelDownloadFragment;
import app.travel.ui.TravelGuideFragment;
import app.travel.ui.TravelPreferencesFragment;
import app.account.AccountSyncManager;

public class ActivityTravelGuide extends HPActivityBase {
    /**
     * Starts as an empty TravelSettings so onActivityResult and refreshFragment have an object to
     * write into before any step has supplied its own data.
     */
    private TravelSettings travelData = new TravelSettings();
    /**
     * Also serves as the fragment tag through toString(); stays null until onLoadContent or a
     * restore sets it.
     */
    private Step currentStep;

    /**
     * Each index equals the constant's ordinal, but the saved state uses ordinal(), so reordering
     * the constants changes which step a saved value restores.
     */
    public enum Step {
        STEP1(0),
        STEP2(1),
        STEP3(2);
        public final int index;

        Step(int index) {
            this.index = index;
        }
    }

    /**
     * Returns null for any constant without a case; the three current constants each map to their
     * own fragment class.
     */
    private Fragment createStepFragment(Step step) {
        switch (step) {
            case STEP1:
                return new TravelGuideFragment();
            case STEP2:
                return new TravelPreferencesFragment();
            case STEP3:
                return new TravelDownloadFragment();
            default:
                return null;
        }
    }

    /**
     * Finds the fragment by the same tag showStep gives it, for example "STEP2"; returns null
     * before any step is set or when no fragment has that tag.
     */
    private Fragment getCurrentFragment2() {
        return currentStep != null ? getSupportFragmentManager().findFragmentByTag(currentStep.toString()) : null;
    }

    /**
     * Non-null data replaces travelData, so later location results write into the object the last
     * step passed; null data keeps the old travelData but still reaches the bind method as null.
     */
    private void bindFragment(Fragment fragment, TravelSettings data) {
        if (data != null) {
            travelData = data;
        }
        if (fragment instanceof TravelGuideFragment) {
            TravelGuideFragment guide = (TravelGuideFragment) fragment;
            bindStep1(guide, data);
        } else if (fragment instanceof TravelPreferencesFragment) {
            TravelPreferencesFragment preferences = (TravelPreferencesFragment) fragment;
            bindStep2(preferences, data);
        } else if (fragment instanceof TravelDownloadFragment) {
            TravelDownloadFragment download = (TravelDownloadFragment) fragment;
            bindStep3(download, data);
        }
    }

    /**
     * onNext moves to step two with the fragment's data; onDoLater records a failed attempt and
     * closes; onPlaceClick opens the location picker, whose result comes back under
     * requestTravelTo.
     */
    private void bindStep1(TravelGuideFragment guide, TravelSettings data) {
        guide.setPlace(data);
        guide.setListener(new TravelGuideFragment.GuideListener() {
            @Override
            public void onNext(TravelSettings data) {
                showStep(Step.STEP2, data);
            }

            @Override
            public void onDoLater(TravelSettings data) {
                Map<String, String> analyticspayload = new HashMap<String, String>();
                analyticspayload.put("Action", "Do Later");
                AccountSyncManager.INSTANCE.recordFailedAttempt(getEnvironment());
                finish();
            }

            @Override
            public void onPlaceClick() {
                Map<String, String> analyticspayload = new HashMap<String, String>();
                analyticspayload.put("Action", "Open Travel To");
                Intent intent = new Intent(ActivityTravelGuide.this, ActivityTravelLocation.class);
                startActivityForResult(intent, requestTravelTo);
            }
        });
    }

    /**
     * Same pattern as step one, except the picker result comes back under requestHostCountry and
     * fills the host selection.
     */
    private void bindStep2(final TravelPreferencesFragment preferences, TravelSettings data) {
        preferences.setPlan(data);
        preferences.setListener(new TravelPreferencesFragment.TravelPreferencesListener() {
            @Override
            public void onNext(TravelSettings data) {
                showStep(Step.STEP3, data);
            }

            @Override
            public void onDoLater(TravelSettings data) {
                Map<String, String> analyticspayload = new HashMap<String, String>();
                analyticspayload.put("Action", "Do Later");
                AccountSyncManager.INSTANCE.recordFailedAttempt(getEnvironment());
                finish();
            }

            @Override
            public void onPlaceClicked() {
                Map<String, String> analyticspayload = new HashMap<String, String>();
                analyticspayload.put("Action", "Open Host Country");
                Intent intent = new Intent(ActivityTravelGuide.this, ActivityTravelLocation.class);
                startActivityForResult(intent, requestHostCountry);
            }
        });
    }

    /**
     * With no environment it returns before any listener is set. A missing profile, or data that
     * is null or not ready, shows an error toast and finishes.
     */
    private void bindStep3(TravelDownloadFragment download, TravelSettings data) {
        UserSessionContext environment = getEnvironment();
        if (environment == null) {
            return;
        }
        ProfileUpdate profile = CurrentSession.toProfileObject(environment.getAccount());
        if (profile == null || data == null || !data.isReady()) {
            ContextHelper.makeToastFromResource(ContextHelper.getContext(), com.daltador.alive.R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The flag is set before submitting, on the object that bindFragment also stored in
        // travelData, and submission runs only while it is false.
        if (!data.isCoTraveller()) {
            data.setCoTraveller(true);
            // The progress indicator is hidden in onResult whatever the outcome, or in the catch
            // below when the submit call throws.
            progress(true);
            try {
                Map<String, Object> analyticspayload = new HashMap<String, Object>();
                analyticspayload.put("Action", "Save");
                analyticspayload.put("Services", data.getTypesCsv());
                analyticspayload.put("Travel To", data.getTravelName());
                analyticspayload.put("Host Country", data.getHostName());
            } catch (Exception e) {
                ErrorLogger.error(e);
            }
            // A submit call that throws finishes the activity before the download listener is
            // bound.
            try {
                AccountSyncManager.INSTANCE.submitAccountChange(environment, new AccountSyncManager.AccountChangeCallback() {
                    @Override
                    public void onResult(boolean success) {
                        progress(false);
                    }
                }, profile, data, true);
            } catch (Exception e) {
                ErrorLogger.error(e);
                progress(false);
                finish();
                return;
            }
        }

        download.setPlan(data);
        // Every callback of this listener ends by finishing the activity.
        download.setListener(new TravelDownloadFragment.TravelDownloadListener() {
            @Override
            public void onDownloadLater(TravelSettings data) {
                Map<String, String> analyticspayload = new HashMap<String, String>();
                analyticspayload.put("Action", "Download later");
                finish();
            }

            @Override
            public void onDownloadNow(TravelSettings data, boolean isReady) {
                String strAction = "";
                // When ready, the store details page opens in the controller's current activity,
                // and only if one exists; otherwise the info page opens in the browser with the
                // session language.
                if (isReady) {
                    strAction = "Download now";
                    Activity a = ProgramControllerHelper.getController().getCurrentActivity();
                    if (a != null) {
                        My.Application.openMarketDetails(a, "com.hellopal.travel.android");
                    }
                } else {
                    strAction = "Read more";
                    String link = "http://www.travel-guide.example/travel/";
                    BrowserIntent.launch(link, null, "", ActivityTravelGuide.this, LanguageUtils.getSessionLanguage());
                }
                Map<String, String> analyticspayload = new HashMap<String, String>();
                analyticspayload.put("Action", strAction);
                finish();
            }
        });
    }

    /**
     * Binding happens before the commit so a reused fragment gets fresh data and listeners. The
     * step name is the tag, matching getCurrentFragment2. commitAllowingStateLoss lets the swap go
     * through even when state was already saved, at the cost of the transaction not surviving a
     * restore.
     */
    private void showStep(final Step step, TravelSettings data) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(step.toString());
        if (fragment == null) {
            fragment = createStepFragment(step);
        }
        if (fragment instanceof BaseAccountFragment) {
            ((BaseAccountFragment) fragment).setAccount(getAccount());
        }
        bindFragment(fragment, data);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
        ft.replace(com.daltador.alive.R.id.content_frame, fragment, step.toString());
        ft.attach(fragment);
        ft.commitAllowingStateLoss();
        currentStep = step;
    }

    /**
     * Final fields with constant initializers are constant variables in Java, which is what lets
     * onActivityResult use them as case labels.
     */
    final int requestHostCountry = 1;
    final int requestTravelTo = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestHostCountry:
                travelData.setHost(TravelSelection.fromJson(getEnvironment(), data.getStringExtra("Tag")));
                break;
            case requestTravelTo:
                travelData.setTravel(TravelSelection.fromJson(getEnvironment(), data.getStringExtra("Tag")));
                break;
        }
        refreshFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees the key first, but its answer only counts after the back-key rules.
        // Back on step two returns to step one and is consumed. Back on step three is consumed and
        // does nothing, so the user cannot leave that step with back. Back on step one falls
        // through to the fragment's answer or the base class.
        Fragment f = getCurrentFragment2();
        boolean success = f instanceof IFragmentBase ? ((IFragmentBase) f).onKeyDown(keyCode, event) : false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                switch (currentStep) {
                    case STEP1:
                        break;
                    case STEP2:
                        showStep(Step.STEP1, travelData);
                        return true;
                    case STEP3:
                        return true;
                }
                break;
        }
        if (success || super.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        // Sets the layout holding content_frame and starts the flow at step one.
        setContentView(com.daltador.alive.R.layout.activity_travelpalguide);
        currentStep = Step.STEP1;
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (state.containsKey("fragment")) {
            int intStep = state.getInt("fragment");
            // A saved index outside the constant range falls back to STEP1; for example, a stored
            // 5 with three steps gives STEP1.
            currentStep = intStep < 0 || intStep >= Step.values().length ? Step.STEP1 : Step.values()[intStep];
        }
        if (state.containsKey("data")) {
            travelData = TravelSettings.fromJson(getEnvironment(), state.getString("data"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        // Stores the step ordinal and the settings as JSON under the keys that
        // onRestoreInstanceState reads back.
        super.onSaveInstanceState(out);
        if (currentStep != null) {
            out.putInt("fragment", currentStep.ordinal());
        }
        if (travelData != null) {
            out.putString("data", TravelSettings.toJson(travelData));
        }
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
        // Rebinding on every resume restores the data and listeners of a fragment the manager
        // re-creates by tag, for example after a configuration change.
        showStep(currentStep, travelData);
    }

    /**
     * Only steps one and two show place selections, so a step-three fragment is left untouched.
     */
    private void refreshFragment() {
        Fragment f = getCurrentFragment2();
        if (f instanceof TravelGuideFragment) {
            ((TravelGuideFragment) f).setPlace(travelData);
        } else if (f instanceof TravelPreferencesFragment) {
            ((TravelPreferencesFragment) f).setPlan(travelData);
        }
    }
}
