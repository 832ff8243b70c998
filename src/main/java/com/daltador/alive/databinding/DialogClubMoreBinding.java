/*
 * Binds a LinearLayout-rooted layout to its single TextView child, tvRemoveFamily. Both inflate
 * overloads end in bind, which looks the child up by id. If the child is absent, bind throws a
 * NullPointerException with the child's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogClubMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvRemoveFamily;

  private DialogClubMoreBinding(LinearLayout rootView, @NonNull TextView tvRemoveFamily) {
    this.rootView = rootView;
    this.tvRemoveFamily = tvRemoveFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_club_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvRemoveFamily;
      TextView tvRemoveFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFamily == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new DialogClubMoreBinding((LinearLayout) rootView, tvRemoveFamily);
    }
    // There is only one lookup, so id here is always R.id.tvRemoveFamily.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
