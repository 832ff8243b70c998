/*
 * Binds layout_settings_item: a RelativeLayout row with a tip image, header and next-arrow frames,
 * a value panel, and two ViewStubs for a badge and a summary. Both inflate overloads hand the new
 * root to bind. bind looks up six ids in the order the fields are declared. It builds the binding
 * only when all six are found, and otherwise throws a NullPointerException naming the first
 * missing id. No child is wrapped in a nested binding, so each field holds a plain view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final FrameLayout pnlImgNext;

  @NonNull
  public final LinearLayout pnlValue;

  /**
   * Both stubs leave the view tree once inflated, so this field and viewStubSummary keep pointing
   * at the stubs; the inflated content is what ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  @NonNull
  public final ViewStub viewStubSummary;

  private LayoutSettingsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTip,
      @NonNull FrameLayout pnlImgHeader, @NonNull FrameLayout pnlImgNext,
      @NonNull LinearLayout pnlValue, @NonNull ViewStub viewStubBadge,
      @NonNull ViewStub viewStubSummary) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlImgNext = pnlImgNext;
    this.pnlValue = pnlValue;
    this.viewStubBadge = viewStubBadge;
    this.viewStubSummary = viewStubSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; the addView below attaches
    // the view on request.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still held in id.
    int id;
    // The order is ivTip, pnlImgHeader, pnlImgNext, pnlValue, viewStubBadge, then viewStubSummary;
    // if pnlValue and viewStubSummary are both missing, the message names pnlValue.
    missingId: {
      id = R.id.ivTip;
      // findChildViewById returns the view already typed as the variable, so a child with this id
      // but of another class would throw ClassCastException, not take the missing-id path.
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlImgNext;
      FrameLayout pnlImgNext = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgNext == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      // Unlike the sibling settings bindings, the root here is cast to RelativeLayout, so a
      // LinearLayout root throws ClassCastException.
      return new LayoutSettingsItemBinding((RelativeLayout) rootView, ivTip, pnlImgHeader, pnlImgNext,
          pnlValue, viewStubBadge, viewStubSummary);
    }
    // Only a break reaches here; id holds the lookup that failed, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
