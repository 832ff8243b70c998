/*
 * Collects the required child views of the layout_lucky_bag_item layout under its FrameLayout
 * root, so callers reach them as typed final fields instead of repeating lookups. inflate creates
 * the view tree and passes its root to bind. bind looks up every child by id in one fixed order
 * and stores the id it is checking before each lookup. The first lookup that returns null breaks
 * out with that id and turns into a NullPointerException naming it. Only when all lookups succeed
 * does the private constructor run, so a holder never carries a null view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.anim.GradientRingView;
import com.daltador.alive.ui.view.live.anim.ShimmerLayout;

public final class LayoutLuckyBagItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A ConstraintLayout nested inside the FrameLayout root, found by id clLuckyBagOff.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLuckyBagOff;

  /**
   * Comes from id fl_coin; this layout mixes snake_case and camelCase ids, so search the layout by
   * the id used in bind, not by the field name.
   */
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flCoin;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flLuckyBag;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout flOpenContainer;

  /**
   * An app-specific GradientRingView; because bind assigns by type, the view with id grvWave must
   * be that class or a subclass, or bind throws ClassCastException instead of the missing-view
   * error.
   */
  @androidx.annotation.NonNull
  public final GradientRingView grvWave;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBagOffAva;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivOpen;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivRewardBg;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llBagOffCoin;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llLuckyBagContainer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llLuckyBagMyReward;

  /**
   * Despite the ll prefix this field is an ImageView, matching the type bind expects for id
   * ll_lucky_bag_my_reward_top_bg; code that uses it as a LinearLayout does not compile.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView llLuckyBagMyRewardTopBg;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llLuckyUsers;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llOpenLuckyUsers;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llResultInfo;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llWorldBagTitle;

  /**
   * AnimView from the animplayer library, found by id openLight; this holder only stores it and
   * never starts or configures playback.
   */
  @androidx.annotation.NonNull
  public final com.tencent.qgame.animplayer.AnimView openLight;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlReward;

  /**
   * Stored exactly as found; this class sets no adapter or layout manager on it.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLuckyUsers;

  /**
   * An app-specific ShimmerLayout; like grvWave, a view of any other type with this id fails in
   * bind with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final ShimmerLayout shimmerLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBagOffCount;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBagOffNickname;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvISee;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLuckyBagRewardCoin;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLuckyUserTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSendSubtitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTimeCounter;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvUserDetails;

  /**
   * Field named exactly as id tvluckybagrewardinfo, all lowercase unlike its neighbours; it is a
   * separate view from tvLuckyBagRewardCoin.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvluckybagrewardinfo;

  /**
   * Parameters follow bind's lookup order; the constructor is private, so instances exist only
   * after bind has found every child.
   */
  private LayoutLuckyBagItemBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clLuckyBagOff,
      @androidx.annotation.NonNull android.widget.FrameLayout flCoin,
      @androidx.annotation.NonNull android.widget.FrameLayout flLuckyBag,
      @androidx.annotation.NonNull android.widget.FrameLayout flOpenContainer,
      @androidx.annotation.NonNull GradientRingView grvWave,
      @androidx.annotation.NonNull android.widget.ImageView ivBagOffAva,
      @androidx.annotation.NonNull android.widget.ImageView ivOpen,
      @androidx.annotation.NonNull android.widget.ImageView ivRewardBg,
      @androidx.annotation.NonNull android.widget.LinearLayout llBagOffCoin,
      @androidx.annotation.NonNull android.widget.LinearLayout llLuckyBagContainer,
      @androidx.annotation.NonNull android.widget.LinearLayout llLuckyBagMyReward,
      @androidx.annotation.NonNull android.widget.ImageView llLuckyBagMyRewardTopBg,
      @androidx.annotation.NonNull android.widget.LinearLayout llLuckyUsers,
      @androidx.annotation.NonNull android.widget.LinearLayout llOpenLuckyUsers,
      @androidx.annotation.NonNull android.widget.LinearLayout llResultInfo,
      @androidx.annotation.NonNull android.widget.LinearLayout llWorldBagTitle,
      @androidx.annotation.NonNull com.tencent.qgame.animplayer.AnimView openLight,
      @androidx.annotation.NonNull android.widget.RelativeLayout rlReward,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvLuckyUsers,
      @androidx.annotation.NonNull ShimmerLayout shimmerLayout,
      @androidx.annotation.NonNull android.widget.TextView tvBagOffCount,
      @androidx.annotation.NonNull android.widget.TextView tvBagOffNickname,
      @androidx.annotation.NonNull android.widget.TextView tvISee,
      @androidx.annotation.NonNull android.widget.TextView tvLuckyBagRewardCoin,
      @androidx.annotation.NonNull android.widget.TextView tvLuckyUserTitle,
      @androidx.annotation.NonNull android.widget.TextView tvSendSubtitle,
      @androidx.annotation.NonNull android.widget.TextView tvTimeCounter,
      @androidx.annotation.NonNull android.widget.TextView tvUserDetails,
      @androidx.annotation.NonNull android.widget.TextView tvluckybagrewardinfo) {
    this.rootView = rootView;
    this.clLuckyBagOff = clLuckyBagOff;
    this.flCoin = flCoin;
    this.flLuckyBag = flLuckyBag;
    this.flOpenContainer = flOpenContainer;
    this.grvWave = grvWave;
    this.ivBagOffAva = ivBagOffAva;
    this.ivOpen = ivOpen;
    this.ivRewardBg = ivRewardBg;
    this.llBagOffCoin = llBagOffCoin;
    this.llLuckyBagContainer = llLuckyBagContainer;
    this.llLuckyBagMyReward = llLuckyBagMyReward;
    this.llLuckyBagMyRewardTopBg = llLuckyBagMyRewardTopBg;
    this.llLuckyUsers = llLuckyUsers;
    this.llOpenLuckyUsers = llOpenLuckyUsers;
    this.llResultInfo = llResultInfo;
    this.llWorldBagTitle = llWorldBagTitle;
    this.openLight = openLight;
    this.rlReward = rlReward;
    this.rvLuckyUsers = rvLuckyUsers;
    this.shimmerLayout = shimmerLayout;
    this.tvBagOffCount = tvBagOffCount;
    this.tvBagOffNickname = tvBagOffNickname;
    this.tvISee = tvISee;
    this.tvLuckyBagRewardCoin = tvLuckyBagRewardCoin;
    this.tvLuckyUserTitle = tvLuckyUserTitle;
    this.tvSendSubtitle = tvSendSubtitle;
    this.tvTimeCounter = tvTimeCounter;
    this.tvUserDetails = tvUserDetails;
    this.tvluckybagrewardinfo = tvluckybagrewardinfo;
  }

  /**
   * Returns the FrameLayout given to bind; because bind casts rootView, a root of any other type
   * never gets this far.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself, and the root's layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because an attaching inflate returns parent instead of the
    // new root; inflating detached lets bind receive this layout's own root either way.
    android.view.View root = inflater.inflate(R.layout.layout_lucky_bag_item, parent, false);
    // A true value needs a non-null parent; with parent null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    @SuppressWarnings("ResourceType")
    int id;
    // Each step sets id before the lookup, so after a break id names the view that failed; the
    // order below decides which view is reported. For example, with fl_coin and iv_open both
    // absent, the message names fl_coin, because the lookup for iv_open is never reached.
    missingId: {
      id = R.id.clLuckyBagOff;
      androidx.constraintlayout.widget.ConstraintLayout clLuckyBagOff = ViewBindings.findChildViewById(rootView, id);
      if (clLuckyBagOff == null) {
        break missingId;
      }

      id = R.id.fl_coin;
      android.widget.FrameLayout flCoin = ViewBindings.findChildViewById(rootView, id);
      if (flCoin == null) {
        break missingId;
      }

      id = R.id.flLuckyBag;
      android.widget.FrameLayout flLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyBag == null) {
        break missingId;
      }

      id = R.id.flOpenContainer;
      android.widget.FrameLayout flOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOpenContainer == null) {
        break missingId;
      }

      id = R.id.grvWave;
      GradientRingView grvWave = ViewBindings.findChildViewById(rootView, id);
      if (grvWave == null) {
        break missingId;
      }

      id = R.id.iv_bag_off_ava;
      android.widget.ImageView ivBagOffAva = ViewBindings.findChildViewById(rootView, id);
      if (ivBagOffAva == null) {
        break missingId;
      }

      id = R.id.iv_open;
      android.widget.ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivRewardBg;
      android.widget.ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.ll_bag_off_coin;
      android.widget.LinearLayout llBagOffCoin = ViewBindings.findChildViewById(rootView, id);
      if (llBagOffCoin == null) {
        break missingId;
      }

      id = R.id.llLuckyBagContainer;
      android.widget.LinearLayout llLuckyBagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBagContainer == null) {
        break missingId;
      }

      id = R.id.ll_lucky_bag_my_reward;
      android.widget.LinearLayout llLuckyBagMyReward = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBagMyReward == null) {
        break missingId;
      }

      // Typed assignment: if the view with this id is not an ImageView, this line throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.ll_lucky_bag_my_reward_top_bg;
      android.widget.ImageView llLuckyBagMyRewardTopBg = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBagMyRewardTopBg == null) {
        break missingId;
      }

      id = R.id.ll_lucky_users;
      android.widget.LinearLayout llLuckyUsers = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyUsers == null) {
        break missingId;
      }

      id = R.id.ll_open_lucky_users;
      android.widget.LinearLayout llOpenLuckyUsers = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLuckyUsers == null) {
        break missingId;
      }

      id = R.id.ll_result_info;
      android.widget.LinearLayout llResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (llResultInfo == null) {
        break missingId;
      }

      id = R.id.ll_world_bag_title;
      android.widget.LinearLayout llWorldBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWorldBagTitle == null) {
        break missingId;
      }

      id = R.id.openLight;
      com.tencent.qgame.animplayer.AnimView openLight = ViewBindings.findChildViewById(rootView, id);
      if (openLight == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      android.widget.RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below rootView, so a view with this id elsewhere
      // in the window is not found.
      id = R.id.rv_lucky_users;
      androidx.recyclerview.widget.RecyclerView rvLuckyUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvLuckyUsers == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_bag_off_count;
      android.widget.TextView tvBagOffCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBagOffCount == null) {
        break missingId;
      }

      id = R.id.tv_bag_off_nickname;
      android.widget.TextView tvBagOffNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBagOffNickname == null) {
        break missingId;
      }

      id = R.id.tv_i_see;
      android.widget.TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_reward_coin;
      android.widget.TextView tvLuckyBagRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagRewardCoin == null) {
        break missingId;
      }

      id = R.id.tvLuckyUserTitle;
      android.widget.TextView tvLuckyUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyUserTitle == null) {
        break missingId;
      }

      id = R.id.tvSendSubtitle;
      android.widget.TextView tvSendSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time_counter;
      android.widget.TextView tvTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCounter == null) {
        break missingId;
      }

      id = R.id.tvUserDetails;
      android.widget.TextView tvUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetails == null) {
        break missingId;
      }

      id = R.id.tvluckybagrewardinfo;
      android.widget.TextView tvluckybagrewardinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvluckybagrewardinfo == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast requires rootView to be
      // a FrameLayout, otherwise ClassCastException.
      return new LayoutLuckyBagItemBinding((android.widget.FrameLayout) rootView, clLuckyBagOff, flCoin,
          flLuckyBag, flOpenContainer, grvWave, ivBagOffAva, ivOpen, ivRewardBg, llBagOffCoin,
          llLuckyBagContainer, llLuckyBagMyReward, llLuckyBagMyRewardTopBg, llLuckyUsers, llOpenLuckyUsers,
          llResultInfo, llWorldBagTitle, openLight, rlReward, rvLuckyUsers, shimmerLayout, tvBagOffCount,
          tvBagOffNickname, tvISee, tvLuckyBagRewardCoin, tvLuckyUserTitle, tvSendSubtitle, tvTimeCounter,
          tvUserDetails, tvluckybagrewardinfo);
    }
    // Only reached through a break, so id holds the first missing view's id; if, say, only
    // tv_time_counter is absent, every earlier lookup passes and the name resolved here is the one
    // for tv_time_counter.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException with the name appended by concat, so callers of
    // bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
