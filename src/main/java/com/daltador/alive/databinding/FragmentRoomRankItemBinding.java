/*
 * Binds one page of the room rank screen. inflate builds R.layout.fragment_room_rank_item and bind
 * resolves ten children: the refresh layout, two lists, a claim text, and a row of views for the
 * current user's own avatar, nickname, rank, value and level. All of these are held in final
 * fields under a FrameLayout root. The first id that cannot be found ends the search, and its name
 * is carried in the thrown exception.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRoomRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  /**
   * Declared with the project's RecyclerViewAtViewPager2 class, so the layout must use that class
   * under R.id.rvRank or the typed lookup fails.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  @NonNull
  public final RecyclerView rvSubItem;

  @NonNull
  public final ControlTextView tvClaim;

  /**
   * Declared as SpecialNicknameView rather than a plain text view, so the layout must use that
   * class under R.id.tvSelfNickname.
   */
  @NonNull
  public final SpecialNicknameView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue;

  /**
   * The container for the self row. The avatar, nickname, rank, value and level fields are looked
   * up separately from the root, not through this view.
   */
  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  private FragmentRoomRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivSelfAvatar, @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerViewAtViewPager2 rvRank, @NonNull RecyclerView rvSubItem,
      @NonNull ControlTextView tvClaim, @NonNull SpecialNicknameView tvSelfNickname,
      @NonNull ControlTextView tvSelfRank, @NonNull ControlTextView tvSelfValue,
      @NonNull LinearLayout viewSelf, @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.rvSubItem = rvSubItem;
    this.tvClaim = tvClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. addView attaches the view
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      // This looks up R.id.refreshView, a different id from the refresh_view that
      // FragmentRoomItemBinding uses, so each layout must declare the id its own binding expects.
      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rvSubItem;
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      // A view with this id of another class makes the typed lookup throw ClassCastException, not
      // the missing-view message.
      id = R.id.tvSelfNickname;
      SpecialNicknameView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      // Nine views have been found by this point. If viewSelf is absent, id is R.id.viewSelf and
      // the message ends with the viewSelf resource name, so viewSelfLevel is never checked.
      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      LiveLevelLayout viewSelfLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The root must be a FrameLayout for the
      // cast.
      return new FragmentRoomRankItemBinding((FrameLayout) rootView, ivSelfAvatar, refreshView,
          rvRank, rvSubItem, tvClaim, tvSelfNickname, tvSelfRank, tvSelfValue, viewSelf,
          viewSelfLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
