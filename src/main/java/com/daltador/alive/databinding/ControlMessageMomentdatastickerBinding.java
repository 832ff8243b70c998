/*
 * Gives typed access to the views of the control_message_momentdatasticker layout: a
 * RelativeLayout root and one ImageView inside it. inflate builds the tree and passes the root to
 * bind, which finds the image by id. bind then stores the root twice, once as the root and once as
 * the panel field. The image's id is the only one that can go missing.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class ControlMessageMomentdatastickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Holds the same object as rootView, so changes made through this field also affect the view
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout pnlMessageImage;

  private ControlMessageMomentdatastickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout pnlMessageImage) {
    this.rootView = rootView;
    this.img = img;
    this.pnlMessageImage = pnlMessageImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMessageMomentdatastickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMessageMomentdatastickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_message_momentdatasticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMessageMomentdatastickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The panel is the root itself, and findChildViewById searches only the root's descendants,
      // so it is obtained by casting the root instead of by an id lookup.
      RelativeLayout pnlMessageImage = (RelativeLayout) rootView;

      return new ControlMessageMomentdatastickerBinding((RelativeLayout) rootView, img,
          pnlMessageImage);
    }
    // Reached only when the image is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
