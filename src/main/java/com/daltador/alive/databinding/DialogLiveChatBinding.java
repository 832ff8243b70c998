/*
 * Binds the dialog_live_chat layout, exposing seven of its child views as final fields next to the
 * root. inflate turns the layout into a view tree and passes it to bind, which can also be used on
 * a tree built elsewhere. bind looks each child up in a fixed order, constructs the binding only
 * once all are present, and otherwise throws a NullPointerException naming the first absent one.
 * Three lookups are cast to specific classes, while the last four are kept as plain Views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AtEditText;

public final class DialogLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final AtEditText edInput;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  /**
   * This field and the three after it are plain Views that bind never casts, so only their
   * presence is checked, not their class.
   */
  @NonNull
  public final View viewBroadcast;

  @NonNull
  public final View viewBullet;

  @NonNull
  public final View viewNoble;

  @NonNull
  public final View viewText;

  /**
   * Private; bind calls it only after each of the seven lookups has returned a view.
   */
  private DialogLiveChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull AtEditText edInput, @NonNull RecyclerView recyclerViewSpeak,
      @NonNull View viewBroadcast, @NonNull View viewBullet, @NonNull View viewNoble,
      @NonNull View viewText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edInput = edInput;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.viewBroadcast = viewBroadcast;
    this.viewBullet = viewBullet;
    this.viewNoble = viewNoble;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_live_chat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by its id.
    int id;
    // A break leaves id at the resource being sought, so the throw after the block reports exactly
    // that view; with btnSend present and edInput absent, edInput is named and the later five are
    // skipped.
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edInput;
      // The cast needs the view with this id to be an AtEditText or a subclass; any other class
      // throws ClassCastException rather than reaching the null check.
      AtEditText edInput = (AtEditText) ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.viewBroadcast;
      View viewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewBroadcast == null) {
        break missingId;
      }

      id = R.id.viewBullet;
      View viewBullet = ViewBindings.findChildViewById(rootView, id);
      if (viewBullet == null) {
        break missingId;
      }

      id = R.id.viewNoble;
      View viewNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewNoble == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass; the root must itself be a LinearLayout for this
      // cast to succeed.
      return new DialogLiveChatBinding((LinearLayout) rootView, btnSend, edInput,
          recyclerViewSpeak, viewBroadcast, viewBullet, viewNoble, viewText);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
