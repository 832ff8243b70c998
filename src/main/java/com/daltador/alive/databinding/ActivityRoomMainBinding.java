/*
 * Binds the room screen layout, whose root is a ScrimInsetsFrameLayout holding a background
 * ImageView and three FrameLayouts. Inflation flows through bind, which first casts the root and
 * then looks up the four children by ID in order. If a child is missing, bind throws with the
 * first missing ID's resource name. The root is exposed both through getRoot and as flContainer.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class ActivityRoomMainBinding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final ScrimInsetsFrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout roomEffectFrame;

  @NonNull
  public final FrameLayout roomSwipeFrame;

  @NonNull
  public final FrameLayout roomUiFrame;

  private ActivityRoomMainBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull ScrimInsetsFrameLayout flContainer, @NonNull ImageView ivBg,
      @NonNull FrameLayout roomEffectFrame, @NonNull FrameLayout roomSwipeFrame,
      @NonNull FrameLayout roomUiFrame) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.roomEffectFrame = roomEffectFrame;
    this.roomSwipeFrame = roomSwipeFrame;
    this.roomUiFrame = roomUiFrame;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The addView below does it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_room_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      ScrimInsetsFrameLayout flContainer = (ScrimInsetsFrameLayout) rootView;

      // Children are checked in the order ivBg, roomEffectFrame, roomSwipeFrame, roomUiFrame. For
      // example, if only roomSwipeFrame is absent, id ends as R.id.roomSwipeFrame and roomUiFrame
      // is never looked up.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.roomEffectFrame;
      FrameLayout roomEffectFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomEffectFrame == null) {
        break missingId;
      }

      id = R.id.roomSwipeFrame;
      FrameLayout roomSwipeFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomSwipeFrame == null) {
        break missingId;
      }

      id = R.id.roomUiFrame;
      FrameLayout roomUiFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomUiFrame == null) {
        break missingId;
      }

      return new ActivityRoomMainBinding((ScrimInsetsFrameLayout) rootView, flContainer, ivBg,
          roomEffectFrame, roomSwipeFrame, roomUiFrame);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
