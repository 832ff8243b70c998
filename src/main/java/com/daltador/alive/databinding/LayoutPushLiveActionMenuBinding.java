/*
 * Gives typed access to the layout_push_live_action_menu layout: a LinearLayout root with a
 * TextView header and three included items named itemHD, itemSD and itemVHD. Each item is wrapped
 * in its own LayoutBottomSheetItemBinding, so callers reach an item's inner views through that
 * nested binding. bind works through the ids in a fixed order: each item view is found, then
 * bound, before the next id is looked up. The whole menu binding exists only once all four lookups
 * succeed.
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

public final class LayoutPushLiveActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHD;

  @NonNull
  public final LayoutBottomSheetItemBinding itemSD;

  @NonNull
  public final LayoutBottomSheetItemBinding itemVHD;

  @NonNull
  public final TextView txtHeader;

  private LayoutPushLiveActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemHD, @NonNull LayoutBottomSheetItemBinding itemSD,
      @NonNull LayoutBottomSheetItemBinding itemVHD, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemHD = itemHD;
    this.itemSD = itemSD;
    this.itemVHD = itemVHD;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushLiveActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushLiveActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout params without attaching it. A true
    // attachToParent then calls addView on the parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_push_live_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushLiveActionMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.itemHD;
      View itemHD = ViewBindings.findChildViewById(rootView, id);
      if (itemHD == null) {
        break missingId;
      }
      // The nested bind runs as soon as itemHD is found. Any exception it throws leaves this
      // method before itemSD, itemVHD or txtHeader are checked.
      LayoutBottomSheetItemBinding binding_itemHD = LayoutBottomSheetItemBinding.bind(itemHD);

      id = R.id.itemSD;
      View itemSD = ViewBindings.findChildViewById(rootView, id);
      if (itemSD == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemSD = LayoutBottomSheetItemBinding.bind(itemSD);

      id = R.id.itemVHD;
      View itemVHD = ViewBindings.findChildViewById(rootView, id);
      if (itemVHD == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemVHD = LayoutBottomSheetItemBinding.bind(itemVHD);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Worked case: if the three items bind but txtHeader is missing, id is R.id.txtHeader and no
      // binding is created. Otherwise the three nested bindings are handed in, in HD, SD, VHD
      // order.
      return new LayoutPushLiveActionMenuBinding((LinearLayout) rootView, binding_itemHD,
          binding_itemSD, binding_itemVHD, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
