/*
 * Keeps typed references to the seven child views of the layout_pk_calling layout under a
 * LinearLayout root. The two inflate methods create the view tree, while bind resolves and checks
 * each child, so a binding comes into being only when every view was found. The fields are final
 * and set once in the private constructor, and they point at views inside the tree that getRoot
 * returns.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutPkCallingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final TextView tvCallCancel;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatingTime;

  /**
   * Private, so the only instances are the ones bind creates after it has checked that no argument
   * is null.
   */
  private LayoutPkCallingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAva,
      @NonNull TextView tvCallCancel, @NonNull TextView tvDot1, @NonNull TextView tvDot2,
      @NonNull TextView tvDot3, @NonNull TextView tvName, @NonNull TextView tvWatingTime) {
    this.rootView = rootView;
    this.ivAva = ivAva;
    this.tvCallCancel = tvCallCancel;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvName = tvName;
    this.tvWatingTime = tvWatingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is always left out of this call; giving parent still lets the inflater size the
    // root's layout params, and the add happens separately below.
    View root = inflater.inflate(R.layout.layout_pk_calling, parent, false);
    if (attachToRoot) {
      // With attachToRoot true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkCallingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order: iv_ava, tv_call_cancel, tv_dot_1 to tv_dot_3, tv_name,
      // then tv_wating_time.
      id = R.id.iv_ava;
      ImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.tv_call_cancel;
      TextView tvCallCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCancel == null) {
        break missingId;
      }

      id = R.id.tv_dot_1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot_2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_dot_3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wating_time;
      TextView tvWatingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatingTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; a root of another type than
      // LinearLayout fails this cast.
      return new LayoutPkCallingBinding((LinearLayout) rootView, ivAva, tvCallCancel, tvDot1,
          tvDot2, tvDot3, tvName, tvWatingTime);
    }
    // Turns the numeric id into its resource name for the message. For example, if only tv_dot_2
    // is absent, the exception names tv_dot_2, and tv_dot_3, tv_name and tv_wating_time are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
