/*
 * Binds the control_pref_seek_bar_preference layout, whose root must be a RelativeLayout. It looks
 * up a bar container, left and right icons, and a title under the platform title id. widgetFrame
 * is not a separate child: it is the root itself. inflate builds the tree and calls bind. bind
 * checks the four lookups in order and throws on the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlPrefSeekBarPreferenceBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as widgetFrame.
   */
  private final RelativeLayout rootView;

  public final LinearLayout seekBarPrefBarContainer;

  public final ImageView settingsLeftIcon;

  public final ImageView settingsRightIcon;

  public final ControlTextView title;

  /**
   * bind assigns this from the root rather than finding it by id, so it is never missing and
   * always equals rootView.
   */
  public final RelativeLayout widgetFrame;

  private ControlPrefSeekBarPreferenceBinding(RelativeLayout rootView,
      LinearLayout seekBarPrefBarContainer, ImageView settingsLeftIcon,
      ImageView settingsRightIcon, ControlTextView title,
      RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.seekBarPrefBarContainer = seekBarPrefBarContainer;
    this.settingsLeftIcon = settingsLeftIcon;
    this.settingsRightIcon = settingsRightIcon;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  public static ControlPrefSeekBarPreferenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlPrefSeekBarPreferenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root, and therefore widgetFrame, is the layout's own RelativeLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.control_pref_seek_bar_preference, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlPrefSeekBarPreferenceBinding bind(View rootView) {
    int id;
    // Only the four looked-up views can break out of this block; widgetFrame needs no check.
    missingId: {
      id = R.id.seekBarPrefBarContainer;
      LinearLayout seekBarPrefBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarPrefBarContainer == null) {
        break missingId;
      }

      id = R.id.settings_leftIcon;
      ImageView settingsLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsLeftIcon == null) {
        break missingId;
      }

      id = R.id.settings_rightIcon;
      ImageView settingsRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRightIcon == null) {
        break missingId;
      }

      // Uses the platform android.R.id.title rather than an app id. If it is missing,
      // getResourceName reports it under the android package, not the app's.
      id = android.R.id.title;
      ControlTextView title = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view also serves as the widget frame.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      // The first and last RelativeLayout arguments are the same rootView object.
      return new ControlPrefSeekBarPreferenceBinding((RelativeLayout) rootView,
          seekBarPrefBarContainer, settingsLeftIcon, settingsRightIcon, title, widgetFrame);
    }
    // Example: with settings_rightIcon missing, id equals R.id.settings_rightIcon here and the
    // title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
