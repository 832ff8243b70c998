/*
 * Binds a live embellish layout, a FrameLayout root, to one child, a FavorLayout found by ID. The
 * root is also exposed as flContainer. inflate always goes through bind, and bind either builds
 * the binding or throws, naming the missing view.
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
import com.daltador.alive.ui.view.live.FavorLayout;

public final class FragmentLiveEmbellishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FavorLayout viewFavor;

  private FragmentLiveEmbellishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FavorLayout viewFavor) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewFavor = viewFavor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEmbellishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEmbellishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_embellish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEmbellishBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with a
    // ClassCastException first. flContainer and rootView are the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    int id;
    // The only break target is the viewFavor check, so when this block is left without returning,
    // id is always R.id.viewFavor.
    missingId: {
      id = R.id.viewFavor;
      FavorLayout viewFavor = ViewBindings.findChildViewById(rootView, id);
      if (viewFavor == null) {
        break missingId;
      }

      // Casts the root again for the private field, giving the same object as flContainer.
      return new FragmentLiveEmbellishBinding((FrameLayout) rootView, flContainer, viewFavor);
    }
    // Turns R.id.viewFavor into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
