/*
 * Links the reset-password choice screen's layout to typed references. inflate builds the tree and
 * hands its LinearLayout root to bind. bind finds five child views by id and stores them in final
 * fields, or throws naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class FragmentLoginsignressetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnResetByEmail;

  @NonNull
  public final TextView btnResetBySms;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Called only from bind once all five lookups have succeeded.
   */
  private FragmentLoginsignressetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnResetByEmail, @NonNull TextView btnResetBySms,
      @NonNull LinearLayout pnlHeader, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResetByEmail = btnResetByEmail;
    this.btnResetBySms = btnResetBySms;
    this.pnlHeader = pnlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignressetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignressetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout parameters; attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_loginsignressetpassword, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignressetpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if btnResetBySms were absent, btnBack and btnResetByEmail are found, id is
    // R.id.btnResetBySms at the break, and pnlHeader and txtHeader are skipped.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResetByEmail;
      TextView btnResetByEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResetByEmail == null) {
        break missingId;
      }

      id = R.id.btnResetBySms;
      TextView btnResetBySms = ViewBindings.findChildViewById(rootView, id);
      if (btnResetBySms == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLoginsignressetpasswordBinding((LinearLayout) rootView, btnBack,
          btnResetByEmail, btnResetBySms, pnlHeader, txtHeader);
    }
    // Runs only after a break; the resource name replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
