/*
 * Binds the chat offline-state layout: a LinearLayout root with a retry image and two text views,
 * one for offline mode and one for reconnecting. bind checks all three in a fixed order before
 * building the holder.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatstateofflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final TextView txtOfflineMode;

  @NonNull
  public final TextView txtReconnecting;

  private LayoutChatstateofflineBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRetry,
      @NonNull TextView txtOfflineMode, @NonNull TextView txtReconnecting) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.txtOfflineMode = txtOfflineMode;
    this.txtReconnecting = txtReconnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatstateofflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatstateofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_chatstateoffline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatstateofflineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnRetry, txtOfflineMode, txtReconnecting; the first one not found ends the
    // block with id still set to it.
    missingId: {
      id = R.id.btnRetry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.txtOfflineMode;
      TextView txtOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (txtOfflineMode == null) {
        break missingId;
      }

      id = R.id.txtReconnecting;
      TextView txtReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (txtReconnecting == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a holder is made, always with all
      // three children found.
      return new LayoutChatstateofflineBinding((LinearLayout) rootView, btnRetry, txtOfflineMode,
          txtReconnecting);
    }
    // Turns the int id into its resource name for the message; a failed lookup is reported as
    // NullPointerException rather than left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
