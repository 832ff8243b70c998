/*
 * Binds a FrameLayout root to four children of one item view type, each under its own id, so code
 * can address them through numbered fields. The inflate overloads build the layout and pass its
 * root to bind. bind checks the four ids in order and throws on the first one that is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveAttentionItemView;

public final class LayoutLiveAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four item fields share one type. Swapping two ids in the layout still compiles and binds
   * without error, but it changes which on-screen view each field drives.
   */
  @NonNull
  public final LiveAttentionItemView item1;

  @NonNull
  public final LiveAttentionItemView item2;

  @NonNull
  public final LiveAttentionItemView item3;

  @NonNull
  public final LiveAttentionItemView item4;

  private LayoutLiveAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull LiveAttentionItemView item1, @NonNull LiveAttentionItemView item2,
      @NonNull LiveAttentionItemView item3, @NonNull LiveAttentionItemView item4) {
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
  public static LayoutLiveAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the root's layout_
    // attributes in the XML are not applied until the caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAttentionBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // Example: with item1 and item2 present but item3 missing, the lookups stop at item3 and the
      // message names item3, even if item4 is also absent.
      id = R.id.item1;
      LiveAttentionItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LiveAttentionItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LiveAttentionItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LiveAttentionItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, and it is reached
      // only after all four items were found.
      return new LayoutLiveAttentionBinding((FrameLayout) rootView, item1, item2, item3, item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
