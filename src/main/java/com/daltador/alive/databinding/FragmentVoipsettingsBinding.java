/*
 * Binds the fragment_voipsettings layout: a LinearLayout root with a back button, a header panel,
 * an about text and three included settings rows. The plain views are kept as found. Each included
 * row is found as a View and wrapped by LayoutSettingsItemBinding.bind, so its own children are
 * reached through a nested binding. bind fills these in order and returns the binding only when
 * every id resolves.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentVoipsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final ControlTextView txtAbout;

  /**
   * Nested binding for an included row rather than a view; its root and children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewCalls;

  @NonNull
  public final LayoutSettingsItemBinding viewVideoIn;

  @NonNull
  public final LayoutSettingsItemBinding viewVideoOut;

  private FragmentVoipsettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader, @NonNull ControlTextView txtAbout,
      @NonNull LayoutSettingsItemBinding viewCalls,
      @NonNull LayoutSettingsItemBinding viewVideoIn,
      @NonNull LayoutSettingsItemBinding viewVideoOut) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.txtAbout = txtAbout;
    this.viewCalls = viewCalls;
    this.viewVideoIn = viewVideoIn;
    this.viewVideoOut = viewVideoOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoipsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoipsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is deferred to addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voipsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoipsettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      ControlTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.viewCalls;
      // The included root is fetched as a plain View because only its presence is checked here.
      // Its typed children are resolved by the nested bind below, and nothing in this method
      // catches a failure there.
      View viewCalls = ViewBindings.findChildViewById(rootView, id);
      if (viewCalls == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewCalls = LayoutSettingsItemBinding.bind(viewCalls);

      id = R.id.viewVideoIn;
      View viewVideoIn = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoIn == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewVideoIn = LayoutSettingsItemBinding.bind(viewVideoIn);

      id = R.id.viewVideoOut;
      View viewVideoOut = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoOut == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewVideoOut = LayoutSettingsItemBinding.bind(viewVideoOut);

      // All six lookups succeeded; the cast requires the root to be a LinearLayout.
      return new FragmentVoipsettingsBinding((LinearLayout) rootView, btnBack, pnlHeader, txtAbout,
          binding_viewCalls, binding_viewVideoIn, binding_viewVideoOut);
    }
    // id still holds the first missing id in lookup order, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
