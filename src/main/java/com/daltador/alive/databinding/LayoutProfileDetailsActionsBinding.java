/*
 * Binds the profile details action row: chat and play images plus two relation-action sub-layouts
 * for favorite and follow. bind finds the images directly, then finds each sub-layout's root and
 * wraps it with LayoutRelationActionBinding.bind, so both controls share one binding type. Any
 * absent ID stops bind with a NullPointerException carrying that ID's resource name. inflate
 * creates the tree from its resource and delegates to bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutProfileDetailsActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnPlay;

  /**
   * This field has the same binding type as layoutActionFollow; the two differ only in which
   * sub-layout root each was bound from.
   */
  @NonNull
  public final LayoutRelationActionBinding layoutActionFavorite;

  @NonNull
  public final LayoutRelationActionBinding layoutActionFollow;

  private LayoutProfileDetailsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChat, @NonNull ImageView btnPlay,
      @NonNull LayoutRelationActionBinding layoutActionFavorite,
      @NonNull LayoutRelationActionBinding layoutActionFollow) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnPlay = btnPlay;
    this.layoutActionFavorite = layoutActionFavorite;
    this.layoutActionFollow = layoutActionFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileDetailsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileDetailsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent give the root its layout
    // parameters, and the flag below decides attachment, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_profile_details_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileDetailsActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.layoutActionFavorite;
      // The sub-layout root is found as a plain View and handed to the nested bind, and anything
      // that call throws propagates before layoutActionFollow is searched.
      View layoutActionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionFavorite == null) {
        break missingId;
      }
      LayoutRelationActionBinding binginglayoutActionFavorite = LayoutRelationActionBinding.bind(layoutActionFavorite);

      id = R.id.layoutActionFollow;
      View layoutActionFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionFollow == null) {
        break missingId;
      }
      LayoutRelationActionBinding binginglayoutActionFollow = LayoutRelationActionBinding.bind(layoutActionFollow);

      // The root is cast to LinearLayout only after both images and both sub-layouts resolve, so a
      // wrong root type shows up as a ClassCastException.
      return new LayoutProfileDetailsActionsBinding((LinearLayout) rootView, btnChat, btnPlay,
          binginglayoutActionFavorite, binginglayoutActionFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
