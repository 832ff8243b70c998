/*
 * Shows notification settings in three groups. Push, vibration and message-sound switches are
 * stored locally through SaveGlobalHelper. A ringtone row opens a sound picker dialog. Gift sound,
 * vibration and animation switches hold values kept on the server. onViewCreated binds the row
 * holders, labels them and starts the server fetch, then restores the local switch states.
 * Listeners are attached in onAccountChanged and the push listener is removed in onPause. Each
 * gift toggle sends one field back through updateSetting.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNotificationSounds;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StatusBarNotificationConfig;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.NotificationSoundManager;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.fragment.factory.NavigatorListener;
import com.daltador.alive.rest.request.RequestParams;
import app.ui.views.ItemViewHolder;
import app.ui.views.SettingsRowHolder;
import app.ui.views.SwitchSettingHolder;

public class FragmentSettingsNotification extends BaseAccountFragment implements View.OnClickListener  {

    private SwitchSettingHolder pushSwitch;
    private SwitchSettingHolder momentPushSwitch;
    private SwitchSettingHolder messageSoundSwitch;
    private SettingsRowHolder pushSoundsView;
    private SwitchSettingHolder vibrationSwitch;
    private SwitchSettingHolder giftSoundSwitch;
    private SwitchSettingHolder giftVibrationSwitch;
    private SwitchSettingHolder giftAnimSwitch;
    private View backButton;
    private ListView soundList;
    /**
     * Created lazily and shared by the dialog's list and by the preselection done before the
     * dialog opens.
     */
    private AdapterNotificationSounds soundAdapter;
    /**
     * Non-null while the ringtone dialog is open. It blocks a second dialog and is cleared on
     * dismiss.
     */
    private DialogContainer dialogContainer;
    private DialogView dialogView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // a container.
        return inflater.inflate(R.layout.fragment_notificationssetting, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first, because initControls and restoreSwitchStates use the holders
        // it creates.
        bindViews(view);
        initControls(view);
        restoreSwitchStates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the push listener on pause stops later checked changes from writing the message
        // notice flag. It is attached again by bindSwitchListeners on an account change.
        clearPushListener();
    }

    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        bindSwitchListeners(profile);
    }

    private void bindSwitchListeners(UserSessionContext profile) {
        // Push writes its flag directly. Vibration and sound go through helpers that also update
        // the stored config. Gift rows use toggle clicks that send their value to the server.
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                SaveGlobalHelper.getInstance().setMessageNotice(checked);
            }
        });
        vibrationSwitch.setOnCheckedChangeListener((buttonView, checked) -> onStatusBarChecked(buttonView, checked));
        messageSoundSwitch.setOnCheckedChangeListener((buttonView, checked) -> onSoundChecked(buttonView, checked));

        giftSoundSwitch.setOnToggleClickListener(view -> onGiftSoundClick(view));
        giftVibrationSwitch.setOnToggleClickListener(view -> onGiftVibrationClick(view));
        giftAnimSwitch.setOnToggleClickListener(view -> onGiftAnimClick(view));
    }

    private void updateSetting(int updateType, boolean setOpen)
    {
        RequestParams params;
        // updateType picks the single server field. 1, from the gift vibration row, sends
        // is_gift_shock; 2 sends is_gift_sound; 4 sends is_gift_live_msg; any other value sends
        // is_pair. Example: onGiftAnimClick passes 4, so the body holds uid and is_gift_live_msg.
        if(updateType==1)
            params = new RequestBodyBuilder().put("uid", getAccount().getProfile().getId2()).put("is_gift_shock", setOpen).build();
        else if(updateType==2)
            params = new RequestBodyBuilder().put("uid", getAccount().getProfile().getId2()).put("is_gift_sound", setOpen).build();
        else if(updateType==4)
            params = new RequestBodyBuilder().put("uid", getAccount().getProfile().getId2()).put("is_gift_live_msg", setOpen).build();
        else
            params = new RequestBodyBuilder().put("uid", getAccount().getProfile().getId2()).put("is_pair", setOpen).build();

        //添加请求回调
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSettingEdit(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    // The request runs on the io scheduler and its callbacks arrive on the main
                    // thread.
                    @Override public void onSubscribe(Disposable d) {

                    }
                    @Override public void onNext(EmptyModule note) {
                        HttpStatusHelp.isSuccess(note);
                    }
                    // An error does nothing, so a failed save leaves the switch in its toggled
                    // state.
                    @Override public void onError(Throwable e) {

                    }
                    @Override public void onComplete() {

                    }
                });
    }

    private void clearPushListener() {
        pushSwitch.setOnCheckedChangeListener(null);
    }

    private void restoreSwitchStates() {
        // These three switches come from local storage only. The gift switches are set later from
        // the server response.
        pushSwitch.setChecked(SaveGlobalHelper.getInstance().isMessageNotice());
        vibrationSwitch.setChecked(SaveGlobalHelper.getInstance().isMessageVibrate());
        messageSoundSwitch.setChecked(SaveGlobalHelper.getInstance().isMessageRing());
    }

    private void initControls(View contentView) {
        TextView headerView = contentView.findViewById(R.id.txtHeader);
        headerView.setText(ContextHelper.getString(R.string.personal_settings_notification));

        backButton.setOnClickListener(this);

        pushSwitch.resetState();
        pushSwitch.setValue(ContextHelper.getString(R.string.push_notifications));
        momentPushSwitch.setValue(ContextHelper.getString(R.string.moments_notifications));
        pushSoundsView.setCaptionText(ContextHelper.getString(R.string.personal_message_ring));
        pushSoundsView.setValueGravity(Gravity.END);
        pushSoundsView.setValueColor(ContextHelper.getColor(R.color.sp_primary));
        pushSoundsView.setClickListener(this);
        vibrationSwitch.setValue(ContextHelper.getString(R.string.vibrate));
        messageSoundSwitch.setValue(ContextHelper.getString(R.string.personal_message_sound));
        giftSoundSwitch.setValue(ContextHelper.getString(R.string.gift_sound));
        giftVibrationSwitch.setValue(ContextHelper.getString(R.string.gift_vibration));
        giftAnimSwitch.setValue(ContextHelper.getString(R.string.show_hide_gift_message));
        // Each time the view is created, the gift settings are fetched from the server again.
        loadUserSettings();
    }

    private void showRingtoneDialog() {

        final FragmentActivity activity = getActivity();
        // Returns early when a dialog is already open, so repeated taps do not stack dialogs.
        if (dialogContainer != null || activity == null) {
            return;
        }

        final ItemViewHolder row = pushSoundsView;
        if (row == null) {
            return;
        }

        // The row's tag holds the id of the last sound picked on this screen. When it is a String,
        // it preselects that sound in the list.
        final Object itemTag = row.getTag();
        if (itemTag instanceof String) {
            getSoundAdapter().setSelectedSound((String)itemTag);
        }

        dialogView = new DialogView(activity);
        dialogView.setListView(getSoundList());
        dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        dialogView.setTitle(ContextHelper.getString(R.string.personal_message_ring));
        // The dialog is created on the activity reported by ProgramControllerHelper's controller.
        // Its only button, id 1, is a cancel with no handler.
        dialogContainer = Dialogs.createDialog(ProgramControllerHelper.getController().getCurrentActivity(), dialogView);
        dialogContainer.setOnDismissListener((dialogInterface) -> onDialogDismissed(dialogInterface));
    }

    public AdapterNotificationSounds getSoundAdapter() {
        if (soundAdapter == null) {
            // Uses getContext, so the first call must happen while the fragment is attached.
            soundAdapter = new AdapterNotificationSounds(getContext());
        }
        return soundAdapter;
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        // Clearing both references lets showRingtoneDialog open a new dialog.
        // NotificationSoundManager is stopped as the dialog goes away.
        dialogView.close();
        dialogView = null;
        dialogContainer = null;
        NotificationSoundManager.INSTANCE.stop();
    }

    /**
     * Sound list item click listener.
     */
    private void onSoundItemClick(AdapterView adapterView, View view, int position, long row) {
        if (dialogContainer != null) {
            dialogContainer.dismiss();
        }

        // The adapter item at the tapped position becomes the selection. Its SoundEntry supplies
        // the name shown on the row and the id stored in the tag, which the next dialog
        // preselects. An unknown entry leaves the row unchanged.
        getSoundAdapter().setSelectedSound(getSoundAdapter().getItem(position));
        final NotificationSoundManager.SoundEntry se = NotificationSoundManager.INSTANCE.getSound(getSoundAdapter().getItem(position));
        if (se != null) {
            pushSoundsView.setValueText(se.getName());
            pushSoundsView.setTag(se.getId());
        }

    }

    private static void onStatusBarChecked(CompoundButton buttonView, boolean checked) {
        // The vibrate flag and the vibrate field of the stored message config are written
        // together, so both stay in step.
        SaveGlobalHelper.getInstance().setMessageVibrate(checked);

        StatusBarNotificationConfig config = SaveGlobalHelper.getInstance().getMessageSettings();
        config.vibrate = checked;
        SaveGlobalHelper.getInstance().setMessageSettings(config);
    }

    private static void onSoundChecked(CompoundButton buttonView, boolean checked) {
        // The ring flag and the config's ring field are written together, the same way as for
        // vibration.
        SaveGlobalHelper.getInstance().setMessageRing(checked);
        StatusBarNotificationConfig config = SaveGlobalHelper.getInstance().getMessageSettings();
        config.ring = checked;
        SaveGlobalHelper.getInstance().setMessageSettings(config);
    }

    private void onGiftSoundClick(View view) {
        // Sends the switch's current checked state as the gift sound value, type 2.
        updateSetting(2,giftSoundSwitch.isChecked());
    }

    private void onGiftVibrationClick(View view) {
        updateSetting(1,giftVibrationSwitch.isChecked());
    }

    private void onGiftAnimClick(View view) {
        updateSetting(4,giftAnimSwitch.isChecked());
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.btnBack);
        pushSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewPush));

        momentPushSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewMomentPush));
        pushSoundsView = new SettingsRowHolder(view.findViewById(R.id.viewPushSounds));
        vibrationSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewNotificationVibration));
        messageSoundSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewNotificationSound));
        giftVibrationSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewGiftVibration));
        giftSoundSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewGiftSound));
        giftAnimSwitch = new SwitchSettingHolder(view.findViewById(R.id.viewGiftAnim));

        // The server-backed gift rows start disabled, so they cannot be toggled before
        // loadUserSettings fills them. The moment push row and the ringtone row are disabled here
        // as well.
        giftAnimSwitch.setRowEnabled(false);
        giftVibrationSwitch.setRowEnabled(false);
        giftSoundSwitch.setRowEnabled(false);
        momentPushSwitch.setRowEnabled(false);
        pushSoundsView.setRowEnabled(false);
    }

    private ListView getSoundList() {
        if (soundList == null) {
            soundList = new ListView(getActivity());
            soundList.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            // Built once and reused for each dialog: single choice mode with the shared adapter,
            // and item taps go to onSoundItemClick.
            soundList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            soundList.setAdapter(getSoundAdapter());
            soundList.setOnItemClickListener((adapter, view, position, row) -> onSoundItemClick(adapter, view, position, row));
        }
        return soundList;
    }

    /**
     * Load Gift configuration
     */
    private void loadUserSettings() {

        // The request carries only the user's id2 as uid.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", getAccount().getProfile().getId2())
                .build();
        //添加请求回调
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override public void onSubscribe(Disposable d) {

                    }
                    @Override public void onNext(UserSelfModule note) {
                        // Only a successful response enables the three gift rows and sets them
                        // from the returned settings. On failure or error they remain disabled.
                        if(HttpStatusHelp.isSuccess(note))
                        {
                            giftSoundSwitch.setRowEnabled(true);
                            giftVibrationSwitch.setRowEnabled(true);
                            giftAnimSwitch.setRowEnabled(true);
                            giftSoundSwitch.setChecked(note.getSelf().getSetting().isIs_gift_sound());
                            giftVibrationSwitch.setChecked(note.getSelf().getSetting().isIs_gift_shock());
                            giftAnimSwitch.setChecked(note.getSelf().getSetting().isIs_gift_live_msg());
                        }
                    }
                    @Override public void onError(Throwable e) {

                    }
                    @Override public void onComplete() {

                    }
                });

    }

    @Override
    public void onClick(View view) {
        // The back button is matched by its view id, and the ringtone row through its holder's row
        // id.
        if (view.getId() == backButton.getId()) {
            goBack();
            return;
        }

        if (view.getId() == pushSoundsView.getRowId()) { // click ringtone top list
            showRingtoneDialog();
        }
    }

    private void goBack() {
        // The callback target must implement NavigatorListener. When there is none, back does
        // nothing.
        NavigatorListener host = (NavigatorListener) getCallbackTarget();
        if (host != null) {
            host.onBack(this);
        }
    }
}
