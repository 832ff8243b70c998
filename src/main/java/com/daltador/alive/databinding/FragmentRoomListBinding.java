/*
 * Binds the room list screen layout. inflate builds R.layout.fragment_room_list, and bind resolves
 * thirteen child views in a fixed order and keeps them in final fields for callers. Only
 * viewReload is wrapped, through LayoutListFailBinding, so the reload include's views are reached
 * through that nested binding. The first id that cannot be found ends the lookup and is the one
 * reported; ids after it are never searched.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  /**
   * Held as a RoundedImageView, so the layout must declare that class under R.id.ivRoomCreate for
   * bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivRoomCreate;

  @NonNull
  public final ImageView ivRoomCreateLabel;

  @NonNull
  public final ImageView ivRoomMy;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvRoomName;

  @NonNull
  public final ControlTextView tvRoomText;

  @NonNull
  public final CardView viewCreateRoom;

  /**
   * A nested binding built from the view under R.id.viewReload. Callers reach the reload layout's
   * children through it, not through a raw View.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull RoundedImageView ivRoomCreate, @NonNull ImageView ivRoomCreateLabel,
      @NonNull ImageView ivRoomMy, @NonNull ImageView ivSearch,
      @NonNull LinearLayout pnlHeader, @NonNull TabLayout tabs, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvRoomName, @NonNull ControlTextView tvRoomText,
      @NonNull CardView viewCreateRoom, @NonNull LayoutListFailBinding viewReload,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivRoomCreate = ivRoomCreate;
    this.ivRoomCreateLabel = ivRoomCreateLabel;
    this.ivRoomMy = ivRoomMy;
    this.ivSearch = ivSearch;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvOnline = tvOnline;
    this.tvRoomName = tvRoomName;
    this.tvRoomText = tvRoomText;
    this.viewCreateRoom = viewCreateRoom;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. For example, if tvOnline is absent, id was last set to
      // R.id.tvOnline, the break skips tvRoomName through viewpager, and the exception names
      // tvOnline.
      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivRoomCreate;
      // The generic lookup returns the requested type. A view under this id of another class fails
      // with ClassCastException here rather than with the missing-view message.
      RoundedImageView ivRoomCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCreate == null) {
        break missingId;
      }

      id = R.id.ivRoomCreateLabel;
      ImageView ivRoomCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCreateLabel == null) {
        break missingId;
      }

      id = R.id.ivRoomMy;
      ImageView ivRoomMy = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMy == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      ControlTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomText;
      ControlTextView tvRoomText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomText == null) {
        break missingId;
      }

      id = R.id.viewCreateRoom;
      CardView viewCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateRoom == null) {
        break missingId;
      }

      id = R.id.viewReload;
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // This is bound before viewpager is looked up. A fault inside the reload include is
      // therefore reported even when viewpager is also missing.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException.
      return new FragmentRoomListBinding((LinearLayout) rootView, ivRank, ivRoomCreate,
          ivRoomCreateLabel, ivRoomMy, ivSearch, pnlHeader, tabs, tvOnline, tvRoomName, tvRoomText,
          viewCreateRoom, binding_viewReload, viewpager);
    }
    // getResourceName returns a package:type/entry string, so the message ends with something like
    // <package>:id/tvOnline. The exception is an unchecked NullPointerException, which callers are
    // not forced to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
