/*
 * Gives typed access to the views of the dialog_sign_in_award_received layout, a LinearLayout root
 * with seven children: the ivBeanLabel and ivTopBg images, the tvBeans, tvDaily and tvExpire
 * controls, the viewClose image and the viewContent frame. inflate builds the tree and calls bind,
 * which checks all seven IDs in declaration order and throws on the first that is absent. Every
 * field of a returned binding therefore refers to a view found in that tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSignInAwardReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBeanLabel;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ControlTextView tvBeans;

  @NonNull
  public final ControlTextView tvDaily;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ImageView viewClose;

  /**
   * bind only looks this FrameLayout up and adds no children to it.
   */
  @NonNull
  public final FrameLayout viewContent;

  private DialogSignInAwardReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBeanLabel, @NonNull ImageView ivTopBg, @NonNull ControlTextView tvBeans,
      @NonNull ControlTextView tvDaily, @NonNull ControlTextView tvExpire,
      @NonNull ImageView viewClose, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.ivBeanLabel = ivBeanLabel;
    this.ivTopBg = ivTopBg;
    this.tvBeans = tvBeans;
    this.tvDaily = tvDaily;
    this.tvExpire = tvExpire;
    this.viewClose = viewClose;
    this.viewContent = viewContent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInAwardReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent there are no container layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInAwardReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater and handled by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in_award_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInAwardReceivedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Seven lookups run in a fixed order; a layout missing tvExpire and viewContent breaks at
    // tvExpire, the fifth, and never tries the last two.
    missingId: {
      id = R.id.ivBeanLabel;
      ImageView ivBeanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBeanLabel == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvBeans;
      ControlTextView tvBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvBeans == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      ControlTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the cast requires the root to be a
      // LinearLayout.
      return new DialogSignInAwardReceivedBinding((LinearLayout) rootView, ivBeanLabel, ivTopBg,
          tvBeans, tvDaily, tvExpire, viewClose, viewContent);
    }
    // getResourceName maps the failing integer ID to its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
