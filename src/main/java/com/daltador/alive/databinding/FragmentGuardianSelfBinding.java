/*
 * Binds the seven views of the fragment_guardian_self layout to final public fields: four
 * ControlTextViews, two nested LinearLayout containers and a ViewPager2, under a LinearLayout
 * root. inflate creates the layout and hands its root to bind, and bind may also be called
 * directly on a root inflated elsewhere. An instance exists only after every lookup has succeeded,
 * so its fields need no null checks.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentGuardianSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvGuardianTo;

  @NonNull
  public final ControlTextView tvGuardianToLabel;

  @NonNull
  public final ControlTextView tvGuardianToMe;

  @NonNull
  public final ControlTextView tvGuardianToMeLabel;

  @NonNull
  public final LinearLayout viewGuardianTo;

  @NonNull
  public final LinearLayout viewGuardianToMe;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private FragmentGuardianSelfBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvGuardianTo, @NonNull ControlTextView tvGuardianToLabel,
      @NonNull ControlTextView tvGuardianToMe, @NonNull ControlTextView tvGuardianToMeLabel,
      @NonNull LinearLayout viewGuardianTo, @NonNull LinearLayout viewGuardianToMe,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvGuardianTo = tvGuardianTo;
    this.tvGuardianToLabel = tvGuardianToLabel;
    this.tvGuardianToMe = tvGuardianToMe;
    this.tvGuardianToMeLabel = tvGuardianToMeLabel;
    this.viewGuardianTo = viewGuardianTo;
    this.viewGuardianToMe = viewGuardianToMe;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardianSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardianSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards keeps the return value the root itself. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_guardian_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardianSelfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still naming it. For
    // example, if only viewGuardianToMe is absent, the five earlier views are found, and the
    // message names viewGuardianToMe without viewPager ever being searched.
    missingId: {
      id = R.id.tvGuardianTo;
      ControlTextView tvGuardianTo = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianTo == null) {
        break missingId;
      }

      id = R.id.tvGuardianToLabel;
      ControlTextView tvGuardianToLabel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianToLabel == null) {
        break missingId;
      }

      id = R.id.tvGuardianToMe;
      ControlTextView tvGuardianToMe = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianToMe == null) {
        break missingId;
      }

      id = R.id.tvGuardianToMeLabel;
      ControlTextView tvGuardianToMeLabel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianToMeLabel == null) {
        break missingId;
      }

      id = R.id.viewGuardianTo;
      LinearLayout viewGuardianTo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianTo == null) {
        break missingId;
      }

      id = R.id.viewGuardianToMe;
      LinearLayout viewGuardianToMe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianToMe == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGuardianSelfBinding((LinearLayout) rootView, tvGuardianTo,
          tvGuardianToLabel, tvGuardianToMe, tvGuardianToMeLabel, viewGuardianTo, viewGuardianToMe,
          viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
