/*
 * Binds a layout whose root is a FrameLayout holding four LivePoorGiftItemView children and one
 * LiveLuckItemView, all required. inflate builds the tree and passes it to bind, which finds each
 * child by id below the root and returns the binding only if all five exist. The first absent
 * child ends the search and is reported in a NullPointerException.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveLuckItemView;
import com.daltador.alive.ui.view.live.LivePoorGiftItemView;

public final class LayoutLivePoorEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * item1 through item4 share one type, but each is matched by its own id, so the layout must give
   * all four distinct ids.
   */
  @NonNull
  public final LivePoorGiftItemView item1;

  @NonNull
  public final LivePoorGiftItemView item2;

  @NonNull
  public final LivePoorGiftItemView item3;

  @NonNull
  public final LivePoorGiftItemView item4;

  @NonNull
  public final LiveLuckItemView luckItem1;

  /**
   * Private; reached only from bind once all five lookups have succeeded.
   */
  private LayoutLivePoorEffectBinding(@NonNull FrameLayout rootView,
      @NonNull LivePoorGiftItemView item1, @NonNull LivePoorGiftItemView item2,
      @NonNull LivePoorGiftItemView item3, @NonNull LivePoorGiftItemView item4,
      @NonNull LiveLuckItemView luckItem1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.luckItem1 = luckItem1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePoorEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePoorEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root and parent just
    // shapes its layout params. Attaching is done next by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_poor_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePoorEffectBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item1;
      LivePoorGiftItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LivePoorGiftItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LivePoorGiftItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LivePoorGiftItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      LiveLuckItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      // Assumes the layout's root element is a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new LayoutLivePoorEffectBinding((FrameLayout) rootView, item1, item2, item3, item4,
          luckItem1);
    }
    // id is the lookup that broke out. For example, with item3 missing, item4 and luckItem1 are
    // never searched and the message names item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
