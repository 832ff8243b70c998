/*
 * Binds the fragment_feed_root layout: a LinearLayout root with a header area, tabs, a ViewPager,
 * a content frame and a floating action button. The inflate overloads build the tree and delegate
 * to bind. bind resolves twelve required children by id in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws a NullPointerException that names the
 * first missing id. Field types follow the lookups in bind rather than the names; several fields
 * named like buttons or title rows are layouts.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFeedRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCreateMoment;

  @NonNull
  public final ImageView btnFilter;

  /**
   * A RelativeLayout, not a button widget. Clicks on it are handled by whoever sets a listener on
   * this container.
   */
  @NonNull
  public final RelativeLayout btnMomentNotice;

  @NonNull
  public final RelativeLayout btnReported;

  /**
   * A plain ImageView found by its own id; it is bound independently of the containers around it.
   */
  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final RelativeLayout rlTitleInner;

  /**
   * Despite its name, this field is a LinearLayout. bind assigns the lookup to that type, so the
   * layout must declare a LinearLayout under this id.
   */
  @NonNull
  public final LinearLayout rlTitleMain;

  @NonNull
  public final TabLayout tabs;

  /**
   * Uses the app's ControlTextView type. A view of a different class under txtHeader makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; all twelve children and the root arrive here only after bind has checked each for
   * null.
   */
  private FragmentFeedRootBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCreateMoment, @NonNull ImageView btnFilter,
      @NonNull RelativeLayout btnMomentNotice, @NonNull RelativeLayout btnReported,
      @NonNull ImageView imgBadge, @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull RelativeLayout rlTitleInner, @NonNull LinearLayout rlTitleMain,
      @NonNull TabLayout tabs, @NonNull ControlTextView txtHeader, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCreateMoment = btnCreateMoment;
    this.btnFilter = btnFilter;
    this.btnMomentNotice = btnMomentNotice;
    this.btnReported = btnReported;
    this.imgBadge = imgBadge;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.rlTitleInner = rlTitleInner;
    this.rlTitleMain = rlTitleMain;
    this.tabs = tabs;
    this.txtHeader = txtHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false. A true
    // attachToParent calls addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedRootBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups run from btnCreateMoment to viewpager. Worked case: if the first eleven views exist
    // but viewpager does not, id equals R.id.viewpager at the break, and only that name is
    // reported.
    missingId: {
      id = R.id.btnCreateMoment;
      FloatingActionButton btnCreateMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMoment == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMomentNotice;
      RelativeLayout btnMomentNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentNotice == null) {
        break missingId;
      }

      id = R.id.btnReported;
      RelativeLayout btnReported = ViewBindings.findChildViewById(rootView, id);
      if (btnReported == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.rlTitleInner;
      RelativeLayout rlTitleInner = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleInner == null) {
        break missingId;
      }

      id = R.id.rlTitleMain;
      LinearLayout rlTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleMain == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws. The argument order must match the
      // constructor's parameters.
      return new FragmentFeedRootBinding((LinearLayout) rootView, btnCreateMoment, btnFilter,
          btnMomentNotice, btnReported, imgBadge, pnlContent, pnlHeader, rlTitleInner, rlTitleMain,
          tabs, txtHeader, viewpager);
    }
    // getResourceName turns the failing id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
