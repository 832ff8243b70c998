/*
 * Supplies a ListView-style list of notification sounds, reading the names from
 * NotificationSoundManager.INSTANCE on every call. Each row is a NotificationSoundControl that
 * shows its sound name and is checked when the name matches selectedSound.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.views.NotificationSoundControl;
import com.daltador.alive.help_classes.NotificationSoundManager;

public class AdapterNotificationSounds extends BaseAdapter {
  private final Context context;

  /**
   * "sp0" is the checked name until setSelectedSound is called.
   */
  private String selectedSound = "sp0";

  public AdapterNotificationSounds(Context context) {
    super();
    this.context = context;
  }

  @Override
  public int getCount() {
    return NotificationSoundManager.INSTANCE.getSoundNames().size();
  }

  @Override
  public String getItem(int pos) {
    // Returns null for positions at or past the end of the name list.
    if (NotificationSoundManager.INSTANCE.getSoundNames().size() > pos)
      return (String) NotificationSoundManager.INSTANCE.getSoundNames().get(pos);
    return null;
  }

  @Override
  public long getItemId(int pos) {
    return pos;
  }

  @Override
  public View getView(int pos, View reuse, ViewGroup parent) {
    String soundName = getItem(pos);
    NotificationSoundControl control;
    View view;

    if (reuse == null) {
      control = new NotificationSoundControl(context);
      view = control.getView();
    } else {
      // A reused view is expected to carry its NotificationSoundControl as its tag; this cast
      // relies on that.
      control = (NotificationSoundControl) reuse.getTag();
      view = reuse;
    }
    control.setSoundName(soundName);
    // compareTo returns 0 only for equal strings, so exactly the matching names are checked.
    control.setChecked(0 == selectedSound.compareTo(soundName));
    return view;
  }


  /**
   * Only stores the name; the list must be refreshed for the check marks to move.
   */
  public void setSelectedSound(String selectedSound) {
    this.selectedSound = selectedSound;
  }
}
