/*
 * Wraps the PK invite center list layout: a LinearLayout root with a settings frame, a back frame,
 * a TabLayout and a ViewPager2 for the content pages. inflate builds the tree and passes it to
 * bind. bind looks up the four children in order and fails on the first missing one. The llPklist
 * field is the root itself, and it is exposed alongside getRoot().
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class ListPkInviteCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSetting;

  /**
   * Despite its name, ivBack is a FrameLayout, so it is a container rather than an image view.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final LinearLayout llPklist;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 vp2Content;

  private ListPkInviteCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSetting, @NonNull FrameLayout ivBack, @NonNull LinearLayout llPklist,
      @NonNull TabLayout tabs, @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.ivBack = ivBack;
    this.llPklist = llPklist;
    this.tabs = tabs;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPkInviteCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPkInviteCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. It is attached only below, and only if asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_pk_invite_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPkInviteCenterListBinding bind(@NonNull View rootView) {
    // The XML IDs are snake_case (fl_setting, iv_back, vp2_content), while the fields are
    // camelCase. id keeps the XML ID of whichever lookup fails, for the error message.
    int id;
    missingId: {
      id = R.id.fl_setting;
      FrameLayout flSetting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llPklist is not searched for, because its ID is on the root and findChildViewById only
      // examines descendants. The root view is reused here.
      LinearLayout llPklist = (LinearLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      // The checks run in order. If tabs is found but vp2_content is absent, the exception names
      // vp2_content.
      if (vp2Content == null) {
        break missingId;
      }

      return new ListPkInviteCenterListBinding((LinearLayout) rootView, flSetting, ivBack, llPklist,
          tabs, vp2Content);
    }
    // The resource name turns the bare integer ID into a readable identifier for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
