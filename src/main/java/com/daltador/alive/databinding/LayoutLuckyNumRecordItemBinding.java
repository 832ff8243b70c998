/*
 * Wraps one lucky-number record row, holding a winner and a loser avatar frame, six text views for
 * game type, names, numbers and time, and the row's own root. Both inflate overloads end in bind.
 * bind looks up every required view in a fixed order and throws before any binding object exists
 * if one is absent, so a returned binding never carries a null view. Callers keep the instance and
 * read the public final fields instead of repeating findViewById calls on the row.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutLuckyNumRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameViewLoser;

  @NonNull
  public final AvatarFrameView avatarFrameViewWinner;

  /**
   * Same object as rootView: bind passes the cast root for both, so changes made through itemRoot
   * and through getRoot hit one LinearLayout.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvNameLoser;

  @NonNull
  public final TextView tvNameWinner;

  @NonNull
  public final TextView tvNumberLoser;

  @NonNull
  public final TextView tvNumberWinner;

  @NonNull
  public final TextView tvTime;

  private LayoutLuckyNumRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameViewLoser,
      @NonNull AvatarFrameView avatarFrameViewWinner, @NonNull LinearLayout itemRoot,
      @NonNull TextView tvGameType, @NonNull TextView tvNameLoser, @NonNull TextView tvNameWinner,
      @NonNull TextView tvNumberLoser, @NonNull TextView tvNumberWinner,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarFrameViewLoser = avatarFrameViewLoser;
    this.avatarFrameViewWinner = avatarFrameViewWinner;
    this.itemRoot = itemRoot;
    this.tvGameType = tvGameType;
    this.tvNameLoser = tvNameLoser;
    this.tvNameWinner = tvNameWinner;
    this.tvNumberLoser = tvNumberLoser;
    this.tvNumberWinner = tvNumberWinner;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyNumRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
    // the caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyNumRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams that fit
    // that parent but leaves attaching to the explicit addView below; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_lucky_num_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyNumRecordItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a break out of the labeled block leaves it naming the
    // first view found missing.
    int id;
    missingId: {
      id = R.id.avatarFrameViewLoser;
      AvatarFrameView avatarFrameViewLoser = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewLoser == null) {
        break missingId;
      }

      id = R.id.avatarFrameViewWinner;
      AvatarFrameView avatarFrameViewWinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewWinner == null) {
        break missingId;
      }

      // The row's root itself carries this ID, so it is cast rather than searched for; a root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvNameLoser;
      TextView tvNameLoser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLoser == null) {
        break missingId;
      }

      id = R.id.tvNameWinner;
      TextView tvNameWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWinner == null) {
        break missingId;
      }

      id = R.id.tvNumberLoser;
      TextView tvNumberLoser = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLoser == null) {
        break missingId;
      }

      id = R.id.tvNumberWinner;
      TextView tvNumberWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWinner == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutLuckyNumRecordItemBinding((LinearLayout) rootView, avatarFrameViewLoser,
          avatarFrameViewWinner, itemRoot, tvGameType, tvNameLoser, tvNameWinner, tvNumberLoser,
          tvNumberWinner, tvTime);
    }
    // Example: if only tvTime is absent, the first lookups all succeed, id ends as R.id.tvTime,
    // and getResourceName yields the full name ending in ":id/tvTime", which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
