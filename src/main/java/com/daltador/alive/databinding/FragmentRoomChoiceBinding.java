/*
 * Keeps typed references to the views of the room-choice layout, whose root is a ConstraintLayout.
 * The layout holds a banner container, a country list inside a NestedScrollableHost, a room list
 * of type RecyclerViewAtViewPager2, a SwipeRefreshLayout and two label rows. inflate inflates the
 * layout and hands its root to bind, and bind can also be used directly on an existing tree. bind
 * searches for all seven children in a fixed order and either builds the object with every
 * reference set or throws with the resource name of the first missing id. Every field is final and
 * assigned once in the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollableHost;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentRoomChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Wraps the country list. Its declared type is NestedScrollableHost, so the lookup fails with
   * ClassCastException if the view with this id is of another type.
   */
  @NonNull
  public final NestedScrollableHost containerCountry;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  /**
   * Found under its custom type. A plain RecyclerView with this id would make the implicit cast in
   * bind throw.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerViewRoom;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final LinearLayout viewCountry;

  @NonNull
  public final LinearLayout viewRoomLabel;

  /**
   * Private, so bind is the only caller, after every value has been checked for null.
   */
  private FragmentRoomChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull NestedScrollableHost containerCountry,
      @NonNull RecyclerView recyclerViewCountry,
      @NonNull RecyclerViewAtViewPager2 recyclerViewRoom,
      @NonNull SwipeRefreshLayout refreshView, @NonNull LinearLayout viewCountry,
      @NonNull LinearLayout viewRoomLabel) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.containerCountry = containerCountry;
    this.recyclerViewCountry = recyclerViewCountry;
    this.recyclerViewRoom = recyclerViewRoom;
    this.refreshView = refreshView;
    this.viewCountry = viewCountry;
    this.viewRoomLabel = viewRoomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only builds the root's layout parameters. The
    // addView call below performs the attach and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_room_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomChoiceBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so when any search returns null the break leaves the
    // failing id for the message after the block.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.containerCountry;
      NestedScrollableHost containerCountry = ViewBindings.findChildViewById(rootView, id);
      if (containerCountry == null) {
        break missingId;
      }

      id = R.id.recyclerViewCountry;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoom;
      RecyclerViewAtViewPager2 recyclerViewRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoom == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewCountry;
      LinearLayout viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.viewRoomLabel;
      LinearLayout viewRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type makes
      // bind throw ClassCastException even after all children were found.
      return new FragmentRoomChoiceBinding((ConstraintLayout) rootView, bannerContainer,
          containerCountry, recyclerViewCountry, recyclerViewRoom, refreshView, viewCountry,
          viewRoomLabel);
    }
    // Reached only through a break. The numeric id becomes its resource name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
