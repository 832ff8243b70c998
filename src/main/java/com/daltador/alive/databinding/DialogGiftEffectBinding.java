/*
 * Turns layout dialog_gift_effect into a binding for its single AnimView child. inflate builds the
 * tree and bind finds the child. bind returns it with the FrameLayout root, or throws naming the
 * AnimView's ID when it is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DialogGiftEffectBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AnimView player;

  private DialogGiftEffectBinding(FrameLayout rootView, AnimView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogGiftEffectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGiftEffectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGiftEffectBinding bind(View rootView) {
    // With a single lookup the labeled block still gives one exit for the failure, so id always
    // holds R.id.player when the exception is built.
    int id;
    missingId: {
      id = R.id.player;
      AnimView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogGiftEffectBinding((FrameLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
