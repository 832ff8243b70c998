/*
 * Shows the screen that follows registration and sends the user home when they continue or skip.
 * Its intents open a fragment tag in a fresh task. On first load the fragment named in the intent
 * is shown, or the completed-registration fragment if the intent names none. Each resume checks a
 * session flag and finishes as canceled once that flag is cleared. Both buttons go through
 * finishRegistration, which clears the flag, logs the event, routes home and finishes, so the
 * screen is shown at most once while the flag stays cleared.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.RegistrationNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.servers.notifications.DeepLinkRouter;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.fragments.RegCompleteLowTsFragment;

import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegistrationComplete
    extends HPActivityBase
    implements RegCompleteLowTsFragment.RegCompleteLowTsListener {

  /**
   * The three flags clear the existing task so this screen starts as its only activity, and back
   * from it does not reach earlier screens.
   */
  public static Intent createIntentWithTab(Context context, String tag) {
    Intent intent = new Intent(context, ActivityRegistrationComplete.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    FragmentIntents.putFragment(intent, tag);
    return intent;
  }

  public static Intent createIntent(Context context) {
    // The default entry shows the completed-registration fragment.
    return createIntentWithTab(context, "tabFragmentRegistrationCompleted");
  }

  /**
   * Clearing the flag means any later resume of this screen finishes it as canceled. The event is
   * then logged with one extra under "Action".
   */
  private void trackRegistrationComplete() {
    getPreferences().getUserSession().setShowRegistrationComplete(false);

    Map<String, Object> extras = new HashMap<>();
    extras.put("Action", "Enter Hello Pal World");
    ServiceCallbacks.logWithExtras("Action Reg Complete", extras);
  }

  private void finishRegistration(int finishResult) {
    trackRegistrationComplete();
    DeepLinkRouter router = new DeepLinkRouter(getEnvironment());
    // onNextClicked passes 1 and opens home with rewards. onSkipClicked passes 0, and any other value also
    // opens plain home.
    switch (finishResult) {
      case 1:
        router.openHomeWithRewards(this);
        break;

      default:
        router.openHome(this);
        break;
    }
    // finish runs after routing, so the home screen is already started when this one closes.
    finish();
  }

  @Override
  protected Transition createEnterTransition() {
    return createRightSlideTransition();
  }

  @Override
  protected TimedAction createStarter() {
    return new CompositeAction(getEnvironment(),
        new WallTimer(getEnvironment()),
        new CpuTimer(getEnvironment()));
  }

  @Override
  public void onNextClicked() {
    finishRegistration(1);
  }

  @Override
  protected Transition createReturnTransition() {
    return createRightSlideTransition();
  }

  @Override
  protected BaseFragmentNavigator createNestedFragmentController() {
    return new RegistrationNavigator(getSupportFragmentManager());
  }

  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
    setContentView(R.layout.activity_base_layout);
    // Runs only on first creation. After recreation the fragment manager restores the fragment
    // that was showing.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      if (!handleFragmentIntent(intent)) {
        showFragment("tabFragmentRegistrationCompleted");
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // This is logged on every pause, not only when the screen is left for good.
    ServiceCallbacks.logInfo("Show Reg Complete");
  }

  @Override
  protected void onResumeWithEnvironment(UserSessionContext profile) {
    super.onResumeWithEnvironment(profile);
    // A resume after the flag is cleared finishes the screen as canceled instead of showing it
    // again, for example when returning to it after finishRegistration.
    if (getPreferences().getUserSession().isShowRegistrationComplete()) {
      ServiceCallbacks.setFlag("Show Reg Complete", true);
    } else {
      finishWithResult(Activity.RESULT_CANCELED);
    }
  }

  @Override
  public void onSkipClicked() {
    finishRegistration(0);
  }
}
