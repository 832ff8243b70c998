/*
 * Wraps the inflated fragment_live_user_detail layout, a LinearLayout root holding three
 * ControlTextView descendants, so callers reach those views through final fields instead of
 * repeated lookups. Both inflate overloads lead into bind, which is the only place an instance is
 * built. bind resolves each child by id and either returns a complete binding or throws, so no
 * field is ever left null.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLiveUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvAwesomePoint;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCoinsEarnings;

  private FragmentLiveUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAwesomePoint, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCoinsEarnings) {
    this.rootView = rootView;
    this.tvAwesomePoint = tvAwesomePoint;
    this.tvCharms = tvCharms;
    this.tvCoinsEarnings = tvCoinsEarnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent, and the call still
    // returns the inflated root rather than parent, which is what bind needs. Attaching is then
    // done by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id, so
    // the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.tvAwesomePoint;
      ControlTextView tvAwesomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePoint == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCoinsEarnings;
      ControlTextView tvCoinsEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarnings == null) {
        break missingId;
      }

      return new FragmentLiveUserDetailBinding((LinearLayout) rootView, tvAwesomePoint, tvCharms,
          tvCoinsEarnings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
