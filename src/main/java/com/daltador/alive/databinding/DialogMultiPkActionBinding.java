/*
 * Inflates the dialog_multi_pk_action layout, or wraps a tree already inflated from it, and holds
 * its LinearLayout root and one child LinearLayout. bind has a single lookup and throws
 * NullPointerException if it finds nothing.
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

public final class DialogMultiPkActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewKickOut;

  private DialogMultiPkActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewKickOut) {
    this.rootView = rootView;
    this.viewKickOut = viewKickOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's own view; the branch below attaches it instead
    // and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_multi_pk_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewKickOut;
      LinearLayout viewKickOut = ViewBindings.findChildViewById(rootView, id);
      if (viewKickOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new DialogMultiPkActionBinding((LinearLayout) rootView, viewKickOut);
    }
    // Only viewKickOut can lead here, since it is the sole id looked up, so the message always
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
