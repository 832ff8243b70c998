/*
 * Wraps the fragment_room_edit layout: a LinearLayout root holding one rounded cover image and
 * eight SubItemMenu rows. inflate only builds the view tree, and bind turns it into the binding.
 * bind resolves all nine children in the order the fields are declared and throws a
 * NullPointerException naming the first one absent. As a result, a binding that is returned has
 * every field set and none to null-check.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRoomEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView ivCover;

  /**
   * Eight fields share the SubItemMenu type, so only the ID each one was bound from tells them
   * apart.
   */
  public final SubItemMenu viewAdminList;

  public final SubItemMenu viewBlackList;

  public final SubItemMenu viewFee;

  public final SubItemMenu viewPermission;

  public final SubItemMenu viewRoomBg;

  public final SubItemMenu viewRoomName;

  public final SubItemMenu viewRoomNotice;

  public final SubItemMenu viewRoomTopic;

  private FragmentRoomEditBinding(LinearLayout rootView,
      RoundedImageView ivCover, SubItemMenu viewAdminList,
      SubItemMenu viewBlackList, SubItemMenu viewFee,
      SubItemMenu viewPermission, SubItemMenu viewRoomBg,
      SubItemMenu viewRoomName, SubItemMenu viewRoomNotice,
      SubItemMenu viewRoomTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.viewAdminList = viewAdminList;
    this.viewBlackList = viewBlackList;
    this.viewFee = viewFee;
    this.viewPermission = viewPermission;
    this.viewRoomBg = viewRoomBg;
    this.viewRoomName = viewRoomName;
    this.viewRoomNotice = viewRoomNotice;
    this.viewRoomTopic = viewRoomTopic;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent-derived layout params and no
   * attaching.
   */
  public static FragmentRoomEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRoomEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout's LinearLayout
    // root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root that other code inflated, as long as it is a LinearLayout containing all
   * nine IDs.
   */
  public static FragmentRoomEditBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.viewAdminList;
      SubItemMenu viewAdminList = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminList == null) {
        break missingId;
      }

      // Example: if ivCover and viewAdminList are found but viewBlackList is not, id is
      // R.id.viewBlackList when the break runs. The message then ends with that entry's name, and
      // later IDs such as viewFee are never looked up.
      id = R.id.viewBlackList;
      SubItemMenu viewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackList == null) {
        break missingId;
      }

      id = R.id.viewFee;
      SubItemMenu viewFee = ViewBindings.findChildViewById(rootView, id);
      if (viewFee == null) {
        break missingId;
      }

      id = R.id.viewPermission;
      SubItemMenu viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.viewRoomBg;
      SubItemMenu viewRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomBg == null) {
        break missingId;
      }

      id = R.id.viewRoomName;
      SubItemMenu viewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomName == null) {
        break missingId;
      }

      id = R.id.viewRoomNotice;
      SubItemMenu viewRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomNotice == null) {
        break missingId;
      }

      id = R.id.viewRoomTopic;
      SubItemMenu viewRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomTopic == null) {
        break missingId;
      }

      // Arguments are positional and eight of them share a type, so this order must match the
      // constructor's parameter list exactly.
      return new FragmentRoomEditBinding((LinearLayout) rootView, ivCover, viewAdminList,
          viewBlackList, viewFee, viewPermission, viewRoomBg, viewRoomName, viewRoomNotice,
          viewRoomTopic);
    }
    // If the ID has no name in the app's resources, getResourceName throws
    // Resources.NotFoundException in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
