/*
 * Gives typed access to the layout_rank_club_item layout: a LinearLayout root holding two
 * ImageViews, a RoundedImageView and three ControlTextViews. inflate creates the view tree and
 * bind maps it onto final fields. itemRoot and the root are the same object, so code holding
 * either one reaches the same LinearLayout. bind checks six child ids in a fixed order and stops
 * at the first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutRankClubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivIconUp;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutRankClubItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull ImageView ivAction, @NonNull ImageView ivIconUp,
      @NonNull RoundedImageView ivImage, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivAction = ivAction;
    this.ivIconUp = ivIconUp;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching waits for the
    // explicit addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rank_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankClubItemBinding bind(@NonNull View rootView) {
    // The root view itself is the item root; a missing child breaks out with its id.
    LinearLayout itemRoot = (LinearLayout) rootView;

    // Because the cast above runs before any lookup, a root that is not a LinearLayout throws
    // ClassCastException even when every child is present.
    int id;
    missingId: {
      // Lookup order is ivAction, ivIconUp, ivImage, tvNickname, tvRank, tvValue. For example, if
      // ivImage and tvRank are both absent, the break happens at ivImage and only that id is
      // reported.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivIconUp;
      ImageView ivIconUp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUp == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as itemRoot, so getRoot() and
      // itemRoot return the same view.
      return new LayoutRankClubItemBinding((LinearLayout) rootView, itemRoot, ivAction, ivIconUp,
          ivImage, tvNickname, tvRank, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
