/*
 * Gives typed, non-null handles to the views of the layout_team_chat_info_head layout, so code can
 * reach each checkbox, text view and container directly. Either inflate method builds the view
 * tree, may add it to a parent, and passes it to bind. bind resolves all fourteen required
 * children by id and wraps them, with the root, in one immutable instance. If any required view is
 * absent, bind throws instead of returning, so a partly filled binding never reaches a caller. A
 * binding refers only to the tree it was bound to.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTeamChatInfoHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSystemWelcome;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvExit;

  @NonNull
  public final ControlTextView tvMembers;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvTeamAnnouncement;

  @NonNull
  public final ControlTextView tvTeamName;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final FrameLayout viewAvatarContainer;

  @NonNull
  public final LinearLayout viewExit;

  @NonNull
  public final LinearLayout viewTeamAnnouncement;

  @NonNull
  public final LinearLayout viewTeamInfo;

  @NonNull
  public final LinearLayout viewTeamName;

  @NonNull
  public final LinearLayout viewTeamWelcome;

  /**
   * Only stores references and checks nothing, because bind has already rejected any missing view
   * before calling it. The constructor is private, so bind is the only way to get an instance.
   */
  private LayoutTeamChatInfoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSystemWelcome, @NonNull ImageView ivCover,
      @NonNull ControlTextView tvExit, @NonNull ControlTextView tvMembers,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvTeamAnnouncement,
      @NonNull ControlTextView tvTeamName, @NonNull LinearLayout viewAction,
      @NonNull FrameLayout viewAvatarContainer, @NonNull LinearLayout viewExit,
      @NonNull LinearLayout viewTeamAnnouncement, @NonNull LinearLayout viewTeamInfo,
      @NonNull LinearLayout viewTeamName, @NonNull LinearLayout viewTeamWelcome) {
    this.rootView = rootView;
    this.cbSystemWelcome = cbSystemWelcome;
    this.ivCover = ivCover;
    this.tvExit = tvExit;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTeamAnnouncement = tvTeamAnnouncement;
    this.tvTeamName = tvTeamName;
    this.viewAction = viewAction;
    this.viewAvatarContainer = viewAvatarContainer;
    this.viewExit = viewExit;
    this.viewTeamAnnouncement = viewTeamAnnouncement;
    this.viewTeamInfo = viewTeamInfo;
    this.viewTeamName = viewTeamName;
    this.viewTeamWelcome = viewTeamWelcome;
  }

  /**
   * Returns the same object that was passed to bind, which is the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the root's
   * layout_ attributes are dropped. Whoever adds the root later must supply its params.
   */
  @NonNull
  public static LayoutTeamChatInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params are built for that parent
   * type. The inflater is always told not to attach, and addView below does the attaching, so the
   * returned binding always wraps the layout root rather than the parent.
   */
  @NonNull
  public static LayoutTeamChatInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_chat_info_head, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout. Lookups run in field order and stop at the
   * first null, so only one missing id is reported even when several are absent. If both tvExit
   * and tvName are gone, the message names tvExit, which is checked third, not tvName, which is
   * checked fifth.
   */
  @NonNull
  public static LayoutTeamChatInfoHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbSystemWelcome;
      // findChildViewById returns null when no view under the root has this id. If a view is found
      // but is not a CheckBox, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      CheckBox cbSystemWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemWelcome == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvExit;
      ControlTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      ControlTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTeamAnnouncement;
      ControlTextView tvTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      ControlTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.viewAction;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewAvatarContainer;
      FrameLayout viewAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarContainer == null) {
        break missingId;
      }

      id = R.id.viewExit;
      LinearLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewTeamAnnouncement;
      LinearLayout viewTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.viewTeamInfo;
      LinearLayout viewTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamInfo == null) {
        break missingId;
      }

      id = R.id.viewTeamName;
      LinearLayout viewTeamName = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamName == null) {
        break missingId;
      }

      id = R.id.viewTeamWelcome;
      LinearLayout viewTeamWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamWelcome == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded. The root cast happens here, after
      // the checks, so a root of the wrong type shows up as ClassCastException, not as a
      // missing-view error.
      return new LayoutTeamChatInfoHeadBinding((ConstraintLayout) rootView, cbSystemWelcome,
          ivCover, tvExit, tvMembers, tvName, tvTeamAnnouncement, tvTeamName, viewAction,
          viewAvatarContainer, viewExit, viewTeamAnnouncement, viewTeamInfo, viewTeamName,
          viewTeamWelcome);
    }
    // Turns the numeric id into a readable name such as "com.daltador.alive:id/tvExit", so the
    // exception names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails on the first bind,
    // rather than later when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
