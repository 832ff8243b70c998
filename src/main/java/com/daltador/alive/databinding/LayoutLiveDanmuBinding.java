/*
 * Binds R.layout.layout_live_danmu, a FrameLayout root holding four item views that alternate
 * between LiveDanmuItemView and NobleDanmuItemView, to the typed fields item1 to item4. inflate
 * delegates to bind, which resolves the four ids in order. It throws NullPointerException naming
 * the first one missing; otherwise the private constructor stores all four.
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
import com.daltador.alive.ui.view.live.LiveDanmuItemView;
import com.daltador.alive.ui.view.live.NobleDanmuItemView;

public final class LayoutLiveDanmuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * item1 and item3 share one class, and item2 and item4 share the other. If the layout swaps
   * those classes, the matching cast in bind throws ClassCastException.
   */
  @NonNull
  public final LiveDanmuItemView item1;

  @NonNull
  public final NobleDanmuItemView item2;

  @NonNull
  public final LiveDanmuItemView item3;

  @NonNull
  public final NobleDanmuItemView item4;

  private LayoutLiveDanmuBinding(@NonNull FrameLayout rootView, @NonNull LiveDanmuItemView item1,
      @NonNull NobleDanmuItemView item2, @NonNull LiveDanmuItemView item3,
      @NonNull NobleDanmuItemView item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root. Attaching is then done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveDanmuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // A failed lookup breaks to the throw. For example, with item3 absent, id is R.id.item3 and
    // item4 is never checked.
    missingId: {
      id = R.id.item1;
      LiveDanmuItemView item1 = (LiveDanmuItemView) ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      NobleDanmuItemView item2 = (NobleDanmuItemView) ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LiveDanmuItemView item3 = (LiveDanmuItemView) ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      NobleDanmuItemView item4 = (NobleDanmuItemView) ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutLiveDanmuBinding((FrameLayout) rootView, item1, item2, item3, item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
