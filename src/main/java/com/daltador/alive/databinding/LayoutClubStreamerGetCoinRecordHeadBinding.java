/*
 * Gives typed access to the three children of the layout_club_streamer_get_coin_record_head
 * layout: two ControlTextViews and a CardView. Unlike the LinearLayout-rooted bindings, its root
 * is a ConstraintLayout, which both the field and getRoot expose. The inflate overloads inflate
 * the layout and pass it to bind, which looks up each child by id and constructs the binding only
 * when all are present. Otherwise bind throws with the name of the first missing child.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutClubStreamerGetCoinRecordHeadBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must keep that root type or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null, set only by the constructor from bind's checked lookups.
   */
  @NonNull
  public final ControlTextView tvTotalCharms;

  @NonNull
  public final ControlTextView tvTotalEarningsLabel;

  @NonNull
  public final CardView viewTotalCharms;

  private LayoutClubStreamerGetCoinRecordHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvTotalCharms, @NonNull ControlTextView tvTotalEarningsLabel,
      @NonNull CardView viewTotalCharms) {
    this.rootView = rootView;
    this.tvTotalCharms = tvTotalCharms;
    this.tvTotalEarningsLabel = tvTotalEarningsLabel;
    this.viewTotalCharms = viewTotalCharms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerGetCoinRecordHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerGetCoinRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot false the returned view is
    // the root, which is added below when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_club_streamer_get_coin_record_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerGetCoinRecordHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tvTotalCharms;
      ControlTextView tvTotalCharms = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCharms == null) {
        break missingId;
      }

      id = R.id.tvTotalEarningsLabel;
      ControlTextView tvTotalEarningsLabel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarningsLabel == null) {
        break missingId;
      }

      id = R.id.viewTotalCharms;
      CardView viewTotalCharms = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewTotalCharms == null) {
        break missingId;
      }

      // Every lookup succeeded, so the cast root and the three children go to the constructor.
      return new LayoutClubStreamerGetCoinRecordHeadBinding((ConstraintLayout) rootView,
          tvTotalCharms, tvTotalEarningsLabel, viewTotalCharms);
    }
    // Reached only by a break; id then holds the failed lookup's id, for example the
    // tvTotalEarningsLabel id when that label is missing while tvTotalCharms exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
