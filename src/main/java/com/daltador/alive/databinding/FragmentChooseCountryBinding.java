/*
 * Binds the country-choice layout, R.layout.fragment_choose_country, to nine typed child views
 * under a ConstraintLayout root. One child, ivAvatar, is a CircleImageView from the imported
 * de.hdodenhof library. inflate produces the tree and passes its root to bind. bind checks the
 * nine IDs in declaration order and either builds the binding with all of them or throws on the
 * first one missing. A returned binding never holds an unset field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChooseCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CircleImageView, so the layout's ivAvatar must be that type or a subclass for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout pnlCountry;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final TextView txtCountryHeader;

  @NonNull
  public final LinearLayout viewAvatar;

  @NonNull
  public final FrameLayout viewChooseAvatar;

  /**
   * Only bind calls this, after confirming each of the ten views is non-null.
   */
  private FragmentChooseCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCountry,
      @NonNull LinearLayout pnlCountry, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvTitle, @NonNull TextView txtCountryHeader,
      @NonNull LinearLayout viewAvatar, @NonNull FrameLayout viewChooseAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCountry = ivCountry;
    this.pnlCountry = pnlCountry;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.txtCountryHeader = txtCountryHeader;
    this.viewAvatar = viewAvatar;
    this.viewChooseAvatar = viewChooseAvatar;
  }

  /**
   * Returns the private root narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. The root is attached below instead of here, so
    // bind receives the root itself rather than the parent that inflate would return with attach
    // set.
    View root = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    // The caller must supply a non-null parent when this is true, because addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must have a ConstraintLayout root containing all nine IDs among its descendants.
   */
  @NonNull
  public static FragmentChooseCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Each check that fails breaks out of this block with id set to the ID just tried. A full pass
    // returns from inside, so the throwing code runs only on failure.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.pnlCountry;
      LinearLayout pnlCountry = ViewBindings.findChildViewById(rootView, id);
      if (pnlCountry == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. If txtCountryHeader and
      // viewChooseAvatar are both absent, the message names txtCountryHeader, the seventh check,
      // and the ninth is never tried.
      id = R.id.txtCountryHeader;
      TextView txtCountryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryHeader == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      LinearLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewChooseAvatar;
      FrameLayout viewChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseAvatar == null) {
        break missingId;
      }

      // The root type is not checked first; a non-ConstraintLayout root throws ClassCastException
      // here.
      return new FragmentChooseCountryBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivCountry, pnlCountry, tvAction, tvTitle, txtCountryHeader, viewAvatar, viewChooseAvatar);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
