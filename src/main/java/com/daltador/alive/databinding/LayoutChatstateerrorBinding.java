/*
 * Binds the chat error-state banner, a LinearLayout root holding a retry image and a reconnecting
 * text, checking both children exist before returning a holder for them.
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

public final class LayoutChatstateerrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final TextView txtReconnecting;

  private LayoutChatstateerrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRetry,
      @NonNull TextView txtReconnecting) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.txtReconnecting = txtReconnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatstateerrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatstateerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachment happens only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_chatstateerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatstateerrorBinding bind(@NonNull View rootView) {
    int id;
    // btnRetry is checked before txtReconnecting; if both are missing, only btnRetry is named in
    // the exception.
    missingId: {
      id = R.id.btnRetry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.txtReconnecting;
      TextView txtReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (txtReconnecting == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutChatstateerrorBinding((LinearLayout) rootView, btnRetry, txtReconnecting);
    }
    // Reached only through a break, with id holding the resource that could not be found among the
    // root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
