/*
 * Binds a LinearLayout-rooted layout to a TabLayout, two ControlTextViews and a ViewPager2. The
 * inflate overloads create the tree from dialog_date_period_picker and pass the root to bind. bind
 * finds the four children in order and builds the object only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class DialogDatePeriodPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;

  public final ControlTextView tvCancel;

  public final ControlTextView tvSure;

  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, so tabs, both text views and viewPager are always non-null in a built
   * instance.
   */
  private DialogDatePeriodPickerBinding(LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvSure,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards; a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_date_period_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePeriodPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabs;
      // The found view is cast to TabLayout on assignment, so a different view class under this id
      // throws ClassCastException.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ControlTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDatePeriodPickerBinding((LinearLayout) rootView, tabs, tvCancel, tvSure,
          viewPager);
    }
    // For example, if tabs is present but tvCancel is absent, id holds R.id.tvCancel, so that name
    // is reported and tvSure and viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
