/*
 * Binds the fragment_noble_item layout, a ConstraintLayout root with ten required children, to a
 * holder of typed final fields. The children are an ImageView, a RecyclerView, six
 * ControlTextViews, a LinearLayout and a FrameLayout. Inflation and binding are split so that bind
 * also works on a view that was inflated elsewhere. bind checks all ten children in a fixed
 * sequence before calling the private constructor, and the first absent child ends the attempt
 * with a NullPointerException. A holder therefore only exists with every field set.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentNobleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvNoble;

  @NonNull
  public final ControlTextView tvNobleReady;

  @NonNull
  public final ControlTextView tvNobleTip;

  @NonNull
  public final ControlTextView tvNobleTopUp;

  @NonNull
  public final ControlTextView tvPower;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * Only bind calls this constructor, passing the ten children in the same order they were looked
   * up.
   */
  private FragmentNobleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoble,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvExpire,
      @NonNull ControlTextView tvNoble, @NonNull ControlTextView tvNobleReady,
      @NonNull ControlTextView tvNobleTip, @NonNull ControlTextView tvNobleTopUp,
      @NonNull ControlTextView tvPower, @NonNull LinearLayout viewBottom,
      @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.ivNoble = ivNoble;
    this.recyclerView = recyclerView;
    this.tvExpire = tvExpire;
    this.tvNoble = tvNoble;
    this.tvNobleReady = tvNobleReady;
    this.tvNobleTip = tvNobleTip;
    this.tvNobleTopUp = tvNobleTopUp;
    this.tvPower = tvPower;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNobleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached view with no parent, like calling the longer form with null
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the branch below and only
    // once. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_noble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNobleItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by its resource name.
    int id;
    // With ten sequential lookups, only the first missing child is reported. For example, if
    // tvNobleTip and tvPower are both absent, the break happens at tvNobleTip and tvPower is never
    // checked.
    missingId: {
      id = R.id.ivNoble;
      ImageView ivNoble = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvNoble;
      ControlTextView tvNoble = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoble == null) {
        break missingId;
      }

      id = R.id.tvNobleReady;
      ControlTextView tvNobleReady = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNobleReady == null) {
        break missingId;
      }

      id = R.id.tvNobleTip;
      ControlTextView tvNobleTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTip == null) {
        break missingId;
      }

      id = R.id.tvNobleTopUp;
      ControlTextView tvNobleTopUp = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTopUp == null) {
        break missingId;
      }

      id = R.id.tvPower;
      ControlTextView tvPower = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every lookup returned a view. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentNobleItemBinding((ConstraintLayout) rootView, ivNoble, recyclerView,
          tvExpire, tvNoble, tvNobleReady, tvNobleTip, tvNobleTopUp, tvPower, viewBottom, viewTop);
    }
    // getResourceName gives the full package:type/entry name for the stored id, so a missing
    // tvPower is reported in that form rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
