/*
 * Receives the start time chosen in the picker that showTimePicker opens. It converts the hour and
 * minute to minutes, stores them as the time row's tag3, which is saved as notDisturbDateFrom on
 * pause, and shows the formatted time as the primary value.
 */
package com.daltador.alive.ui.fragments;

import android.app.TimePickerDialog;
import com.daltador.alive.help_classes.TimeFormatter;
import android.widget.TimePicker;

import com.daltador.alive.entities.profile.ProfileUtils;

class NotificationTimeListener implements TimePickerDialog.OnTimeSetListener {
    final NotificationSettingsFragment fragment;

    NotificationTimeListener(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int minutes = ProfileUtils.toMinutes(hourOfDay, minute);
        NotificationSettingsFragment.getDoNotDisturbTimeRow(fragment).setTag3(minutes);
        NotificationSettingsFragment.getDoNotDisturbTimeRow(fragment).setPrimaryValue(TimeFormatter.formatUtcTime(ProfileUtils.toUtcCalendar(minutes).getTime()));
    }
}
