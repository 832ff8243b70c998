/*
 * Inflates the dialog_moment_translation layout, or wraps a tree already inflated from it, and
 * holds its LinearLayout root plus seven child views: two EditText fields, two ImageViews, two
 * TextViews and a ControlTextView. Both inflate overloads pass through bind, which resolves the
 * seven ids in order and either returns a fully populated binding or throws NullPointerException
 * naming the first absent id. Nothing in the class changes after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMomentTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edText;

  @NonNull
  public final EditText edTextTranslate;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final ImageView viewClose;

  /**
   * Private constructor; bind is the only caller and has already rejected null for each argument.
   */
  private DialogMomentTranslationBinding(@NonNull LinearLayout rootView, @NonNull EditText edText,
      @NonNull EditText edTextTranslate, @NonNull ImageView ivCountry,
      @NonNull TextView tvCountry, @NonNull ControlTextView tvSend,
      @NonNull TextView tvTranslate, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.edText = edText;
    this.edTextTranslate = edTextTranslate;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.tvSend = tvSend;
    this.tvTranslate = tvTranslate;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root; the branch below adds it to
    // parent when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_moment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentTranslationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each block assigns id before its lookup, so a break always leaves id matching the view that
    // was not found.
    missingId: {
      id = R.id.edText;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.edTextTranslate;
      EditText edTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (edTextTranslate == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even after
      // every child was found.
      return new DialogMomentTranslationBinding((LinearLayout) rootView, edText, edTextTranslate,
          ivCountry, tvCountry, tvSend, tvTranslate, viewClose);
    }
    // getResourceName turns the int id back into its resource name, so a missing tvSend yields a
    // message ending in the name for tvSend rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
