/*
 * Binds the layout_club_daily_earnings_item resource: a LinearLayout root with a
 * CircularImageView, an ImageView and three ControlTextView children, tvCharms, tvCharmsLabel and
 * tvNickname. inflate creates the tree and passes it to bind. bind looks the five children up by
 * id in field order and stores them, or throws NullPointerException naming the first one absent.
 * Every public field is therefore non-null on any instance that exists.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutClubDailyEarningsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the LinearLayout type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsLabel;

  @NonNull
  public final ControlTextView tvNickname;

  private LayoutClubDailyEarningsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvCharms, @NonNull ControlTextView tvCharmsLabel,
      @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvCharms = tvCharms;
    this.tvCharmsLabel = tvCharmsLabel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubDailyEarningsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDailyEarningsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent, if present, only contributes layout params; the attach below
    // happens once and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_club_daily_earnings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDailyEarningsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: for a root missing ivCountry but containing everything else, the second lookup
    // fails, the break leaves id at R.id.ivCountry, and tvCharms, tvCharmsLabel and tvNickname are
    // never searched.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCharmsLabel;
      ControlTextView tvCharmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutClubDailyEarningsItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          tvCharms, tvCharmsLabel, tvNickname);
    }
    // Reached only through a break, so id names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
