/*
 * Wraps the view tree of the fragment_personal_edit layout in one object whose final fields point
 * straight at its app bar, header, profile rows, list and save control. Both inflate methods build
 * the tree from that layout and pass its root to bind. bind looks up each required child by id and
 * only then calls the private constructor. Since bind is the constructor's sole caller, every
 * field of a returned object is non-null and never changes. getRoot yields the LinearLayout at the
 * top, which is the view a caller attaches or returns as the fragment's content.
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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.EditProfileItem;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditProfileItem epiBirthday;

  @NonNull
  public final EditProfileItem epiGender;

  @NonNull
  public final EditProfileItem epiNationality;

  @NonNull
  public final EditProfileItem epiNickName;

  @NonNull
  public final EditProfileItem epiOccupation;

  /**
   * Unlike the five epi fields above it, this one is a ControlTextView rather than an
   * EditProfileItem.
   */
  @NonNull
  public final ControlTextView epiSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvSave;

  private FragmentPersonalEditBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditProfileItem epiBirthday, @NonNull EditProfileItem epiGender,
      @NonNull EditProfileItem epiNationality, @NonNull EditProfileItem epiNickName,
      @NonNull EditProfileItem epiOccupation, @NonNull ControlTextView epiSign,
      @NonNull ImageView ivBack, @NonNull RelativeLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvSave) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.epiBirthday = epiBirthday;
    this.epiGender = epiGender;
    this.epiNationality = epiNationality;
    this.epiNickName = epiNickName;
    this.epiOccupation = epiOccupation;
    this.epiSign = epiSign;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give no layout params, and the caller must
    // add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so inflate returns the layout's own
    // root and not parent; bind needs that root to search and cast. Parent is still passed so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_personal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return inside it runs
    // only when all eleven views are found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself. A found view of
      // another class fails with ClassCastException on this assignment instead of reaching the
      // null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.epiBirthday;
      EditProfileItem epiBirthday = ViewBindings.findChildViewById(rootView, id);
      if (epiBirthday == null) {
        break missingId;
      }

      id = R.id.epiGender;
      EditProfileItem epiGender = ViewBindings.findChildViewById(rootView, id);
      if (epiGender == null) {
        break missingId;
      }

      id = R.id.epiNationality;
      EditProfileItem epiNationality = ViewBindings.findChildViewById(rootView, id);
      if (epiNationality == null) {
        break missingId;
      }

      id = R.id.epiNickName;
      EditProfileItem epiNickName = ViewBindings.findChildViewById(rootView, id);
      if (epiNickName == null) {
        break missingId;
      }

      id = R.id.epiOccupation;
      EditProfileItem epiOccupation = ViewBindings.findChildViewById(rootView, id);
      if (epiOccupation == null) {
        break missingId;
      }

      id = R.id.epiSign;
      ControlTextView epiSign = ViewBindings.findChildViewById(rootView, id);
      if (epiSign == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      RelativeLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ControlTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root throws ClassCastException
      // here even though all children were found.
      return new FragmentPersonalEditBinding((LinearLayout) rootView, appbar, epiBirthday,
          epiGender, epiNationality, epiNickName, epiOccupation, epiSign, ivBack, pnlHeader,
          recyclerView, tvSave);
    }
    // Example: with appbar and epiBirthday found but epiGender absent, id is R.id.epiGender and
    // the later ids are never checked. The message then ends with the full name in
    // package:id/epiGender form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
