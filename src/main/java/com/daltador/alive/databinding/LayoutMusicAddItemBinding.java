/*
 * Turns the layout_music_add_item resource into an object holding typed references to its views.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the action
 * image and the two text views among the root's descendants and stores them together with the
 * root. If any of those three is absent, bind throws instead of returning, so a returned binding
 * has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMusicAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvSinger;

  /**
   * Not looked up by id: bind fills it with the root itself, so it and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutMusicAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvSinger,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvName = tvName;
    this.tvSinger = tvSinger;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false, so the
    // inflated root comes back rather than the parent; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_music_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicAddItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported below.
    int id;
    // Views are checked in the order ivAction, tvName, tvSinger; the first null skips the return,
    // and the ids after it go unchecked.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSinger;
      ControlTextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutMusicAddItemBinding((LinearLayout) rootView, ivAction, tvName, tvSinger,
          viewRoot);
    }
    // getResourceName gives the id's package:id/name form, so a missing tvName yields a message
    // ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
