/*
 * Inflates fragment_club_streamer_info and binds eleven child views beneath a LinearLayout root,
 * among them a TabLayout, a ViewPager2, a CircularImageView and several ControlTextViews. Both
 * inflate overloads hand the tree to bind, which resolves the eleven ids in declaration order and
 * constructs the instance only when all are present. A missing id ends bind with a
 * NullPointerException naming it, and a root of another type ends it with a ClassCastException.
 * The resulting object is an immutable set of references into the inflated tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so callers holding only that interface can still reach the root
 * LinearLayout through getRoot().
 */
public final class FragmentClubStreamerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; after a successful bind none
   * of them is null.
   */
  @NonNull
  public final GenderView genderView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDatelineSelect;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final FrameLayout viewChat;

  @NonNull
  public final LinearLayout viewDatelineSelect;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is its only caller and passes views it has already found, so no checks are
   * repeated here.
   */
  private FragmentClubStreamerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GenderView genderView, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull TabLayout tabs, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvDatelineSelect, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvNickname, @NonNull FrameLayout viewChat,
      @NonNull LinearLayout viewDatelineSelect, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tabs = tabs;
    this.tvDateline = tvDateline;
    this.tvDatelineSelect = tvDatelineSelect;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.viewChat = viewChat;
    this.viewDatelineSelect = viewDatelineSelect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a container
   * until the caller adds it.
   */
  @NonNull
  public static FragmentClubStreamerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubStreamerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and passing parent lets the inflater
    // create layout params. The manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_club_streamer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id before the lookup, so a null result can break out of the labeled
   * block with id pointing at the missing view. For instance, if viewChat is absent, the eight
   * earlier lookups succeed, id becomes R.id.viewChat, and viewDatelineSelect and viewPager are
   * skipped.
   */
  @NonNull
  public static FragmentClubStreamerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // tabs and viewPager are only located here; this class does not connect them to each other.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDatelineSelect;
      ControlTextView tvDatelineSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDatelineSelect == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewChat;
      FrameLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.viewDatelineSelect;
      LinearLayout viewDatelineSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewDatelineSelect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-LinearLayout root throws ClassCastException.
      return new FragmentClubStreamerInfoBinding((LinearLayout) rootView, genderView, ivAvatar,
          ivCountry, tabs, tvDateline, tvDatelineSelect, tvId, tvNickname, viewChat,
          viewDatelineSelect, viewPager);
    }
    // id still holds the value that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
