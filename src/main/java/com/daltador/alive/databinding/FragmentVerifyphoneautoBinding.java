/*
 * Binds the fragment_verifyphoneauto layout to a holder under a RelativeLayout root with two image
 * views, a LinearLayout panel and five text views. inflate produces the tree and passes its root
 * to bind, which resolves each child by id in declaration order and constructs the holder only if
 * all eight are present. Views are exposed as final public fields and the root through getRoot, so
 * callers reach every control through one binding object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentVerifyphoneautoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  /**
   * Required like every other field: bind throws if the layout lacks this id, and the lookup does
   * not depend on the view's visibility.
   */
  @NonNull
  public final ImageView btnDevOption;

  @NonNull
  public final TextView btnSmsInstead;

  @NonNull
  public final LinearLayout pnlTimer;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderTimer;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTimer;

  private FragmentVerifyphoneautoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnDevOption,
      @NonNull TextView btnSmsInstead, @NonNull LinearLayout pnlTimer,
      @NonNull TextView txtHeader, @NonNull TextView txtHeaderTimer, @NonNull TextView txtInfo,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDevOption = btnDevOption;
    this.btnSmsInstead = btnSmsInstead;
    this.pnlTimer = pnlTimer;
    this.txtHeader = txtHeader;
    this.txtHeaderTimer = txtHeaderTimer;
    this.txtInfo = txtInfo;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyphoneautoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params, and
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyphoneautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here. addView below attaches the root when asked
    // and throws NullPointerException if asked with a null parent.
    View root = inflater.inflate(R.layout.fragment_verifyphoneauto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyphoneautoBinding bind(@NonNull View rootView) {
    // The first null lookup breaks out with id set to that view's id. For example, if pnlTimer and
    // txtTimer are both absent, only pnlTimer is reported, since it is looked up fourth.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDevOption;
      ImageView btnDevOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDevOption == null) {
        break missingId;
      }

      id = R.id.btnSmsInstead;
      TextView btnSmsInstead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSmsInstead == null) {
        break missingId;
      }

      id = R.id.pnlTimer;
      LinearLayout pnlTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTimer == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeaderTimer;
      TextView txtHeaderTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTimer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // all eight children were found.
      return new FragmentVerifyphoneautoBinding((RelativeLayout) rootView, btnCancel, btnDevOption,
          btnSmsInstead, pnlTimer, txtHeader, txtHeaderTimer, txtInfo, txtTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
