/*
 * Inflates the dialog_cancel_application layout and binds five child views to typed fields.
 * inflate builds the tree and passes the root to bind, which finds the views by id in field order
 * and throws on the first missing one. Only a fully resolved tree yields a holder, whose root is
 * reached through getRoot.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class DialogCancelApplicationBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout; bind casts the given root to it after the
   * child lookups.
   */
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnOk;

  public final ImageView ivClose;

  public final TextView tvClubId;

  public final TextView tvTipInfo;

  private DialogCancelApplicationBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk,
      ImageView ivClose, TextView tvClubId, TextView tvTipInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvClubId = tvClubId;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCancelApplicationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCancelApplicationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCancelApplicationBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      // First of five checks; the first null stops the block, so with btnOk missing the message
      // names btnOk even if later ids are also absent.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClubId;
      TextView tvClubId = ViewBindings.findChildViewById(rootView, id);
      if (tvClubId == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      return new DialogCancelApplicationBinding((LinearLayout) rootView, btnCancel, btnOk, ivClose,
          tvClubId, tvTipInfo);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and the
    // NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
