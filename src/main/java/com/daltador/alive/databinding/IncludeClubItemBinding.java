/*
 * Binds the include_club_item layout, whose root is a CardView, to an ImageView, four
 * ControlTextView fields and a LinearLayout. Both inflate overloads hand the inflated root to
 * bind. bind resolves the six children in order and constructs the binding only when all are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class IncludeClubItemBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return it without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClubBg;

  @NonNull
  public final ControlTextView tvClubName;

  @NonNull
  public final ControlTextView tvNameTip;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvType;

  @NonNull
  public final LinearLayout viewInfo;

  private IncludeClubItemBinding(@NonNull CardView rootView, @NonNull ImageView ivClubBg,
      @NonNull ControlTextView tvClubName, @NonNull ControlTextView tvNameTip,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvType,
      @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.ivClubBg = ivClubBg;
    this.tvClubName = tvClubName;
    this.tvNameTip = tvNameTip;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that container's layout params without adding it.
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClubItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks to the throw below. id was set just before that lookup, so it
    // names the missing view, such as tvTitle when only tvTitle is absent.
    missingId: {
      id = R.id.ivClubBg;
      ImageView ivClubBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBg == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      ControlTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      ControlTextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      ControlTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new IncludeClubItemBinding((CardView) rootView, ivClubBg, tvClubName, tvNameTip,
          tvTitle, tvType, viewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
