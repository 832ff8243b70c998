/*
 * Gives typed access to four TextViews in the registration-full-4 fragment layout, under a
 * RelativeLayout root. inflate builds the layout and always finishes in bind. bind finds each
 * TextView in declaration order and creates the binding through the private constructor. It throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentRegistrationFull4Binding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a TextView or a subclass, as the cast in bind requires.
   */
  @NonNull
  public final TextView btnProvideLater;

  @NonNull
  public final TextView btnProvideNow;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInfo;

  private FragmentRegistrationFull4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnProvideLater, @NonNull TextView btnProvideNow,
      @NonNull TextView txtHeader, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnProvideLater = btnProvideLater;
    this.btnProvideNow = btnProvideNow;
    this.txtHeader = txtHeader;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFull4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFull4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the addView below does it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_full_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFull4Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it identifying the missing view.
    missingId: {
      id = R.id.btnProvideLater;
      TextView btnProvideLater = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnProvideLater == null) {
        break missingId;
      }

      id = R.id.btnProvideNow;
      TextView btnProvideNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnProvideNow == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentRegistrationFull4Binding((RelativeLayout) rootView, btnProvideLater,
          btnProvideNow, txtHeader, txtInfo);
    }
    // For example, if btnProvideLater is present but btnProvideNow is absent, id is
    // R.id.btnProvideNow and the message ends with id/btnProvideNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
