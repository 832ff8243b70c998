/*
 * Binds the stickers layout to typed fields: a FrameLayout host and a text view inside a
 * LinearLayout root. bind finds the two children by id and builds the instance if both are
 * present. Otherwise it throws a NullPointerException naming the first absent one. The inflate
 * overloads feed it a freshly inflated tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentStickersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flStickers;

  /**
   * Refers to the same object as the private rootView.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStickersContent;

  private FragmentStickersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flStickers,
      @NonNull LinearLayout rlContainer, @NonNull TextView tvStickersContent) {
    this.rootView = rootView;
    this.flStickers = flStickers;
    this.rlContainer = rlContainer;
    this.tvStickersContent = tvStickersContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // Here the root cast comes after the flStickers lookup, so a missing flStickers is reported
    // even when the root is not a LinearLayout; a later ClassCastException is possible only once
    // flStickers was found.
    missingId: {
      id = R.id.flStickers;
      FrameLayout flStickers = ViewBindings.findChildViewById(rootView, id);
      if (flStickers == null) {
        break missingId;
      }

      // The root view itself is the container.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.tvStickersContent;
      TextView tvStickersContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStickersContent == null) {
        break missingId;
      }

      return new FragmentStickersBinding((LinearLayout) rootView, flStickers, rlContainer,
          tvStickersContent);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
