/*
 * Binds the layout_noble_history_item resource: a LinearLayout root with an ImageWithTextView and
 * three ControlTextViews. Both inflate overloads inflate the layout and finish in bind. bind
 * either returns a binding with all four children resolved or throws a NullPointerException naming
 * the first one it could not find.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutNobleHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom ImageWithTextView, found under R.id.imgTxtGold like the other children.
   */
  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvPayStatus;

  @NonNull
  public final ControlTextView tvRecharge;

  private LayoutNobleHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvPayStatus, @NonNull ControlTextView tvRecharge) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.tvDateline = tvDateline;
    this.tvPayStatus = tvPayStatus;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, which
   * then requires parent to be non-null.
   */
  @NonNull
  public static LayoutNobleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noble_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported below.
    int id;
    // The order is imgTxtGold, tvDateline, tvPayStatus, tvRecharge. If tvPayStatus is missing, the
    // first two are found, tvRecharge is never looked up, and the message names tvPayStatus.
    missingId: {
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      ControlTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout makes this cast throw before any binding is
      // returned.
      return new LayoutNobleHistoryItemBinding((LinearLayout) rootView, imgTxtGold, tvDateline,
          tvPayStatus, tvRecharge);
    }
    // id holds the value of the lookup that broke out of the block, and getResourceName turns it
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
