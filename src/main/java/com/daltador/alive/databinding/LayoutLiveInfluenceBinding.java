/*
 * Exposes the LinearLayout root of layout_live_influence together with one ImageView, three
 * ControlTextViews and three nested LinearLayouts as final fields. The inflate overloads build the
 * view tree and delegate to bind, which looks the seven children up in a fixed order. bind either
 * constructs the binding with all of them or throws for the first one that is absent. No state is
 * kept beyond the fields set once in the private constructor, so callers read the views straight
 * from the fields after binding.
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

public final class LayoutLiveInfluenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActiveValue;

  @NonNull
  public final ControlTextView tvActive;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvRichPoint;

  @NonNull
  public final LinearLayout viewActiveValue;

  @NonNull
  public final LinearLayout viewCreditValue;

  @NonNull
  public final LinearLayout viewRichPoint;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is a
   * non-null view found beneath the root.
   */
  private LayoutLiveInfluenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActiveValue, @NonNull ControlTextView tvActive,
      @NonNull ControlTextView tvCredit, @NonNull ControlTextView tvRichPoint,
      @NonNull LinearLayout viewActiveValue, @NonNull LinearLayout viewCreditValue,
      @NonNull LinearLayout viewRichPoint) {
    this.rootView = rootView;
    this.ivActiveValue = ivActiveValue;
    this.tvActive = tvActive;
    this.tvCredit = tvCredit;
    this.tvRichPoint = tvRichPoint;
    this.viewActiveValue = viewActiveValue;
    this.viewCreditValue = viewCreditValue;
    this.viewRichPoint = viewRichPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInfluenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInfluenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater take layout
    // params from parent without adding the view, so bind runs on the detached root.
    View root = inflater.inflate(R.layout.layout_live_influence, parent, false);
    // Attaching happens only after inflation and needs a non-null parent; passing true with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInfluenceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it always holds the
    // id of the view that could not be found, and later lookups are skipped.
    missingId: {
      id = R.id.ivActiveValue;
      // findChildViewById searches the root's descendants, so a matching id on the root itself is
      // not found here.
      ImageView ivActiveValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActiveValue == null) {
        break missingId;
      }

      id = R.id.tvActive;
      ControlTextView tvActive = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvRichPoint;
      ControlTextView tvRichPoint = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRichPoint == null) {
        break missingId;
      }

      id = R.id.viewActiveValue;
      LinearLayout viewActiveValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewActiveValue == null) {
        break missingId;
      }

      id = R.id.viewCreditValue;
      LinearLayout viewCreditValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCreditValue == null) {
        break missingId;
      }

      id = R.id.viewRichPoint;
      LinearLayout viewRichPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRichPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException even
      // after every child was found.
      return new LayoutLiveInfluenceBinding((LinearLayout) rootView, ivActiveValue, tvActive,
          tvCredit, tvRichPoint, viewActiveValue, viewCreditValue, viewRichPoint);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
