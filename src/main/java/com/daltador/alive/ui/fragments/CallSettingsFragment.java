/*
 * Shows three switches for voice calls, incoming video and outgoing video, each backed by one bit
 * of the profile's VoIP restriction field. onViewCreated reads a profile from the account session,
 * then binds and labels the switches. loadSettings sets each switch from its bit and enables the
 * video switches only while calls are on. On every pause, onLeave writes the switch states back
 * into the bits, marks seen-feature bit 8, and stores the profile. A local "ActionAccountUpdated"
 * broadcast is sent only when the profile reports changes and the store succeeds; back navigation
 * goes to the callback target as a NavigatorListener.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;

import app.fragment.factory.NavigatorListener;
import app.ui.views.SwitchSettingHolder;

import java.util.HashMap;
import java.util.Map;

public class CallSettingsFragment extends BaseAccountFragment implements View.OnClickListener {
    private View btnBack;
    private SwitchSettingHolder viewCalls;
    private SwitchSettingHolder viewVideoIn;
    private SwitchSettingHolder viewVideoOut;
    private ProfileUpdate profile;

    /**
     * The video switches depend on the calls switch, so loadSettings and the calls switch listener
     * both call this to enable or disable them together.
     */
    private void setVideoSwitches(boolean allow) {
        viewVideoIn.setEnabled(allow);
        viewVideoOut.setEnabled(allow);
    }

    private void setAllSwitches(boolean enabled) {
        viewCalls.setEnabled(enabled);
        viewVideoIn.setEnabled(enabled);
        viewVideoOut.setEnabled(enabled);
    }

    // A set bit in the VoIP restrictions turns the matching kind of call off.
    private void loadSettings(@NonNull ProfileUpdate profile) {
        // All three are enabled first, so only the calls state and the blocked check below decide
        // what ends up disabled.
        setAllSwitches(true);
        int flags = profile.getVoipRest();
        // A clear bit means allowed; for example, flags 5 (bits 1 and 4) gives calls off, incoming
        // video on and outgoing video off.
        viewCalls.setChecked((flags & 1) == 0);
        viewVideoIn.setChecked((flags & 2) == 0);
        viewVideoOut.setChecked((flags & 4) == 0);
        // Syncs the video switches with the loaded calls state directly instead of relying on the
        // change listener.
        setVideoSwitches(viewCalls.isChecked());

        // A blocked state disables all three switches but keeps their checked values, so the
        // stored flags are shown read-only.
        if (ProgramControllerHelper.getController().isBlocked(false)) {
            setAllSwitches(false);
        }
    }

    /**
     * Sets bit 8 only when it is still clear, so a profile that already has it is not modified.
     */
    private void markFeatureSeen(@NonNull ProfileUpdate profile) {
        if ((profile.getSeenFeatures() & 8) != 8) {
            profile.setSeenFeatures(profile.getSeenFeatures() | 8);
        }
    }

    private void saveSettings() {
        // Starts from the stored value so bits other than 1, 2 and 4 keep their values; for
        // example, oldFlags 9 with all switches on becomes 8.
        int oldFlags = profile.getVoipRest();
        int flags = oldFlags;

        if (viewCalls.isChecked())
            flags &= ~1;
        else flags |= 1;

        if (viewVideoIn.isChecked())
            flags &= ~2;
        else flags |= 2;

        if (viewVideoOut.isChecked())
            flags &= ~4;
        else flags |= 4;

        // Logging and setVoipRest happen only when at least one of the three bits actually
        // changed.
        if (oldFlags != flags) {
            Map<String, Object> values = new HashMap<>();

            values.put("Accept calls", viewCalls.isChecked() ? "Yes" : "No");
            values.put("Accept video calls", viewVideoIn.isChecked() ? "Yes" : "No");
            com.daltador.alive.services.ServiceCallbacks.logWithExtras("Action Call Settings", values);
            profile.setVoipRest(flags);
        }

        markFeatureSeen(profile);
    }

    private void bindViews(@NonNull View root) {
        btnBack = root.findViewById(R.id.btnBack);
        viewCalls = new SwitchSettingHolder(root.findViewById(R.id.viewCalls));
        viewVideoIn = new SwitchSettingHolder(root.findViewById(R.id.viewVideoIn));
        viewVideoOut = new SwitchSettingHolder(root.findViewById(R.id.viewVideoOut));
    }

    private void goBack() {
        // With no callback target the back button does nothing.
        NavigatorListener listener = (NavigatorListener) getCallbackTarget();

        if (listener != null)
            listener.onBack(this);
    }


    /**
     * Saving must come first so broadcastAccountUpdate stores the profile with the new flags.
     */
    private void onLeave() {
        saveSettings();
        broadcastAccountUpdate(profile);
    }

    private void initControls(@NonNull View root) {
        TextView txtHeader = root.findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.voice_and_video_calling));
        btnBack.setOnClickListener(this);
        viewCalls.showTopDivider();
        viewCalls.setValue(ContextHelper.getString(R.string.accept_calls));
        viewVideoIn.setValue(ContextHelper.getString(R.string.accept_video_calls));
        viewVideoOut.setValue(ContextHelper.getString(R.string.video_out));
        viewVideoOut.setDividerVisible(false);
        viewCalls.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setVideoSwitches(isChecked);
            }
        });
    }

    private void broadcastAccountUpdate(@NonNull ProfileUpdate profile) {
        // The parameter shadows the field. After a successful store, the field is rebuilt from the
        // session account so the next save starts from the stored state, while the broadcast uses
        // the id of the profile that was just stored.
        if (profile.hasChanges() && CurrentSession.storeItem(profile)) {
            this.profile = CurrentSession.toProfileObject(getAccountSession().getAccount());
            Intent intent = new Intent("ActionAccountUpdated");
            intent.putExtra("UserId", profile.getId2());
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ContextHelper.getContext()).sendBroadcast(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == btnBack.getId())
            goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voipsettings, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Settings are written on every pause, so leaving the screen or sending the app to the
        // background both persist them.
        onLeave();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile must be loaded before loadSettings, and bindViews must run before
        // initControls because initControls uses the bound holders.
        profile = CurrentSession.toProfile(getAccountSession());
        bindViews(view);
        initControls(view);
        ServiceCallbacks.logWarning("Show Notifications");
        loadSettings(profile);
    }
}
