/*
 * Binds the chat actions menu layout, which holds a header, two plain LinearLayout groups named
 * call and picUpload, and four rows built from the menu action item layout. bind looks up each
 * child below the root in field order, wraps the four rows in LayoutMenuActionItemBinding, and
 * passes plain views through unchanged. The first missing view aborts with an exception naming its
 * resource. Both inflate overloads create the tree and defer to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutChatActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the LinearLayout itself, not as a nested binding, so its children are not exposed
   * here.
   */
  @NonNull
  public final LinearLayout call;

  /**
   * Rows like this one are nested bindings; their children are reached through their own fields.
   */
  @NonNull
  public final LayoutMenuActionItemBinding fromCamera;

  @NonNull
  public final LayoutMenuActionItemBinding fromGallery;

  @NonNull
  public final LinearLayout picUpload;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final LayoutMenuActionItemBinding withAudio;

  @NonNull
  public final LayoutMenuActionItemBinding withVideo;

  private LayoutChatActionsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout call,
      @NonNull LayoutMenuActionItemBinding fromCamera,
      @NonNull LayoutMenuActionItemBinding fromGallery, @NonNull LinearLayout picUpload,
      @NonNull TextView txtHeader, @NonNull LayoutMenuActionItemBinding withAudio,
      @NonNull LayoutMenuActionItemBinding withVideo) {
    this.rootView = rootView;
    this.call = call;
    this.fromCamera = fromCamera;
    this.fromGallery = fromGallery;
    this.picUpload = picUpload;
    this.txtHeader = txtHeader;
    this.withAudio = withAudio;
    this.withVideo = withVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, parent must be non-null for
    // addView.
    @NonNull View root = inflater.inflate(R.layout.layout_chat_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatActionsMenuBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      id = R.id.call;
      // findChildViewById is generic, so the LinearLayout type comes from the assignment; a view
      // of another class under this id fails with ClassCastException.
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.fromCamera;
      View fromCamera = ViewBindings.findChildViewById(rootView, id);
      if (fromCamera == null) {
        break missingId;
      }
      // Each row view is wrapped immediately after it is found, before the next id is tried.
      LayoutMenuActionItemBinding binding_fromCamera = LayoutMenuActionItemBinding.bind(fromCamera);

      id = R.id.fromGallery;
      View fromGallery = ViewBindings.findChildViewById(rootView, id);
      if (fromGallery == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_fromGallery = LayoutMenuActionItemBinding.bind(fromGallery);

      id = R.id.picUpload;
      LinearLayout picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.withAudio;
      View withAudio = ViewBindings.findChildViewById(rootView, id);
      if (withAudio == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_withAudio = LayoutMenuActionItemBinding.bind(withAudio);

      id = R.id.withVideo;
      View withVideo = ViewBindings.findChildViewById(rootView, id);
      if (withVideo == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_withVideo = LayoutMenuActionItemBinding.bind(withVideo);

      // Reached only when all seven lookups succeed; for example, if only withVideo is missing,
      // the six earlier lookups pass and 'id' ends as R.id.withVideo.
      return new LayoutChatActionsMenuBinding((LinearLayout) rootView, call, binding_fromCamera,
          binding_fromGallery, picUpload, txtHeader, binding_withAudio, binding_withVideo);
    }
    // Turns the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
