/*
 * Binds a ConstraintLayout row holding a title, a value, action icons, a line view and a nested
 * RecyclerView, each kept in a final field. inflate creates the root from its layout resource and
 * hands it to bind. bind resolves nine children in a fixed order and breaks out at the first
 * absent one. A layout that only partly matches therefore throws and never yields an instance with
 * null fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserEaringsItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This class sets no adapter or layout manager on the nested list, so the caller must supply
   * both before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final LinearLayout viewAction;

  /**
   * Held as a plain View, so any widget type may carry this id in the layout.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewValue;

  /**
   * Private, so the only way in is bind, which passes a constructor argument only after its lookup
   * succeeded.
   */
  private LayoutUserEaringsItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull ControlTextView tvValue, @NonNull LinearLayout viewAction, @NonNull View viewLine,
      @NonNull LinearLayout viewValue) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewAction = viewAction;
    this.viewLine = viewLine;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserEaringsItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserEaringsItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than this root. So the root
    // is added by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_earings_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserEaringsItem1Binding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported when several are absent. With both ivArrow and
    // tvTitle missing, the message names ivArrow because it is checked second and tvTitle fifth.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewAction;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewValue;
      LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutUserEaringsItem1Binding((ConstraintLayout) rootView, ivAction, ivArrow,
          recyclerView, tvAction, tvTitle, tvValue, viewAction, viewLine, viewValue);
    }
    // NullPointerException is unchecked, so a caller binding a row fails at once here rather than
    // on a later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
