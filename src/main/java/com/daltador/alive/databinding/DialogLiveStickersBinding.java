/*
 * Wraps the root LinearLayout of layout dialog_live_stickers with four child views: a CheckBox, a
 * FrameLayout, a LinearLayout and a TextView. inflate creates the tree and calls bind. bind
 * resolves cbStickers, flEditStickers, llStickers and tvStickersContent in that order and
 * constructs the object only when all four exist. The first missing id is reported by name in a
 * NullPointerException.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class DialogLiveStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbStickers;

  @NonNull
  public final FrameLayout flEditStickers;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final TextView tvStickersContent;

  /**
   * Private; the fields it assigns are final, so the view references never change after bind
   * returns.
   */
  private DialogLiveStickersBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbStickers,
      @NonNull FrameLayout flEditStickers, @NonNull LinearLayout llStickers,
      @NonNull TextView tvStickersContent) {
    this.rootView = rootView;
    this.cbStickers = cbStickers;
    this.flEditStickers = flEditStickers;
    this.llStickers = llStickers;
    this.tvStickersContent = tvStickersContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveStickersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // For example, if flEditStickers is absent, the cbStickers lookup succeeds, id then holds
    // R.id.flEditStickers at the break, and llStickers and tvStickersContent are never searched.
    missingId: {
      id = R.id.cbStickers;
      CheckBox cbStickers = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbStickers == null) {
        break missingId;
      }

      id = R.id.flEditStickers;
      FrameLayout flEditStickers = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEditStickers == null) {
        break missingId;
      }

      id = R.id.llStickers;
      LinearLayout llStickers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStickers == null) {
        break missingId;
      }

      id = R.id.tvStickersContent;
      TextView tvStickersContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStickersContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new DialogLiveStickersBinding((LinearLayout) rootView, cbStickers, flEditStickers,
          llStickers, tvStickersContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
