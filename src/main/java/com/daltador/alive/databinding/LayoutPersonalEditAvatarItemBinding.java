/*
 * Binds layout_personal_edit_avatar_item, a ConstraintLayout root holding a rounded image, delete,
 * edit, selected and upload images, an audit text view and an upload progress text, to final
 * fields. inflate creates the root and hands it to bind. bind resolves all seven children by id
 * and returns a binding only when every one is present; otherwise it throws with the name of the
 * first id it could not resolve.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutPersonalEditAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * RoundedImageView comes from the shapeimageview library; the view under this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Declared and looked up as a TextView, not an ImageView.
   */
  @NonNull
  public final TextView ivImageAudit;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ControlTextView tvUploadProgress;

  /**
   * Private; every argument arrives from bind already checked for null, in field order.
   */
  private LayoutPersonalEditAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull RoundedImageView ivImage, @NonNull TextView ivImageAudit,
      @NonNull ImageView ivSelected, @NonNull ImageView ivUploadImage,
      @NonNull ControlTextView tvUploadProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.ivImageAudit = ivImageAudit;
    this.ivSelected = ivSelected;
    this.ivUploadImage = ivUploadImage;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalEditAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the returned root has no parent
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalEditAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_personal_edit_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalEditAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order; for example, with ivSelected absent, id ends as
    // R.id.ivSelected and the exception text reads Missing required view with ID: followed by that
    // id's full resource name.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageAudit;
      TextView ivImageAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAudit == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; another root type throws
      // ClassCastException after all seven lookups have succeeded.
      return new LayoutPersonalEditAvatarItemBinding((ConstraintLayout) rootView, ivDelete, ivEdit,
          ivImage, ivImageAudit, ivSelected, ivUploadImage, tvUploadProgress);
    }
    // getResourceName gives the readable name for id, so the error names a view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
