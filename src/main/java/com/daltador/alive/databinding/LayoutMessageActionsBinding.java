/*
 * Wraps the message-actions layout, whose RelativeLayout root also carries the panel ID and holds
 * a broken-message image and a partial-progress bar. inflate builds the tree and passes it to
 * bind. bind looks up imgMsgBroken, takes the root as the panel, then looks up progressMsgPartial.
 * It throws with the resource name of the first view missing, so a returned binding has all three
 * views non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMessageActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMsgBroken;

  /**
   * Same object as the root: bind passes the cast root for both this field and rootView.
   */
  @NonNull
  public final RelativeLayout pnlMessageActions;

  @NonNull
  public final ProgressBar progressMsgPartial;

  private LayoutMessageActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMsgBroken, @NonNull RelativeLayout pnlMessageActions,
      @NonNull ProgressBar progressMsgPartial) {
    this.rootView = rootView;
    this.imgMsgBroken = imgMsgBroken;
    this.pnlMessageActions = pnlMessageActions;
    this.progressMsgPartial = progressMsgPartial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps LayoutParams matched to parent, and addView then attaches;
    // a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMsgBroken;
      ImageView imgMsgBroken = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBroken == null) {
        break missingId;
      }

      // Cast taken between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after imgMsgBroken is found but before progressMsgPartial is checked.
      RelativeLayout pnlMessageActions = (RelativeLayout) rootView;

      id = R.id.progressMsgPartial;
      ProgressBar progressMsgPartial = ViewBindings.findChildViewById(rootView, id);
      if (progressMsgPartial == null) {
        break missingId;
      }

      return new LayoutMessageActionsBinding((RelativeLayout) rootView, imgMsgBroken,
          pnlMessageActions, progressMsgPartial);
    }
    // Example: if imgMsgBroken is present and progressMsgPartial is absent, id is
    // R.id.progressMsgPartial and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
