/*
 * View binding for the activity_add_clubs layout. The inflate methods load the layout, and bind
 * then looks up each required child by its id and keeps it in a final field next to the root
 * LinearLayout. The lookup is all or nothing: the first id it cannot find stops it with a
 * NullPointerException that names that resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddClubsBinding implements ViewBinding
{
  public final TextView btnCancel;

  public final TextView btnJoinClub;

  public final TextView btnRoger;

  public final TextView clubName;

  public final EditText editTextClubCode;

  public final LinearLayout llAddClub;

  public final LinearLayout llAuditClub;

  public final RecyclerView recyclerView;

  public final ScrollView refreshView;

  public final ImageView viewBack;

  public final AppBarLayout viewTop;

  /**
   * Kept private so it is only reached through getRoot.
   */
  private final LinearLayout rootView;

  private ActivityAddClubsBinding(LinearLayout rootView, TextView btnCancel,
      TextView btnJoinClub, TextView btnRoger, TextView clubName, EditText editTextClubCode,
      LinearLayout llAddClub, LinearLayout llAuditClub, RecyclerView recyclerView,
      ScrollView refreshView, ImageView viewBack, AppBarLayout viewTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoinClub = btnJoinClub;
    this.btnRoger = btnRoger;
    this.clubName = clubName;
    this.editTextClubCode = editTextClubCode;
    this.llAddClub = llAddClub;
    this.llAuditClub = llAuditClub;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddClubsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityAddClubsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand. A non-null parent still supplies
    // layout params, but parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddClubsBinding bind(View rootView) {
    // Holds the id that was tried last, so the error after the block can name the view that is
    // missing.
    int id;
    // This labelled block is left by break as soon as a lookup returns null, which skips the
    // return and goes to the throw.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView for the id, so a view can sit at
      // any depth.
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoinClub;
      TextView btnJoinClub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClub == null) {
        break missingId;
      }

      id = R.id.btnRoger;
      TextView btnRoger = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRoger == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.editTextClubCode;
      EditText editTextClubCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextClubCode == null) {
        break missingId;
      }

      id = R.id.llAddClub;
      LinearLayout llAddClub = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddClub == null) {
        break missingId;
      }

      id = R.id.llAuditClub;
      LinearLayout llAuditClub = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuditClub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      ScrollView refreshView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityAddClubsBinding((LinearLayout) rootView, btnCancel, btnJoinClub, btnRoger,
          clubName, editTextClubCode, llAddClub, llAuditClub, recyclerView, refreshView, viewBack,
          viewTop);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
