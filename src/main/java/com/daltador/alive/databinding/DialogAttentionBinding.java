/*
 * Binds the dialog_attention layout to its LinearLayout root and eight children: an EditText,
 * three ImageView items, three ControlTextView items and a nested LinearLayout. Callers get an
 * instance from inflate, which loads the layout and delegates, or from bind on a view they already
 * have. bind checks each child in the order of the fields. The constructor only stores the
 * references it is given and runs after all of them are found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this binding; it is resolved first in bind, so its absence is
   * reported ahead of any other missing view.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvApply;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * A LinearLayout found below rootView, so it is distinct from the root even though both share a
   * type.
   */
  @NonNull
  public final LinearLayout viewEdit;

  private DialogAttentionBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivAction, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvApply, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTitle, @NonNull LinearLayout viewEdit) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvApply = tvApply;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the view detached even when attaching, so bind works on the new root rather than on
    // parent.
    View root = inflater.inflate(R.layout.dialog_attention, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the most recent ID looked up, so breaking out reports the first view that is
    // missing. If ivBack and tvTitle are both absent, the error names ivBack, since ivBack is
    // checked earlier in the sequence.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      LinearLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast then needs the root to be a
      // LinearLayout or it throws ClassCastException.
      return new DialogAttentionBinding((LinearLayout) rootView, edInput, ivAction, ivBack, ivImage,
          tvApply, tvText, tvTitle, viewEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
