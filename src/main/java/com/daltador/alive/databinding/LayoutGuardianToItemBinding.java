/*
 * Gives typed access to the seven children of layout_guardian_to_item under its LinearLayout root:
 * a CircleImageView, an ImageView, four ControlTextViews and a GuardianIcoView. Inflation and
 * binding run in one path, from inflate to bind, and bind either returns a holder with every field
 * set or throws NullPointerException. The holder keeps no state beyond these view references.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGuardianToItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvExpires;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRenew;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final GuardianIcoView viewGuardian;

  /**
   * Only bind calls this private constructor, so every field refers to a view that was found under
   * the same root.
   */
  private LayoutGuardianToItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvExpires, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRenew, @NonNull ControlTextView tvText,
      @NonNull GuardianIcoView viewGuardian) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvExpires = tvExpires;
    this.tvNickname = tvNickname;
    this.tvRenew = tvRenew;
    this.tvText = tvText;
    this.viewGuardian = viewGuardian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianToItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root, but attaching is
    // deferred so the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_guardian_to_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianToItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Seven lookups run in order from ivAvatar to viewGuardian; if tvRenew and tvText were both
    // absent, id would hold tvRenew's id when the block is left, and only tvRenew would be
    // reported.
    missingId: {
      id = R.id.ivAvatar;
      // Each lookup casts to its field's type, so a view with the right id but a different class
      // fails with ClassCastException rather than the missing-view error.
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      ControlTextView tvExpires = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      ControlTextView tvRenew = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = (GuardianIcoView) ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      return new LayoutGuardianToItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          tvExpires, tvNickname, tvRenew, tvText, viewGuardian);
    }
    // Reached only through a break, so id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
