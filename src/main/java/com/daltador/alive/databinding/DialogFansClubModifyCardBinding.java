/*
 * Binds dialog_fans_club_modify_card, a LinearLayout root holding an EditText, an ImageView, a
 * LiveFansCardLayout and a TextView, to final fields. Both inflate overloads end in bind. bind
 * looks up the four children by id in order and throws for the first one it cannot find. Otherwise
 * it passes them to the private constructor, so no field of a returned binding is null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public final class DialogFansClubModifyCardBinding implements ViewBinding {
  /**
   * Reached by callers through getRoot, which returns the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final TextView tvSure;

  private DialogFansClubModifyCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivBack,
      @NonNull LiveFansCardLayout liveFansCardLayout, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.liveFansCardLayout = liveFansCardLayout;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansClubModifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansClubModifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes its layout params. Attaching
    // happens through addView below, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_fans_club_modify_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansClubModifyCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // On a break, id still holds the lookup that returned null, in the order etName, ivBack,
    // liveFansCardLayout, tvSure.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type fails with ClassCastException.
      return new DialogFansClubModifyCardBinding((LinearLayout) rootView, etName, ivBack,
          liveFansCardLayout, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
