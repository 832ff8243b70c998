/*
 * Shows the account's notification preferences (push, moment push, sound choice, vibrate, email
 * subscriptions and a do-not-disturb window) and writes any changes back when the fragment pauses.
 * onViewCreated wraps the layout's rows in holder objects and sets their titles. onAccountChanged
 * fills the controls from the profile and only then attaches the interactive listeners. onPause
 * builds a ProfileUpdate from the controls, stores it only if it has changes, and detaches those
 * listeners. The dialogContainer field is shared by the two time pickers and the sound picker so
 * that only one dialog is open at a time. The do-not-disturb start and end, in minutes, live on
 * doNotDisturbTimeRow as tag3 and tag2 between picking and saving.
 */
package com.daltador.alive.ui.fragments;

import android.app.TimePickerDialog;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNotificationSounds;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.NotificationSoundManager;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.views.SettingsRowHolder;
import app.ui.views.HeaderTextController;
import app.ui.views.SwitchSettingHolder;
import app.ui.views.ValueViewHolder;

import app.fragment.factory.NavigatorListener;

/**
 * bindViews must set the holder fields before initControls, bindProfile or bindListeners run,
 * because all three dereference them without null checks.
 */
public class NotificationSettingsFragment extends BaseAccountFragment implements View.OnClickListener {
    private SwitchSettingHolder pushSwitch;
    private View backButton;
    /**
     * The row's value holds the selected sound's id, which is saved as scriptName, while its value
     * text shows the sound's name.
     */
    private SettingsRowHolder soundsRow;
    private SwitchSettingHolder momentPushSwitch;
    private ScrollView scrollView;
    /**
     * Bound to and saved as the profile's scriptMode flag.
     */
    private SwitchSettingHolder vibrateSwitch;
    private SwitchSettingHolder doNotDisturbSwitch;
    /**
     * tag3 holds the window start and tag2 the window end, both in minutes; the primary value
     * shows the start time and the secondary value shows the end time.
     */
    private ValueViewHolder doNotDisturbTimeRow;
    private SwitchSettingHolder notificationSoundRow;
    /**
     * Built on first use by getSoundListView and reused each time the sound picker opens.
     */
    private ListView soundListView;

    private AdapterNotificationSounds soundAdapter;

    private HeaderTextController emailSubscriptionsHeader;
    private SwitchSettingHolder periodicEmailSwitch;

    private HeaderTextController disturbModeHeader;
    private HeaderTextController notificationsHeader;
    private SwitchSettingHolder newsSwitch;
    private SwitchSettingHolder tipsSwitch;
    private HeaderTextController soundsHeader;
    /**
     * Non-null while one of this fragment's dialogs is open. Both time pickers and showSoundPicker
     * refuse to open while it is set, and each dismiss listener sets it back to null.
     */
    private DialogContainer dialogContainer;
    /**
     * Content of the open sound picker; it is released and nulled on dismiss.
     */
    private DialogView dialogView;

    /**
     * Static accessor so NotificationTimeListener, a separate class, can reach the private time
     * row.
     */
    static ValueViewHolder getDoNotDisturbTimeRow(NotificationSettingsFragment fragment) {
        return fragment.doNotDisturbTimeRow;
    }

    /**
     * Static setter so NotificationDismissListener can reset the dialog guard.
     */
    static void setDialogContainer(NotificationSettingsFragment fragment, DialogContainer dialogContainer) {
        fragment.dialogContainer = dialogContainer;
    }

    /**
     * Detaches exactly the four listeners that bindListeners installs; the other switches get no
     * listeners in this class.
     */
    private void clearListeners() {
        pushSwitch.setOnCheckedChangeListener(null);
        doNotDisturbSwitch.setOnCheckedChangeListener(null);
        doNotDisturbTimeRow.setPrimaryClickListener(null);
        doNotDisturbTimeRow.setSecondaryClickListener(null);
    }

    /**
     * buildProfileFromUi calls a setter only where a control differs from the stored profile, so a
     * screen the user left untouched leads to no store call.
     */
    private void saveProfileIfChanged(ProfileUpdate profile) {
        if (profile.hasChanges())
            CurrentSession.storeItem(profile);
    }

    /**
     * Runs after bindProfile, so the setChecked calls made while binding happen before these
     * listeners exist, and the first display neither animates nor scrolls.
     */
    private void bindListeners(UserSessionContext session) {
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning chat push off only hides the moment-push row; the moment switch keeps
                // its checked state and is still saved.
                setMomentPushEnabled(isChecked, true);
            }
        });

        doNotDisturbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private void scrollToBottom() {
                // getBottom is the scroll view's bottom edge and is used as the target y;
                // ScrollView clamps the target to its maximum scroll, so this lands at the end of
                // the content.
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The time row is shown or hidden without a transition here, unlike the push
                // toggle.
                setDoNotDisturbTimeEnabled(isChecked, false);
                if (isChecked) {
                    // The scroll is posted rather than run inline so it happens on a later
                    // main-loop pass, after the newly visible time row has been laid out.
                    scrollView.postDelayed(() -> scrollToBottom(), 1);
                }
            }
        });

        // A tap on the start time opens showTimePicker, which writes tag3.
        doNotDisturbTimeRow.setPrimaryClickListener(view -> showTimePicker(view));

        // The end-time picker is built inline and mirrors showTimePicker, but it reads and writes
        // tag2 and the secondary value.
        doNotDisturbTimeRow.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogContainer != null)
                    return;

                // The dialog is built and shown while resources use English, and the previous
                // locale is restored right after. When the user language is already "en", the
                // returned value is null and applyLocale does nothing.
                Locale localeWas = switchToEnglishLocale();
                // The picker opens at the hour and minute of the stored end time.
                Calendar calendar = ProfileUtils.toUtcCalendar((Integer) doNotDisturbTimeRow.getTag2());
                TimePickerDialog pickerDialog = new TimePickerDialog(getHostActivity(), R.style.DialogPicker, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                        // The chosen time goes back into tag2, which buildProfileFromUi saves as
                        // notDisturbDateTo, and it is shown through the same UTC calendar
                        // conversion that was used to open the picker.
                        int minutes = ProfileUtils.toMinutes(hourOfDay, minute);
                        doNotDisturbTimeRow.setTag2(minutes);
                        doNotDisturbTimeRow.setSecondaryValue(TimeFormatter.formatUtcTime(ProfileUtils.toUtcCalendar(minutes).getTime()));
                    }

                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), TimeFormatter.is24HourFormat());

                // The guard is set before show so a second tap cannot open another picker.
                dialogContainer = new DialogContainer(pickerDialog);
                dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogContainer = null;
                    }
                });
                dialogContainer.show();

                applyLocale(localeWas);

            }
        });
    }

    /**
     * Every flag is an int where only 1 means on. For example, a notifyChatPush of 0 leaves
     * pushSwitch unchecked and, through the last two calls, hides the moment-push row.
     */
    private void bindProfile(FullProfileDetails profile) {
        pushSwitch.setChecked(profile.getNotifyChatPush() == 1);
        momentPushSwitch.setChecked(profile.getNotifyMomentsPush() == 1);
        vibrateSwitch.setChecked(profile.getScriptMode() == 1);

        periodicEmailSwitch.setChecked(profile.getNotifyChatEmail() == 1);
        tipsSwitch.setChecked(profile.getNotifyEmailTips() == 1);
        notificationSoundRow.setChecked(profile.getNotifyWithSound() == 1);
        newsSwitch.setChecked(profile.getNotifyEmailNews() == 1);

        doNotDisturbSwitch.setChecked(profile.getNotDisturbMode() == 1);

        // The resolved sound's id, not the raw scriptName, becomes the row value that
        // buildProfileFromUi later compares with the profile.
        NotificationSoundManager.SoundEntry sound = NotificationSoundManager.INSTANCE.getSoundOrDefault(profile.getScriptName());
        soundsRow.setValueText(sound.getName());
        soundsRow.setValue(sound.getId());

        // The raw minute values are kept for editing and saving, while the displayed strings come
        // from the profile's from/to date getters.
        doNotDisturbTimeRow.setTag3(profile.getNotDisturbDateFrom());
        doNotDisturbTimeRow.setTag2(profile.getNotDisturbDateTo());
        doNotDisturbTimeRow.setPrimaryColor(ContextHelper.getColor(R.color.sp_primary));
        doNotDisturbTimeRow.setSecondaryColor(ContextHelper.getColor(R.color.sp_primary));
        doNotDisturbTimeRow.setPrimaryValue(TimeFormatter.formatUtcTime(profile.getNotDisturbFrom().getTime()));
        doNotDisturbTimeRow.setSecondaryValue(TimeFormatter.formatUtcTime(profile.getNotDisturbTo().getTime()));
        doNotDisturbTimeRow.setPrimaryGravity(Gravity.CENTER);
        doNotDisturbTimeRow.setSecondaryGravity(Gravity.CENTER);

        // Passing false makes the initial visibility apply without animation.
        setMomentPushEnabled(profile.getNotifyChatPush() == 1, false);
        setDoNotDisturbTimeEnabled(profile.getNotDisturbMode() == 1, false);
    }

    /**
     * With animated set, the transition starts before the visibility change so it captures the old
     * layout as its starting state.
     */
    private void setMomentPushEnabled(boolean isChecked, boolean animated) {
        if (animated)
            animateLayoutChange();

        momentPushSwitch.setVisible(isChecked);

    }

    private void setDoNotDisturbTimeEnabled(boolean isChecked, boolean animated) {
        if (animated)
            animateLayoutChange();

        doNotDisturbTimeRow.setVisible(isChecked);
    }

    private void initControls(View contentView) {

        ((TextView) contentView.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.notifications));

        // Both views route to this fragment's onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        pushSwitch.hideDivider();
        pushSwitch.setTitle(ContextHelper.getString(R.string.receive_push_notifications));

        momentPushSwitch.setTitle(ContextHelper.getString(R.string.moments_notifications));

        soundsRow.setTitle(ContextHelper.getString(R.string.push));
        soundsRow.setValueGravity(Gravity.END);
        soundsRow.setValueColor(ContextHelper.getColor(R.color.sp_primary));

        vibrateSwitch.setTitle(ContextHelper.getString(R.string.vibrate));
        periodicEmailSwitch.hideDivider();
        periodicEmailSwitch.setTitle(ContextHelper.getString(R.string.periodic_email_notifications));

        newsSwitch.setTitle(ContextHelper.getString(R.string.news_and_updates));
        tipsSwitch.setTitle(ContextHelper.getString(R.string.useful_tips));

        notificationSoundRow.setTitle(ContextHelper.getString(R.string.notification_sound));
        doNotDisturbSwitch.hideDivider();
        doNotDisturbSwitch.setTitle(ContextHelper.getString(R.string.do_not_disturb_mode));

        doNotDisturbTimeRow.setPrimaryLabel(ContextHelper.getString(R.string.from) + ":");
        doNotDisturbTimeRow.setSecondaryLabel(ContextHelper.getString(R.string.to) + ":");

        soundsRow.setOnClickListener(this);

        notificationsHeader.setText(ContextHelper.getString(R.string.new_messages_notifications));
        emailSubscriptionsHeader.setText(ContextHelper.getString(R.string.email_subscriptions));
        disturbModeHeader.setText(ContextHelper.getString(R.string.do_not_disturb_settings));
        soundsHeader.setText(ContextHelper.getString(R.string.sounds));

        // While the controller reports the app as blocked, every setting row is disabled, though
        // the screen still shows its values.
        setSwitchesEnabled(!ProgramControllerHelper.getController().isBlocked(false));

    }

    /**
     * A null locale means nothing was switched, so there is nothing to restore. Failures are
     * logged and not rethrown so that showing the dialog is not interrupted.
     */
    private void applyLocale(Locale locale) {
        if (locale != null)
            try {
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, displayMetrics);
            } catch (Exception e) {
                LogHelper.error(e);
            }
    }

    // Switches resources to English and returns the previous locale, or null if nothing was switched
    private Locale switchToEnglishLocale() {
        if (LanguageUtils.getUserLanguage(getAccountSession()).equals("en"))
            return null;

        Locale previousLocale = null;
        try {
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            // The old locale is captured before the change. If updateConfiguration then throws,
            // the captured locale is still returned so the caller can restore it; a failure before
            // this line returns null.
            previousLocale = configuration.locale;
            configuration.setLocale(Locale.ENGLISH);
            resources.updateConfiguration(configuration, displayMetrics);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return previousLocale;

    }

    private void showSoundPicker() {
        FragmentActivity activity = getHostActivity();
        // Opens at most one dialog, and only while an activity is attached and the views are
        // bound.
        if (dialogContainer != null || activity == null || soundsRow == null)
            return;

        // The current choice is preselected in the adapter only when the row holds a String id.
        Object sound = soundsRow.getValue();
        if (sound instanceof String)
            getSoundAdapter().setSelectedSound((String) sound);

        dialogView = new DialogView(activity);
        dialogView.setContent(getSoundListView());
        dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        dialogView.setTitle(ContextHelper.getString(R.string.push));

        // The dialog is created on the controller's current activity, while the content view uses
        // the host activity from above.
        dialogContainer = Dialogs.createDialog(ProgramControllerHelper.getController().getCurrentActivity(), dialogView);
        // Dismissal releases the content view, clears both fields so the picker can open again,
        // and stops any sound started through NotificationSoundManager.
        dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogView.release();
                dialogView = null;
                dialogContainer = null;
                NotificationSoundManager.INSTANCE.stop();
            }
        });
    }

    private void setSwitchesEnabled(boolean isEnabled) {
        pushSwitch.setEnabled(isEnabled);
        momentPushSwitch.setEnabled(isEnabled);
        newsSwitch.setEnabled(isEnabled);
        tipsSwitch.setEnabled(isEnabled);
        notificationSoundRow.setEnabled(isEnabled);

        periodicEmailSwitch.setEnabled(isEnabled);

        vibrateSwitch.setEnabled(isEnabled);
        doNotDisturbSwitch.setEnabled(isEnabled);
        doNotDisturbTimeRow.setEnabled(isEnabled);

        soundsRow.setEnabled(isEnabled);
    }

    /**
     * Starts from a ProfileUpdate converted from the account's profile and changes only the fields
     * whose control differs, writing 1 or 0 for switches. For example, an unchecked pushSwitch
     * against a stored notifyChatPush of 1 calls setNotifyChatPush(0).
     */
    private ProfileUpdate buildProfileFromUi() {

        ProfileUpdate profileUpdate = CurrentSession.toProfileObject(getAccount().getProfile());

        if (profileUpdate.getNotifyChatPush() != (pushSwitch.isChecked() ? 1 : 0))
            profileUpdate.setNotifyChatPush(pushSwitch.isChecked() ? 1 : 0);

        if (profileUpdate.getNotifyMomentsPush() != (momentPushSwitch.isChecked() ? 1 : 0))
            profileUpdate.setNotifyMomentsPush(momentPushSwitch.isChecked() ? 1 : 0);

        if (profileUpdate.getNotifyWithSound() != (notificationSoundRow.isChecked() ? 1 : 0))
            profileUpdate.setNotifyWithSound(notificationSoundRow.isChecked() ? 1 : 0);

        if (profileUpdate.getScriptMode() != (vibrateSwitch.isChecked() ? 1 : 0))
            profileUpdate.setScriptMode(vibrateSwitch.isChecked() ? 1 : 0);

        if (profileUpdate.getNotifyChatEmail() != (periodicEmailSwitch.isChecked() ? 1 : 0))
            profileUpdate.setNotifyChatEmail(periodicEmailSwitch.isChecked() ? 1 : 0);

        if (profileUpdate.getNotifyEmailTips() != (tipsSwitch.isChecked() ? 1 : 0))
            profileUpdate.setNotifyEmailTips(tipsSwitch.isChecked() ? 1 : 0);

        if (profileUpdate.getNotDisturbMode() != (doNotDisturbSwitch.isChecked() ? 1 : 0))
            profileUpdate.setNotDisturbMode(doNotDisturbSwitch.isChecked() ? 1 : 0);

        // The do-not-disturb bounds come from the time row's tags, which bindProfile seeds from
        // the profile and the pickers overwrite.
        if (profileUpdate.getNotDisturbDateFrom() != (Integer) doNotDisturbTimeRow.getTag3())
            profileUpdate.setNotDisturbDateFrom((Integer) doNotDisturbTimeRow.getTag3());

        if (profileUpdate.getNotDisturbDateTo() != (Integer) doNotDisturbTimeRow.getTag2())
            profileUpdate.setNotDisturbDateTo((Integer) doNotDisturbTimeRow.getTag2());

        if (profileUpdate.getNotifyEmailNews() != (newsSwitch.isChecked() ? 1 : 0))
            profileUpdate.setNotifyEmailNews(newsSwitch.isChecked() ? 1 : 0);

        // The stored scriptName is compared with the sound id held by soundsRow.
        if (profileUpdate.getScriptName().compareTo((String) soundsRow.getValue()) != 0)
            profileUpdate.setScriptName((String) soundsRow.getValue());


        return profileUpdate;
    }

    /**
     * Created lazily with the fragment's context; the same adapter backs the list view and carries
     * the preselection.
     */
    public AdapterNotificationSounds getSoundAdapter() {
        if (this.soundAdapter == null)
            this.soundAdapter = new AdapterNotificationSounds(getContext());

        return soundAdapter;
    }

    /**
     * Built once with single-choice mode; later openings reuse it, with only the adapter's
     * selection refreshed.
     */
    private ListView getSoundListView() {

        if (soundListView == null) {
            soundListView = new ListView(getHostActivity());
            soundListView.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            soundListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            soundListView.setAdapter(getSoundAdapter());

            soundListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap closes the picker before the choice is recorded.
                    if (dialogContainer != null)
                        dialogContainer.dismiss();

                    getSoundAdapter().setSelectedSound(getSoundAdapter().getItem(position));

                    // If getSound returns null for the item, the row keeps its previous sound.
                    NotificationSoundManager.SoundEntry sound = NotificationSoundManager.INSTANCE.getSound(getSoundAdapter().getItem(position));

                    if (sound != null) {
                        // An analytics event, with the sound's name as the Action, is sent only
                        // for sounds that have a non-empty label.
                        if (!TextUtils.isEmpty(sound.getLabel())) {
                            Map analytics = new HashMap<>();
                            analytics.put("Action", sound.getName());
                            ServiceCallbacks.logWithExtras("Notification Sound", analytics);
                        }

                        // The row now holds the new id, which onPause saves as scriptName.
                        soundsRow.setValueText(sound.getName());
                        soundsRow.setValue(sound.getId());

                    }
                }
            });
        }

        return soundListView;
    }

    /**
     * Opens the start-time picker. NotificationTimeListener writes the chosen time into tag3, and
     * NotificationDismissListener clears the guard afterwards.
     */
    private void showTimePicker(View view) {
        if (dialogContainer != null)
            return;

        Locale localeWas = switchToEnglishLocale();
        Calendar calendar = ProfileUtils.toUtcCalendar((Integer) doNotDisturbTimeRow.getTag3());

        TimePickerDialog pickerDialog = new TimePickerDialog(getHostActivity(), R.style.DialogPicker, new NotificationTimeListener(this), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), TimeFormatter.is24HourFormat());

        dialogContainer = new DialogContainer(pickerDialog);
        dialogContainer.setOnDismissListener(new NotificationDismissListener(this));
        dialogContainer.show();

        applyLocale(localeWas);
    }

    private void bindViews(View contentView) {
        backButton = contentView.findViewById(R.id.btnBack);

        scrollView = contentView.findViewById(R.id.scroll);

        pushSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewPush));
        momentPushSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewMomentPush));
        soundsRow = new SettingsRowHolder(contentView.findViewById(R.id.viewPushSounds));
        vibrateSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewNotificationVibration));
        newsSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewNewsAndUpdates));
        periodicEmailSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewPeriodicEmail));
        tipsSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewUsefulTips));
        doNotDisturbSwitch = new SwitchSettingHolder(contentView.findViewById(R.id.viewDoNotDisturb));

        emailSubscriptionsHeader = new HeaderTextController(contentView.findViewById(R.id.viewHeaderEmailSubscriptions));
        notificationsHeader = new HeaderTextController(contentView.findViewById(R.id.viewHeaderNotifications));

        notificationSoundRow = new SwitchSettingHolder(getView().findViewById(R.id.viewNotificationSound));

        disturbModeHeader = new HeaderTextController(contentView.findViewById(R.id.viewHeaderDisturbMode));
        doNotDisturbTimeRow = new ValueViewHolder(contentView.findViewById(R.id.viewDoNotDisturbTime));
        soundsHeader = new HeaderTextController(getView().findViewById(R.id.viewHeaderSounds));

    }

    /**
     * Back navigation is delegated to the callback target, and nothing happens when there is none.
     */
    private void goBack() {
        NavigatorListener callbackTarget = (NavigatorListener) getCallbackTarget();
        if (callbackTarget != null)
            callbackTarget.onBack(this);
    }

    private void saveSettings() {
        saveProfileIfChanged(buildProfileFromUi());
    }

    /**
     * Logs the screen view, then fills the controls before attaching listeners.
     */
    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);

        ServiceCallbacks.logInfo("Show Notifications");

        bindProfile(session.getAccount());
        bindListeners(session);
    }

    @Override
    public void onClick(View view) {

        // The sounds row is matched by its getId3 value, not by a plain view id.
        if (view.getId() == backButton.getId())
            goBack();
        else if (view.getId() == soundsRow.getId3())
            showSoundPicker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the returned view is not attached here; the
        // fragment manager attaches it.
        return inflater.inflate(R.layout.fragment_notificationssettings, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause stores changes whenever the screen leaves the foreground; the
        // listeners are removed only after the save.
        saveSettings();
        clearListeners();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        initControls(view);
    }

    /**
     * Runs a 200 ms AutoTransition over the fragment's root view. It must be called before a
     * visibility change so the transition records the starting layout.
     */
    private void animateLayoutChange() {

        TransitionSet set = new TransitionSet();
        set.addTransition(new AutoTransition());
        set.setDuration(200L);

        TransitionManager.beginDelayedTransition((ViewGroup) getView(), set);

    }
}
