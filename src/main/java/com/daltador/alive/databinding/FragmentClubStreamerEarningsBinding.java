/*
 * Inflates fragment_club_streamer_earnings and binds a RecyclerView and four ControlTextViews
 * beneath a LinearLayout root. Either inflate overload leads to bind, which looks up the five ids
 * in a fixed order and builds the instance only if all resolve. The first missing id is reported
 * in a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubStreamerEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvCreditsValue;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvTimeValue;

  /**
   * Only bind calls this private constructor, after confirming all five children exist; it stores
   * references and does nothing else.
   */
  private FragmentClubStreamerEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvCredits,
      @NonNull ControlTextView tvCreditsValue, @NonNull ControlTextView tvTime,
      @NonNull ControlTextView tvTimeValue) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCredits = tvCredits;
    this.tvCreditsValue = tvCreditsValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubStreamerEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubStreamerEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the addView below runs and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_club_streamer_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run recyclerView, tvCredits, tvCreditsValue, tvTime, tvTimeValue. If tvTime is absent,
   * the first three succeed, id is set to R.id.tvTime, the null result breaks out, and tvTimeValue
   * is never checked.
   */
  @NonNull
  public static FragmentClubStreamerEarningsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the id recyclerView, a different resource from the recycler_view id used
      // by the review and search layouts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvCreditsValue;
      ControlTextView tvCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      ControlTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentClubStreamerEarningsBinding((LinearLayout) rootView, recyclerView,
          tvCredits, tvCreditsValue, tvTime, tvTimeValue);
    }
    // getResourceName renders the failing id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
