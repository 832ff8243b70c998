/*
 * Binds the views of the dialog_live_lucky_num layout to typed fields so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands the new root
 * to bind. bind looks up each required child id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name; otherwise it passes every found view to the
 * private constructor. A binding therefore exists only when all 42 children were found and the
 * root is a FrameLayout, and its final fields never change after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

/**
 * Holds the root and each bound child view; instances come only from bind because the constructor
 * is private.
 */
public final class DialogLiveLuckyNumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * is FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and is set once from a view that bind has already checked for
   * null, so reading it needs no null check for the binding's lifetime.
   */
  @NonNull
  public final AvatarFrameView avatarFrameViewLoser;

  @NonNull
  public final AvatarFrameView avatarFrameViewWinner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRangeSelect1;

  @NonNull
  public final ImageView ivRangeSelect2;

  @NonNull
  public final ImageView ivRangeSelect3;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTypeSelect1;

  @NonNull
  public final ImageView ivTypeSelect2;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownResult;

  @NonNull
  public final TextView tvCountDownTarget;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNameLoser;

  @NonNull
  public final TextView tvNameWinner;

  @NonNull
  public final TextView tvNumberLoser;

  @NonNull
  public final TextView tvNumberWinner;

  @NonNull
  public final TextView tvSelectRange;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSelfNum;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTargetNum;

  /**
   * Declared with the project's ControlTextView class rather than TextView, so the view under
   * R.id.tvTitle must be that class or a subclass, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final TextView tvTopDesc;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final FrameLayout viewRangeItem1;

  @NonNull
  public final FrameLayout viewRangeItem2;

  @NonNull
  public final FrameLayout viewRangeItem3;

  @NonNull
  public final LinearLayout viewResult;

  @NonNull
  public final FrameLayout viewResultLoser;

  @NonNull
  public final FrameLayout viewResultWinner;

  @NonNull
  public final LinearLayout viewSelectRange;

  @NonNull
  public final LinearLayout viewSelectType;

  @NonNull
  public final LinearLayout viewSelfInfo;

  @NonNull
  public final LinearLayout viewStart;

  @NonNull
  public final LinearLayout viewTargetNum;

  @NonNull
  public final FrameLayout viewTypeItem1;

  @NonNull
  public final FrameLayout viewTypeItem2;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private so that bind, after checking every lookup, is its only caller; arguments arrive in the
   * same order as the fields.
   */
  private DialogLiveLuckyNumBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrameViewLoser, @NonNull AvatarFrameView avatarFrameViewWinner,
      @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivRangeSelect1,
      @NonNull ImageView ivRangeSelect2, @NonNull ImageView ivRangeSelect3,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTypeSelect1,
      @NonNull ImageView ivTypeSelect2, @NonNull TextView tvCountDown,
      @NonNull TextView tvCountDownResult, @NonNull TextView tvCountDownTarget,
      @NonNull TextView tvGameDesc, @NonNull TextView tvJoin, @NonNull TextView tvNameLoser,
      @NonNull TextView tvNameWinner, @NonNull TextView tvNumberLoser,
      @NonNull TextView tvNumberWinner, @NonNull TextView tvSelectRange,
      @NonNull TextView tvSelectType, @NonNull TextView tvSelfNum, @NonNull TextView tvStart,
      @NonNull TextView tvSure, @NonNull TextView tvTargetNum, @NonNull ControlTextView tvTitle,
      @NonNull TextView tvTopDesc, @NonNull TextView tvUserCount,
      @NonNull FrameLayout viewRangeItem1, @NonNull FrameLayout viewRangeItem2,
      @NonNull FrameLayout viewRangeItem3, @NonNull LinearLayout viewResult,
      @NonNull FrameLayout viewResultLoser, @NonNull FrameLayout viewResultWinner,
      @NonNull LinearLayout viewSelectRange, @NonNull LinearLayout viewSelectType,
      @NonNull LinearLayout viewSelfInfo, @NonNull LinearLayout viewStart,
      @NonNull LinearLayout viewTargetNum, @NonNull FrameLayout viewTypeItem1,
      @NonNull FrameLayout viewTypeItem2, @NonNull LinearLayout viewUser) {
    // Each assignment stores the reference as given; the constructor adds no checks of its own and
    // relies on bind for non-null values.
    this.rootView = rootView;
    this.avatarFrameViewLoser = avatarFrameViewLoser;
    this.avatarFrameViewWinner = avatarFrameViewWinner;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivRangeSelect1 = ivRangeSelect1;
    this.ivRangeSelect2 = ivRangeSelect2;
    this.ivRangeSelect3 = ivRangeSelect3;
    this.ivRecord = ivRecord;
    this.ivTypeSelect1 = ivTypeSelect1;
    this.ivTypeSelect2 = ivTypeSelect2;
    this.tvCountDown = tvCountDown;
    this.tvCountDownResult = tvCountDownResult;
    this.tvCountDownTarget = tvCountDownTarget;
    this.tvGameDesc = tvGameDesc;
    this.tvJoin = tvJoin;
    this.tvNameLoser = tvNameLoser;
    this.tvNameWinner = tvNameWinner;
    this.tvNumberLoser = tvNumberLoser;
    this.tvNumberWinner = tvNumberWinner;
    this.tvSelectRange = tvSelectRange;
    this.tvSelectType = tvSelectType;
    this.tvSelfNum = tvSelfNum;
    this.tvStart = tvStart;
    this.tvSure = tvSure;
    this.tvTargetNum = tvTargetNum;
    this.tvTitle = tvTitle;
    this.tvTopDesc = tvTopDesc;
    this.tvUserCount = tvUserCount;
    this.viewRangeItem1 = viewRangeItem1;
    this.viewRangeItem2 = viewRangeItem2;
    this.viewRangeItem3 = viewRangeItem3;
    this.viewResult = viewResult;
    this.viewResultLoser = viewResultLoser;
    this.viewResultWinner = viewResultWinner;
    this.viewSelectRange = viewSelectRange;
    this.viewSelectType = viewSelectType;
    this.viewSelfInfo = viewSelfInfo;
    this.viewStart = viewStart;
    this.viewTargetNum = viewTargetNum;
    this.viewTypeItem1 = viewTypeItem1;
    this.viewTypeItem2 = viewTypeItem2;
    this.viewUser = viewUser;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, not the parent given to inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater ignores layout_ attributes on
   * the root because there is no container to build layout parameters for.
   */
  @NonNull
  public static DialogLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters suited to that container, while
   * inflating with attach set to false keeps the returned view the layout's own root rather than
   * the parent.
   */
  @NonNull
  public static DialogLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_lucky_num, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent needs a non-null parent,
    // since parent is dereferenced directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child below rootView by id; rootView must be a FrameLayout, or the
   * cast at construction throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static DialogLiveLuckyNumBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The labeled block ends either by returning a finished binding or by a break, so control
    // reaches the code after it only when some view was not found.
    missingId: {
      // id is overwritten just before every lookup, so on a break it holds exactly the id that
      // failed; lookups run in field order, so when several views are missing only the first of
      // them is reported.
      id = R.id.avatarFrameViewLoser;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of being treated as
      // missing.
      AvatarFrameView avatarFrameViewLoser = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewLoser == null) {
        break missingId;
      }

      id = R.id.avatarFrameViewWinner;
      AvatarFrameView avatarFrameViewWinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameViewWinner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRangeSelect1;
      ImageView ivRangeSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeSelect1 == null) {
        break missingId;
      }

      id = R.id.ivRangeSelect2;
      ImageView ivRangeSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeSelect2 == null) {
        break missingId;
      }

      id = R.id.ivRangeSelect3;
      ImageView ivRangeSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeSelect3 == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTypeSelect1;
      ImageView ivTypeSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect1 == null) {
        break missingId;
      }

      id = R.id.ivTypeSelect2;
      ImageView ivTypeSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect2 == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCountDownResult;
      TextView tvCountDownResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownResult == null) {
        break missingId;
      }

      id = R.id.tvCountDownTarget;
      TextView tvCountDownTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTarget == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvNameLoser;
      TextView tvNameLoser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLoser == null) {
        break missingId;
      }

      id = R.id.tvNameWinner;
      TextView tvNameWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWinner == null) {
        break missingId;
      }

      id = R.id.tvNumberLoser;
      TextView tvNumberLoser = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLoser == null) {
        break missingId;
      }

      id = R.id.tvNumberWinner;
      TextView tvNumberWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWinner == null) {
        break missingId;
      }

      id = R.id.tvSelectRange;
      TextView tvSelectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRange == null) {
        break missingId;
      }

      id = R.id.tvSelectType;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tvSelfNum;
      TextView tvSelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNum == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTargetNum;
      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.viewRangeItem1;
      FrameLayout viewRangeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeItem1 == null) {
        break missingId;
      }

      id = R.id.viewRangeItem2;
      FrameLayout viewRangeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeItem2 == null) {
        break missingId;
      }

      id = R.id.viewRangeItem3;
      FrameLayout viewRangeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeItem3 == null) {
        break missingId;
      }

      id = R.id.viewResult;
      LinearLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.viewResultLoser;
      FrameLayout viewResultLoser = ViewBindings.findChildViewById(rootView, id);
      if (viewResultLoser == null) {
        break missingId;
      }

      id = R.id.viewResultWinner;
      FrameLayout viewResultWinner = ViewBindings.findChildViewById(rootView, id);
      if (viewResultWinner == null) {
        break missingId;
      }

      id = R.id.viewSelectRange;
      LinearLayout viewSelectRange = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRange == null) {
        break missingId;
      }

      id = R.id.viewSelectType;
      LinearLayout viewSelectType = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectType == null) {
        break missingId;
      }

      id = R.id.viewSelfInfo;
      LinearLayout viewSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfInfo == null) {
        break missingId;
      }

      id = R.id.viewStart;
      LinearLayout viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.viewTargetNum;
      LinearLayout viewTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNum == null) {
        break missingId;
      }

      id = R.id.viewTypeItem1;
      FrameLayout viewTypeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeItem1 == null) {
        break missingId;
      }

      id = R.id.viewTypeItem2;
      FrameLayout viewTypeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeItem2 == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 42 children were found.
      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // The root is cast here rather than on entry, so a root of the wrong class is detected only
      // after every child lookup succeeds.
      return new DialogLiveLuckyNumBinding((FrameLayout) rootView, avatarFrameViewLoser,
          avatarFrameViewWinner, ivClose, ivHelp, ivRangeSelect1, ivRangeSelect2, ivRangeSelect3,
          ivRecord, ivTypeSelect1, ivTypeSelect2, tvCountDown, tvCountDownResult, tvCountDownTarget,
          tvGameDesc, tvJoin, tvNameLoser, tvNameWinner, tvNumberLoser, tvNumberWinner,
          tvSelectRange, tvSelectType, tvSelfNum, tvStart, tvSure, tvTargetNum, tvTitle, tvTopDesc,
          tvUserCount, viewRangeItem1, viewRangeItem2, viewRangeItem3, viewResult, viewResultLoser,
          viewResultWinner, viewSelectRange, viewSelectType, viewSelfInfo, viewStart, viewTargetNum,
          viewTypeItem1, viewTypeItem2, viewUser);
    }
    // Turns the failing id into its full resource name in the form package:id/entry; for example,
    // if ivClose exists but ivHelp is absent, id is R.id.ivHelp and the message ends with
    // id/ivHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: the method either returns with every field set or
    // throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
