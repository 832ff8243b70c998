/*
 * Binds the layout_pk_panel resource to typed fields. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up thirty child views by id and hands
 * them, with the root, to the private constructor. bind can also take a tree that was inflated
 * elsewhere, as long as it holds every id and its root is a RelativeLayout, because the root is
 * cast to that type. After construction the binding only holds fixed references. Callers reach the
 * children through the public final fields and the root through getRoot.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.anim.PkValueView;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Implementing ViewBinding lets code that accepts any binding reach this panel's root through
 * getRoot without knowing the concrete class.
 */
public final class LayoutPkPanelBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, so getRoot can return the narrower type without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind types this field as AnimView, a view class from the qgame animplayer library. If the view
   * with this id is some other class, the assignment in bind throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final AnimView avPkStart;

  @NonNull
  public final FrameLayout customerPanel;

  @NonNull
  public final FrameLayout frameCustomerUser1;

  @NonNull
  public final FrameLayout frameCustomerUser2;

  @NonNull
  public final FrameLayout frameCustomerUser3;

  @NonNull
  public final FrameLayout frameMainUser1;

  @NonNull
  public final FrameLayout frameMainUser2;

  @NonNull
  public final FrameLayout frameMainUser3;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView imgCustomAva1;

  @NonNull
  public final ImageView imgCustomAva2;

  @NonNull
  public final ImageView imgCustomAva3;

  @NonNull
  public final ImageView imgMainAva1;

  @NonNull
  public final ImageView imgMainAva2;

  @NonNull
  public final ImageView imgMainAva3;

  /**
   * Typed as the app's own ImageWithTextView, so bind fails with ClassCastException if the layout
   * puts a plain ImageView under this id.
   */
  @NonNull
  public final ImageWithTextView imgTxtDraw;

  /**
   * The fields from here to ivTimeDown, along with llFllow, pkValueView and the tv_ ones, come
   * from snake_case ids such as iv_other_ava. A search of the layout XML has to use the
   * underscored form, not the field name.
   */
  @NonNull
  public final ImageView ivOtherAva;

  @NonNull
  public final ImageView ivOtherFlow;

  @NonNull
  public final ImageView ivPkOtherMuteSetting;

  @NonNull
  public final ImageView ivTimeDown;

  /**
   * The name mirrors the id ll_fllow letter for letter, so code and layout have to use that
   * spelling.
   */
  @NonNull
  public final LinearLayout llFllow;

  @NonNull
  public final FrameLayout mainPanel;

  /**
   * Held as PkValueView from the app's live anim package, so callers can use its own methods
   * without casting.
   */
  @NonNull
  public final PkValueView pkValueView;

  @NonNull
  public final TextView tvCountdown;

  /**
   * This field and tvMainValue are declared as the app's ControlTextView rather than TextView.
   * That type's extra API is therefore reachable directly from the binding.
   */
  @NonNull
  public final ControlTextView tvCustomValue;

  @NonNull
  public final ControlTextView tvMainValue;

  @NonNull
  public final TextView tvOtherNickname;

  @NonNull
  public final TextView tvStartPk;

  @NonNull
  public final TextView tvWaitPkStart;

  @NonNull
  public final LinearLayout viewPkDevote;

  /**
   * Private, so bind is the only way to get an instance. Because bind returns only after all
   * thirty lookups have succeeded, no field of a constructed binding is ever null.
   */
  private LayoutPkPanelBinding(@NonNull RelativeLayout rootView, @NonNull AnimView avPkStart,
      @NonNull FrameLayout customerPanel, @NonNull FrameLayout frameCustomerUser1,
      @NonNull FrameLayout frameCustomerUser2, @NonNull FrameLayout frameCustomerUser3,
      @NonNull FrameLayout frameMainUser1, @NonNull FrameLayout frameMainUser2,
      @NonNull FrameLayout frameMainUser3, @NonNull FrameLayout framePanel,
      @NonNull ImageView imgCustomAva1, @NonNull ImageView imgCustomAva2,
      @NonNull ImageView imgCustomAva3, @NonNull ImageView imgMainAva1,
      @NonNull ImageView imgMainAva2, @NonNull ImageView imgMainAva3,
      @NonNull ImageWithTextView imgTxtDraw, @NonNull ImageView ivOtherAva,
      @NonNull ImageView ivOtherFlow, @NonNull ImageView ivPkOtherMuteSetting,
      @NonNull ImageView ivTimeDown, @NonNull LinearLayout llFllow, @NonNull FrameLayout mainPanel,
      @NonNull PkValueView pkValueView, @NonNull TextView tvCountdown,
      @NonNull ControlTextView tvCustomValue, @NonNull ControlTextView tvMainValue,
      @NonNull TextView tvOtherNickname, @NonNull TextView tvStartPk,
      @NonNull TextView tvWaitPkStart, @NonNull LinearLayout viewPkDevote) {
    this.rootView = rootView;
    this.avPkStart = avPkStart;
    this.customerPanel = customerPanel;
    this.frameCustomerUser1 = frameCustomerUser1;
    this.frameCustomerUser2 = frameCustomerUser2;
    this.frameCustomerUser3 = frameCustomerUser3;
    this.frameMainUser1 = frameMainUser1;
    this.frameMainUser2 = frameMainUser2;
    this.frameMainUser3 = frameMainUser3;
    this.framePanel = framePanel;
    this.imgCustomAva1 = imgCustomAva1;
    this.imgCustomAva2 = imgCustomAva2;
    this.imgCustomAva3 = imgCustomAva3;
    this.imgMainAva1 = imgMainAva1;
    this.imgMainAva2 = imgMainAva2;
    this.imgMainAva3 = imgMainAva3;
    this.imgTxtDraw = imgTxtDraw;
    this.ivOtherAva = ivOtherAva;
    this.ivOtherFlow = ivOtherFlow;
    this.ivPkOtherMuteSetting = ivPkOtherMuteSetting;
    this.ivTimeDown = ivTimeDown;
    this.llFllow = llFllow;
    this.mainPanel = mainPanel;
    this.pkValueView = pkValueView;
    this.tvCountdown = tvCountdown;
    this.tvCustomValue = tvCustomValue;
    this.tvMainValue = tvMainValue;
    this.tvOtherNickname = tvOtherNickname;
    this.tvStartPk = tvStartPk;
    this.tvWaitPkStart = tvWaitPkStart;
    this.viewPkDevote = viewPkDevote;
  }

  /**
   * Returns the same RelativeLayout on every call. The covariant return type narrows ViewBinding's
   * View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout attributes on the root therefore get no
   * parent-based LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static LayoutPkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the root itself. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_pk_panel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has been added. If a child is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding all thirty ids. It throws NullPointerException naming the first
   * missing id in lookup order. It throws ClassCastException if a child has an unexpected class or
   * if the root is not a RelativeLayout.
   */
  @NonNull
  public static LayoutPkPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The labelled block leaves normally only through the return at its end. Every break skips the
    // return and falls through to the throw after the block.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. The
      // lookup order decides what gets reported: if customerPanel and mainPanel are both absent,
      // the message names customerPanel because it is checked first.
      id = R.id.avPkStart;
      AnimView avPkStart = ViewBindings.findChildViewById(rootView, id);
      if (avPkStart == null) {
        break missingId;
      }

      id = R.id.customerPanel;
      FrameLayout customerPanel = ViewBindings.findChildViewById(rootView, id);
      if (customerPanel == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser1;
      FrameLayout frameCustomerUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser1 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser2;
      FrameLayout frameCustomerUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser2 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser3;
      FrameLayout frameCustomerUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser3 == null) {
        break missingId;
      }

      id = R.id.frameMainUser1;
      FrameLayout frameMainUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser1 == null) {
        break missingId;
      }

      id = R.id.frameMainUser2;
      FrameLayout frameMainUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser2 == null) {
        break missingId;
      }

      id = R.id.frameMainUser3;
      FrameLayout frameMainUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser3 == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.imgCustomAva1;
      ImageView imgCustomAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva1 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva2;
      ImageView imgCustomAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva2 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva3;
      ImageView imgCustomAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva3 == null) {
        break missingId;
      }

      id = R.id.imgMainAva1;
      ImageView imgMainAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva1 == null) {
        break missingId;
      }

      id = R.id.imgMainAva2;
      ImageView imgMainAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva2 == null) {
        break missingId;
      }

      id = R.id.imgMainAva3;
      ImageView imgMainAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva3 == null) {
        break missingId;
      }

      id = R.id.imgTxtDraw;
      ImageWithTextView imgTxtDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtDraw == null) {
        break missingId;
      }

      id = R.id.iv_other_ava;
      ImageView ivOtherAva = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAva == null) {
        break missingId;
      }

      id = R.id.iv_other_flow;
      ImageView ivOtherFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherFlow == null) {
        break missingId;
      }

      id = R.id.iv_pk_other_mute_setting;
      ImageView ivPkOtherMuteSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPkOtherMuteSetting == null) {
        break missingId;
      }

      id = R.id.iv_time_down;
      ImageView ivTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDown == null) {
        break missingId;
      }

      id = R.id.ll_fllow;
      LinearLayout llFllow = ViewBindings.findChildViewById(rootView, id);
      if (llFllow == null) {
        break missingId;
      }

      id = R.id.mainPanel;
      FrameLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.pk_value_view;
      PkValueView pkValueView = ViewBindings.findChildViewById(rootView, id);
      if (pkValueView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCustomValue;
      ControlTextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      ControlTextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tv_other_nickname;
      TextView tvOtherNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNickname == null) {
        break missingId;
      }

      id = R.id.tv_start_pk;
      TextView tvStartPk = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPk == null) {
        break missingId;
      }

      id = R.id.tv_wait_pk_start;
      TextView tvWaitPkStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPkStart == null) {
        break missingId;
      }

      id = R.id.viewPkDevote;
      LinearLayout viewPkDevote = ViewBindings.findChildViewById(rootView, id);
      if (viewPkDevote == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A tree that has both a missing
      // child and a non-RelativeLayout root reports the missing child, not a ClassCastException.
      return new LayoutPkPanelBinding((RelativeLayout) rootView, avPkStart, customerPanel,
          frameCustomerUser1, frameCustomerUser2, frameCustomerUser3, frameMainUser1,
          frameMainUser2, frameMainUser3, framePanel, imgCustomAva1, imgCustomAva2, imgCustomAva3,
          imgMainAva1, imgMainAva2, imgMainAva3, imgTxtDraw, ivOtherAva, ivOtherFlow,
          ivPkOtherMuteSetting, ivTimeDown, llFllow, mainPanel, pkValueView, tvCountdown,
          tvCustomValue, tvMainValue, tvOtherNickname, tvStartPk, tvWaitPkStart, viewPkDevote);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
