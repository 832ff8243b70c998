/*
 * Wraps the team-member action menu layout, whose LinearLayout root holds a header TextView and
 * six bottom-sheet items, so callers get typed references instead of doing id lookups. Both
 * inflate overloads read the layout and pass its root to bind. bind finds each required child
 * under the root, wraps each item in its own LayoutBottomSheetItemBinding, and only then calls the
 * private constructor. A binding is never built with a view missing: bind either returns a
 * complete object or throws. All fields are final and set once, so one binding describes one view
 * tree for its whole life.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutTeamMembersActionMenuBinding implements ViewBinding {
  /**
   * Each item field is a nested binding for an included bottom-sheet item, so callers reach that
   * item's own views through it.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemAdmin;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBan;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockPictures;

  @NonNull
  public final LayoutBottomSheetItemBinding itemCancel;

  @NonNull
  public final LayoutBottomSheetItemBinding itemChatUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemKickoutTeam;

  @NonNull
  public final TextView txtHeader;

  /**
   * Kept private and exposed through getRoot; bind casts the root view to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind or an inflate overload, which guarantees every
   * argument was found first.
   */
  private LayoutTeamMembersActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAdmin, @NonNull LayoutBottomSheetItemBinding itemBan,
      @NonNull LayoutBottomSheetItemBinding itemBlockPictures,
      @NonNull LayoutBottomSheetItemBinding itemCancel,
      @NonNull LayoutBottomSheetItemBinding itemChatUser,
      @NonNull LayoutBottomSheetItemBinding itemKickoutTeam, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemBan = itemBan;
    this.itemBlockPictures = itemBlockPictures;
    this.itemCancel = itemCancel;
    this.itemChatUser = itemChatUser;
    this.itemKickoutTeam = itemKickoutTeam;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamMembersActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamMembersActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params while
    // keeping the returned View the layout root. The explicit addView then attaches it. Passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_team_members_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamMembersActionMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Lookups run in a fixed order, each nested inside the previous success, and id is reassigned
    // before each one. If itemAdmin and itemBan are found but itemBlockPictures is not, id still
    // holds R.id.itemBlockPictures at the break, so the error names that view. Each item's nested
    // binding is created as soon as its view is found, before the next lookup runs.
    missingId: {
      id = R.id.itemAdmin;
      View itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin != null) {
        LayoutBottomSheetItemBinding binding_itemAdmin = LayoutBottomSheetItemBinding.bind(itemAdmin);
        id = R.id.itemBan;
        View itemBan = ViewBindings.findChildViewById(rootView, id);
        if (itemBan != null) {
          LayoutBottomSheetItemBinding binding_itemBan = LayoutBottomSheetItemBinding.bind(itemBan);
          id = R.id.itemBlockPictures;
          View itemBlockPictures = ViewBindings.findChildViewById(rootView, id);
          if (itemBlockPictures != null) {
            LayoutBottomSheetItemBinding binding_itemBlockPictures = LayoutBottomSheetItemBinding.bind(itemBlockPictures);
            id = R.id.itemCancel;
            View itemCancel = ViewBindings.findChildViewById(rootView, id);
            if (itemCancel != null) {
              LayoutBottomSheetItemBinding binding_itemCancel = LayoutBottomSheetItemBinding.bind(itemCancel);
              id = R.id.itemChatUser;
              View itemChatUser = ViewBindings.findChildViewById(rootView, id);
              if (itemChatUser != null) {
                LayoutBottomSheetItemBinding binding_itemChatUser = LayoutBottomSheetItemBinding.bind(itemChatUser);
                id = R.id.itemKickoutTeam;
                View itemKickoutTeam = ViewBindings.findChildViewById(rootView, id);
                if (itemKickoutTeam != null) {
                  LayoutBottomSheetItemBinding binding_itemKickoutTeam = LayoutBottomSheetItemBinding.bind(itemKickoutTeam);
                  id = R.id.txtHeader;
                  TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
                  if (txtHeader != null) {
                    // Throws ClassCastException if the root is not a LinearLayout.
                    return new LayoutTeamMembersActionMenuBinding((LinearLayout) rootView,
                        binding_itemAdmin, binding_itemBan, binding_itemBlockPictures,
                        binding_itemCancel, binding_itemChatUser, binding_itemKickoutTeam,
                        txtHeader);
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null; leaving the block leads to the error below.
      break missingId;
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
