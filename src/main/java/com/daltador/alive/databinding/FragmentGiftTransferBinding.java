/*
 * Binds the gift transfer screen. bind finds the send button, the controls panel and three
 * included sub-layouts, and wraps each included view in its own binding type. The root FrameLayout
 * serves as both rootView and pnlContent. inflate builds R.layout.fragment_gift_transfer and
 * delegates to bind, so callers reach nested views through controlAmount, giftAmount and toolbar
 * instead of searching for them.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentGiftTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSend;

  /**
   * A binding over the included view found under R.id.controlAmount, not the raw View.
   */
  @NonNull
  public final LayoutGiftAmountBinding controlAmount;

  /**
   * Holds a LayoutGiftMessageBinding built from the view with id giftAmount.
   */
  @NonNull
  public final LayoutGiftMessageBinding giftAmount;

  /**
   * The root itself, cast again in bind; it is not searched by id.
   */
  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlControls;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentGiftTransferBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSend,
      @NonNull LayoutGiftAmountBinding controlAmount, @NonNull LayoutGiftMessageBinding giftAmount,
      @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlControls,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.controlAmount = controlAmount;
    this.giftAmount = giftAmount;
    this.pnlContent = pnlContent;
    this.pnlControls = pnlControls;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check-and-break pattern also guards the nested binds: each child view must be found before
   * its bind call. When LayoutGiftAmountBinding.bind runs, giftAmount, pnlControls and toolbar are
   * still unsearched. The first null leaves id on that view. For example, a missing toolbar yields
   * a message naming toolbar, after the other two nested bindings were already built and are then
   * discarded.
   */
  @NonNull
  public static FragmentGiftTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.controlAmount;
      View controlAmount = ViewBindings.findChildViewById(rootView, id);
      if (controlAmount == null) {
        break missingId;
      }
      LayoutGiftAmountBinding binding_controlAmount = LayoutGiftAmountBinding.bind(controlAmount);

      id = R.id.giftAmount;
      View giftAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftAmount == null) {
        break missingId;
      }
      LayoutGiftMessageBinding binding_giftAmount = LayoutGiftMessageBinding.bind(giftAmount);

      // No lookup happens here, so id still holds giftAmount. The next failing check reassigns id
      // before it breaks.
      FrameLayout pnlContent = (FrameLayout) rootView;

      id = R.id.pnlControls;
      LinearLayout pnlControls = ViewBindings.findChildViewById(rootView, id);
      if (pnlControls == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new FragmentGiftTransferBinding((FrameLayout) rootView, btnSend,
          binding_controlAmount, binding_giftAmount, pnlContent, pnlControls, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
