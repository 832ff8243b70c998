/*
 * Binds the room rank screen layout under a ConstraintLayout root. inflate builds
 * R.layout.fragment_room_rank and passes it to bind, which looks up five children in order: the
 * header panel, tabs, the back and tip icons, and the pager. These are stored in final fields for
 * the caller. The first missing id stops the lookup and is named in the thrown exception.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a FrameLayout under R.id.pnlHeader. The list and main bindings expect a LinearLayout
   * under that id, so each layout file has to match its own binding.
   */
  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewTip;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull ImageView viewBack,
      @NonNull ImageView viewTip, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewTip = viewTip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView attaches it afterwards. A null parent
    // is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // If viewBack is missing, for example, pnlHeader and tabs were already found, id holds
      // R.id.viewBack, and viewTip and viewpager are never searched.
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTip;
      ImageView viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // No child here is a nested binding, so every field is a view taken straight from the
      // lookups. The root must be a ConstraintLayout, or this cast throws.
      return new FragmentRoomRankBinding((ConstraintLayout) rootView, pnlHeader, tabs, viewBack,
          viewTip, viewpager);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
