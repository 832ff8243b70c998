/*
 * Wraps a view tree from the dialog_translation layout and keeps direct references to its seven
 * required children under a LinearLayout root. Both inflate overloads end in bind, which looks
 * each view up once in a fixed order and either returns a fully populated instance or throws
 * naming the first absent view.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTranslationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edText;

  public final EditText edTextTranslate;

  public final ImageView ivCountry;

  public final TextView tvCountry;

  public final ControlTextView tvSend;

  public final TextView tvTranslate;

  public final ImageView viewClose;

  private DialogTranslationBinding(LinearLayout rootView, EditText edText,
      EditText edTextTranslate, ImageView ivCountry, TextView tvCountry, ControlTextView tvSend,
      TextView tvTranslate, ImageView viewClose) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params, and the caller must add getRoot to a
   * view tree itself.
   */
  public static DialogTranslationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTranslationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false here and attaches by hand below, so parent only supplies layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTranslationBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that at any break it still holds the failing ID; with
      // edText found and edTextTranslate missing, the message names edTextTranslate and no later
      // view is looked up.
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

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException
      // after every lookup has passed.
      return new DialogTranslationBinding((LinearLayout) rootView, edText, edTextTranslate,
          ivCountry, tvCountry, tvSend, tvTranslate, viewClose);
    }
    // Converts the int ID to its full resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
