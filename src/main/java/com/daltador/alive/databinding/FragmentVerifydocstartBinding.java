/*
 * Binds the fragment_verifydocstart layout: a RelativeLayout root with a cancel image, an upload
 * control built as a LinearLayout and three text views. inflate creates the tree from that layout
 * and hands its root to bind, which resolves the children by id in order and constructs the holder
 * only when every one exists. The fields are final and set once, so a holder always refers to the
 * views of the tree it was bound from.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentVerifydocstartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout btnUploadDocument;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtWhyVerify;

  private FragmentVerifydocstartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull LinearLayout btnUploadDocument,
      @NonNull TextView txtHeader, @NonNull TextView txtInfo, @NonNull TextView txtWhyVerify) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUploadDocument = btnUploadDocument;
    this.txtHeader = txtHeader;
    this.txtInfo = txtInfo;
    this.txtWhyVerify = txtWhyVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifydocstartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifydocstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a non-null parent still lets the root take layout params
    // from parent. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_verifydocstart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifydocstartBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. If txtWhyVerify, the last lookup, is missing, the
    // message names it, and this happens only after the four earlier children were found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUploadDocument;
      LinearLayout btnUploadDocument = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtWhyVerify;
      TextView txtWhyVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWhyVerify == null) {
        break missingId;
      }

      return new FragmentVerifydocstartBinding((RelativeLayout) rootView, btnCancel,
          btnUploadDocument, txtHeader, txtInfo, txtWhyVerify);
    }
    // A missing view surfaces as a NullPointerException whose text ends with the resource name of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
