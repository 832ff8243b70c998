/*
 * Gives typed access to the layout_facadeaccestoservices tree: a RelativeLayout root holding a
 * custom sprite animator and a custom text view. inflate creates and optionally attaches the tree,
 * then bind resolves progress and then txt1, throwing on the first one missing.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;
import com.daltador.alive.ui.custom.ProcessingTextView;

public final class LayoutFacadeaccestoservicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom HPControlSpriteAnimator, so the view under R.id.progress must be that
   * class or a subclass.
   */
  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ProcessingTextView txt1;

  private LayoutFacadeaccestoservicesBinding(@NonNull RelativeLayout rootView,
      @NonNull HPControlSpriteAnimator progress, @NonNull ProcessingTextView txt1) {
    this.rootView = rootView;
    this.progress = progress;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacadeaccestoservicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacadeaccestoservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the RelativeLayout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.layout_facadeaccestoservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacadeaccestoservicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after progress is found. If txt1 is then absent, id is R.id.txt1 and the
      // message ends with id/txt1.
      id = R.id.txt1;
      ProcessingTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new LayoutFacadeaccestoservicesBinding((RelativeLayout) rootView, progress, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
