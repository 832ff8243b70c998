package com.daltador.alive.ui.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.daltador.alive.entities.profile.ProfileUtils;
import app.feed.DateUtils2;

/**
 * Receives the "from" time from showTimePicker. It stores the minutes in tag3, which is what gets
 * saved, then refreshes the displayed text.
 */
class NotificationTimeListener implements TimePickerDialog.OnTimeSetListener {
    final NotificationSettingsFragment fragment;

    NotificationTimeListener(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int minutes = ProfileUtils.toMinutes(hourOfDay, minute);
        NotificationSettingsFragment.getDoNotDisturbTimeRow(fragment).setTag3(minutes);
        NotificationSettingsFragment.getDoNotDisturbTimeRow(fragment).setPrimaryValue(DateUtils2.formatUtcTime(ProfileUtils.toUtcCalendar(minutes).getTime()));
    }
}
