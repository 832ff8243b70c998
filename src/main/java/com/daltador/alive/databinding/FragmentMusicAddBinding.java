/*
 * Binds the fragment_music_add layout, rooted in a FrameLayout, to three typed fields: an image, a
 * list and a ControlTextView. inflate inflates the layout and passes it to bind. bind looks up the
 * three views in order and either builds the binding or throws on the first one that is missing.
 * Because the constructor is private and reached only after all lookups succeed, no field of a
 * returned binding is null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentMusicAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAdd;

  /**
   * The argument order here must match the call in bind.
   */
  private FragmentMusicAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLabel,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAdd) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached afterwards, and only if asked.
    View root = inflater.inflate(R.layout.fragment_music_add, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicAddBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      // A view with this id of another class throws ClassCastException here rather than returning
      // null.
      ControlTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new FragmentMusicAddBinding((FrameLayout) rootView, ivLabel, recyclerView, tvAdd);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
