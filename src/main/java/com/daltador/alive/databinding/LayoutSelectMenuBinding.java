/*
 * Binds the layout_select_menu layout: a LinearLayout root with a header TextView and two children
 * that are each wrapped in their own LayoutBottomSheetItemBinding. Both inflate overloads hand the
 * new root to bind. bind looks each child up by id in a fixed order and builds the nested bindings
 * as it goes. It throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the itemPicture child, not the child view itself; itemVideo
   * below works the same way.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemPicture;

  @NonNull
  public final LayoutBottomSheetItemBinding itemVideo;

  @NonNull
  public final TextView txtHeader;

  private LayoutSelectMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemPicture,
      @NonNull LayoutBottomSheetItemBinding itemVideo, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemPicture = itemPicture;
    this.itemVideo = itemVideo;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added to it on the next line, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still held in id.
    int id;
    // The lookups run itemPicture, then itemVideo, then txtHeader; if both itemVideo and txtHeader
    // are absent, the message names itemVideo, because the first failing check breaks out.
    missingId: {
      id = R.id.itemPicture;
      View itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception it throws comes out ahead of
      // any missing-id check further down.
      LayoutBottomSheetItemBinding itemPicture_binding = LayoutBottomSheetItemBinding.bind(itemPicture);

      id = R.id.itemVideo;
      View itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding itemVideo_binding = LayoutBottomSheetItemBinding.bind(itemVideo);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutSelectMenuBinding((LinearLayout) rootView, itemPicture_binding, itemVideo_binding,
          txtHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
