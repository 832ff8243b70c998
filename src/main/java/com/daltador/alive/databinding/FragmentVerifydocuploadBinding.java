/*
 * Binds the fragment_verifydocupload layout to a holder of final view references under a
 * RelativeLayout root: image views, LinearLayout containers, two nested RelativeLayout sections
 * and two text views. inflate produces the tree and delegates to bind, which performs one id
 * lookup per field in the order the fields are declared and builds the holder from the results. A
 * null lookup ends binding with an exception that names the id, so no holder is returned with a
 * missing view.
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

public final class FragmentVerifydocuploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the private constructor and never changes, so a holder
   * stays tied to the tree it was bound from.
   */
  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnAbout1;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnChoosePhoto;

  @NonNull
  public final ImageView btnChoosePhoto1;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPhoto1;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final ImageView imgTutorial1;

  @NonNull
  public final LinearLayout pnlAbout;

  @NonNull
  public final LinearLayout pnlAbout1;

  /**
   * Found among the root's descendants, so it is a different object from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout pnlFrontRoot;

  @NonNull
  public final RelativeLayout pnlYouAndDocRoot;

  @NonNull
  public final TextView txtHeader;

  private FragmentVerifydocuploadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAbout, @NonNull LinearLayout btnAbout1, @NonNull ImageView btnBack,
      @NonNull ImageView btnCancel, @NonNull ImageView btnChoosePhoto,
      @NonNull ImageView btnChoosePhoto1, @NonNull TextView btnSubmit,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgPhoto1, @NonNull ImageView imgTutorial,
      @NonNull ImageView imgTutorial1, @NonNull LinearLayout pnlAbout,
      @NonNull LinearLayout pnlAbout1, @NonNull RelativeLayout pnlFrontRoot,
      @NonNull RelativeLayout pnlYouAndDocRoot, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAbout1 = btnAbout1;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnChoosePhoto = btnChoosePhoto;
    this.btnChoosePhoto1 = btnChoosePhoto1;
    this.btnSubmit = btnSubmit;
    this.imgPhoto = imgPhoto;
    this.imgPhoto1 = imgPhoto1;
    this.imgTutorial = imgTutorial;
    this.imgTutorial1 = imgTutorial1;
    this.pnlAbout = pnlAbout;
    this.pnlAbout1 = pnlAbout1;
    this.pnlFrontRoot = pnlFrontRoot;
    this.pnlYouAndDocRoot = pnlYouAndDocRoot;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifydocuploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the root gets no container layout params and stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifydocuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so addView does it only when attachToParent is
    // true. With a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verifydocupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifydocuploadBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the throw below can report the one that came back
    // null. Lookups run top to bottom and stop at the first failure.
    int id;
    missingId: {
      id = R.id.btnAbout;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and it returns null when the root is not a ViewGroup. Such a root therefore fails on this
      // first lookup.
      LinearLayout btnAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      LinearLayout btnAbout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAbout1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChoosePhoto;
      ImageView btnChoosePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePhoto == null) {
        break missingId;
      }

      id = R.id.btnChoosePhoto;
      ImageView btnChoosePhoto1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePhoto1 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto1 == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      ImageView imgTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      ImageView imgTutorial1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial1 == null) {
        break missingId;
      }

      id = R.id.pnlAbout;
      LinearLayout pnlAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlAbout == null) {
        break missingId;
      }

      id = R.id.pnlAbout;
      LinearLayout pnlAbout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlAbout1 == null) {
        break missingId;
      }

      // Both RelativeLayout sections are looked up after the about panels, so a layout lacking
      // both pnlFrontRoot and txtHeader reports pnlFrontRoot.
      id = R.id.pnlFrontRoot;
      RelativeLayout pnlFrontRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlFrontRoot == null) {
        break missingId;
      }

      id = R.id.pnlYouAndDocRoot;
      RelativeLayout pnlYouAndDocRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlYouAndDocRoot == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast relies on the layout root being a RelativeLayout. Constructor arguments follow
      // field declaration order, so a new view must be added to the field list, the constructor
      // and this call together.
      return new FragmentVerifydocuploadBinding((RelativeLayout) rootView, btnAbout, btnAbout1,
          btnBack, btnCancel, btnChoosePhoto, btnChoosePhoto1, btnSubmit, imgPhoto, imgPhoto1,
          imgTutorial, imgTutorial1, pnlAbout, pnlAbout1, pnlFrontRoot, pnlYouAndDocRoot,
          txtHeader);
    }
    // getResourceName yields the package-qualified name of id, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
