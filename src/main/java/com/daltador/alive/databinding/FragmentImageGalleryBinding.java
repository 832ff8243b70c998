/*
 * Binds the fragment_image_gallery layout, a RelativeLayout root, to five typed views. These are a
 * close ImageView, a navigation RelativeLayout, a ProgressBar, a ControlTextView header and a
 * ViewPagerGallery. inflate creates the layout and hands it to bind, which finds each child by id.
 * The binding is built only when all five exist; otherwise bind throws with the missing id's name.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.fragments.previewer.ViewPagerGallery;

public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout pnlNavigation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView txtHeader;

  /**
   * Bound from the layout id view_pager, so the field name differs from the id.
   */
  @NonNull
  public final ViewPagerGallery viewPager;

  private FragmentImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout pnlNavigation,
      @NonNull ProgressBar progress, @NonNull ControlTextView txtHeader,
      @NonNull ViewPagerGallery viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pnlNavigation = pnlNavigation;
    this.progress = progress;
    this.txtHeader = txtHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself. Attaching is done below and, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups run in field order, each setting id first. If the progress bar is absent,
    // btnClose and pnlNavigation are found, id holds R.id.progress, and txtHeader and view_pager
    // are not searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pnlNavigation;
      RelativeLayout pnlNavigation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlNavigation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The cast needs a ViewPagerGallery at this id; another view type throws ClassCastException.
      ViewPagerGallery viewPager = (ViewPagerGallery) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new FragmentImageGalleryBinding((RelativeLayout) rootView, btnClose, pnlNavigation,
          progress, txtHeader, viewPager);
    }
    // When view_pager is missing, the message ends in id/view_pager, taken from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
