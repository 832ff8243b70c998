/*
 * Hosts the settings screens: each static factory builds an explicit Intent to this activity and
 * tags it with a fragment key through FragmentIntents, and onLoadContent hands that intent to
 * handleFragmentIntent on a fresh start. A ProfileUpdate is loaded from CurrentSession when
 * content loads, given to fragments through getProfileUpdate, and written back in onContentRefresh
 * on every pause. The int `state` survives recreation through the instance-state bundle and
 * becomes the result code when back leaves the screen. While resumed, a local broadcast receiver
 * turns two actions into fragment notification ids 100 and 201.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.NavigatorListener;
import app.fragment.factory.SettingsFragmentFactory;
import app.core.StatusChecker;
import events.LanguageChangedEvent;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.ContentFragment;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.alive.ui.fragments.LanguageSettingsFragment;
import com.daltador.alive.ui.fragments.SettingsParentFragment;
import com.daltador.alive.ui.fragments.live.RechargeFragment;
import com.daltador.alive.ui.personal_center.ui.PersonalSafeVerifyFragment;

import java.util.ArrayList;

public class ActivitySettings extends HPActivityBase implements FragmentSettingsEditProfile.EditProfileHost,
                                                                NavigatorListener, LanguageSettingsFragment.LanguageSettingsListener, ContentFragment.ContentHost, SettingsParentFragment.SettingsParentListener {

    private ProfileUpdate profile;
    /**
     * Result code used by onBackPressed; -1 means no result is set. It starts at 0 on a fresh
     * launch, becomes 10 after onLanguageUpdated, and is -1 only when a restored bundle lacks the
     * "State" key.
     */
    private int state;
    private FullScreenProgressImpl progress;

    /**
     * Uses the same "languages" key as languagesIntent, so both open the same fragment.
     */
    public static Intent languageSettingsIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "languages");
        return result;
    }

    public static Intent editProfileIntent(Activity packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "editProfile");
        return result;
    }

    public static Intent aboutIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "about");
        return result;
    }

    public static Intent notificationsIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "notifications");
        return result;
    }

    public static Intent accountManagementIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "accountManagement");
        return result;
    }

    /**
     * putFragment returns the Bundle tied to the fragment key, and the image list, nationality and
     * state are written into it rather than into the Intent's top-level extras.
     */
    public static Intent personalDataEditIntent(Context packageContext, ArrayList personalImage, String nationality, int state) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        Bundle args = FragmentIntents.putFragment(result, "personal_data_edit");
        args.putSerializable("PersonalUserImageList", personalImage);
        args.putString("PersonalUserNationality", nationality);
        args.putInt("State", state);
        return result;
    }

    public static Intent archivedChatsIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        // The Bundle returned for the outer "chatSettings" key is passed to putFragmentInBundle
        // with a second key. Only that inner key separates this intent from chatSettingsIntent.
        FragmentIntents.putFragmentInBundle(FragmentIntents.putFragment(
                result,
                "chatSettings"),
                "fragment_archived_chats");
        return result;
    }

    public static Intent profileIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "profile");
        return result;
    }

    /**
     * The privacy flag and trust points go into the "settings" fragment's bundle.
     */
    public static Intent settingsIntent(Context packageContext, boolean isPrivacy, int trustPoints) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        Bundle bundle = FragmentIntents.putFragment(result, "settings");
        bundle.putBoolean("PersonalIsPrivacy", isPrivacy);
        bundle.putInt("PersonalTrustPoints", trustPoints);
        return result;
    }

    public static Intent transactionIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "transaction");
        return result;
    }

    public static Intent trustAndConfirmationIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "fragment_trust_and_confirmation");
        return result;
    }

    public static Intent blockIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "block");
        return result;
    }

    public static Intent changePasswordIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "fragment_change_password");
        return result;
    }

    public static Intent voipIntent(Context packageContext){
        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragment(result, "voip");
        return result;
    }

    public static Intent chatSettingsIntent(Context packageContext){
        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragmentInBundle(FragmentIntents.putFragment(
                result,
                "chatSettings"),
                "fragment_chat_settings");
        return result;
    }

    @Override
    public void onSettingsClosed() {

        // Only the "yes" button has a listener, so choosing "no" just closes the dialog and
        // nothing is logged out.
        Dialogs.createMessageDialog(this,null, ContextHelper.getString(R.string.logout_confirmation) ,getResources().getString(R.string.yes),(dialog, which) -> logout(dialog, which),null,null , getResources().getString(R.string.no),null);
    }

    /**
     * Clears each chat window helper only when it is present, then stores the current account id
     * through CurrentSession. Any exception is logged and swallowed, so the dialog callback never
     * throws.
     */
    private void logout(DialogInterface dialog, int which) {

        try {
            if (HPChatContextHelper.getInstance().getWindowHelper() != null) {
                HPChatContextHelper.getInstance().getWindowHelper().clear();
            }

            if (HPChatContextHelper.getInstance().getFloatWindowHelper() != null) {
                HPChatContextHelper.getInstance().getFloatWindowHelper().clear();
            }

            UserSessionContext environment = getEnvironment();

            if (environment != null) {
                CurrentSession.storeAccountId(environment.getAccountId());
            }
        } catch (Exception ex) {
            ErrorLogger.error(ex);
        }
    }

    @Override
    public void onLanguageUpdated() {

        // Setting 10 before recreate means the value is saved in onSaveInstanceState and restored
        // in onRestoreInstanceState. A later back press that reaches finishWithResult then reports
        // 10.
        state=10;
        recreate();
    }

    public static Intent languagesIntent(Context packageContext) {

        Intent result = new Intent(packageContext,ActivitySettings.class);
        FragmentIntents.putFragment(result, "languages");
        return result;
    }

    public static Intent licenseAgreementIntent(Context packageContext) {

        Intent result = new Intent(packageContext, ActivitySettings.class);
        FragmentIntents.putFragmentInBundle(FragmentIntents.putFragment(
                result,
                "about"),
                "license_agreement");
        return result;
    }

    public static Intent phrasebooksAudioPacksIntent(Context packageContext){
        Intent result = new Intent(packageContext,ActivitySettings.class);
        FragmentIntents.putFragment(result, "phrasebooks_audio_packs");
        return result;
    }

    @Override
    protected Transition createEnterTransition() {

        return createRightSlideTransition();
    }

    @Override
    public ProfileUpdate getProfileUpdate() {

        return this.profile;
    }

    @Override
    protected TimedAction createStarter() {

        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    protected SettingsFragmentFactory createNestedFragmentController() {

        // Built on the support fragment manager, so nested settings fragments live in this
        // activity's fragment stack.
        return new SettingsFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected IFullScreenProgress getProgress() {

        // Created lazily on first request; later calls return the same instance.
        if (progress == null) {
            progress = new FullScreenProgressImpl(this);
        }
        return progress;
    }

    @Override
    public void onBack(BaseNestedFragment fragment) {

        onBackPressed();
    }

    @Override
    protected Transition createReturnTransition() {

        return createRightSlideTransition();
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {

        // The layout is set before handleFragmentIntent runs.
        setContentView(R.layout.activity_base_layout);

        // getProfileUpdate hands out this profile, and onContentRefresh writes it back on every pause.
        profile = CurrentSession.toProfile(environment);

        // The intent is handled only on a fresh start. After a recreation, for example from
        // onLanguageUpdated, savedInstanceState is non-null and the fragment choice is not
        // repeated.
        if (savedInstanceState == null && getIntent() != null) {
            handleFragmentIntent(getIntent());
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only when the current fragment is a RechargeFragment or a
        // PersonalSafeVerifyFragment. No other fragment gets them through this method.
        if(getCurrentFragment()!=null && getCurrentFragment() instanceof RechargeFragment){
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
        else if(getCurrentFragment()!=null && getCurrentFragment() instanceof PersonalSafeVerifyFragment){
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }


        // Runs after the forwarding above. A child screen that finishes request 10 with result 10
        // makes this activity post LanguageChangedEvent on the default EventBus and rebuild
        // itself.
        if (requestCode == 10 && resultCode == 10) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LanguageChangedEvent());
            recreate();
        }
    }

    @Override
    public void onBackPressed() {

        // The current fragment gets the first chance at back through onLocalBack, and if it
        // consumes the press nothing else happens. Otherwise, when state is not -1 the result is
        // set with finishWithResult before the normal back handling; for example, after a language
        // change state is 10 and the caller receives 10. With no current fragment, back is passed
        // straight to super.
        BaseNestedFragment current = getCurrentFragment();

        if (current != null) {
            if (current.onLocalBack()) {
                return;
            }
            else if (state != -1) {
                finishWithResult(state);
            }
            super.onBackPressed();
            return;

        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Paired with the registration in onResumeWithEnvironment, so the receiver is live only
        // while the activity is resumed. The profile is saved on each pause through
        // onContentRefresh.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateReceiver);
        onContentRefresh();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to -1 when the key is missing, which onBackPressed treats as "no result".
        state = savedInstanceState.getInt("State", -1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The key is written before super so it is part of the bundle that the framework saves.
        outState.putInt("State", state);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResumeWithEnvironment(final UserSessionContext environment) {

        super.onResumeWithEnvironment(environment);

        IntentFilter filter = new IntentFilter();
        // These action strings must match the ones checked in updateReceiver; an action added here
        // and not mapped there is ignored.
        filter.addAction("Conversations");
        filter.addAction("ActionAccountUpdated");

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.updateReceiver, filter);

        // Broadcasts sent while paused were not received because the receiver was unregistered.
        // These calls send the same ids 100 and 201 with empty extras on every resume.
        notifyFragments(100, new Bundle());
        notifyFragments(201, new Bundle());
    }

    /**
     * Maps "Conversations" to id 100 and "ActionAccountUpdated" to 201, and passes the broadcast's
     * extras to notifyFragments. Any other action leaves id at 0, and notifyFragments runs only
     * when StatusChecker.isZero reports false for the id.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context c, Intent i) {

            String action = i.getAction();
            int id = 0;

            if ("Conversations".equals(action)) {
                id = 100;
            } else if ("ActionAccountUpdated".equals(action)) {
                id = 201;
            }

            if (!StatusChecker.isZero(id)) {
                ActivitySettings.this.notifyFragments(id, i.getExtras());
            }
        }
    };

    @Override
    public void onContentRefresh() {

        // Stores the same ProfileUpdate instance that getProfileUpdate handed out, so edits made
        // by fragments are saved on pause.
        CurrentSession.updateItem(profile);
    }

    @Override
    public void onEditProfileClosed(int resultCode) {

        // The edit-profile fragment's code is passed on unchanged as this activity's result.
        finishWithResult(resultCode);
    }
}
