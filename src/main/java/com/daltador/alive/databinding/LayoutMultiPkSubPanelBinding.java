/*
 * Gives typed access to 43 children of the layout_multi_pk_sub_panel layout under a LinearLayout
 * root. The two inflate overloads build the view tree and pass its root to bind. bind runs one ID
 * search per child in a fixed order, stops at the first search that finds nothing, and calls the
 * private constructor only when all 43 succeed. Every public field is final and set once there, so
 * a caller never sees a partly filled binding.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LivePKStartAnimView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutMultiPkSubPanelBinding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it typed as LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  private final LinearLayout rootView;

  /**
   * The public fields follow the ASCII order of their ID names, and bind searches in the same
   * order. When several children are absent, that order decides which ID the error reports.
   */
  public final FrameLayout customerPanel;

  /**
   * Declared as plain View, so any view class placed under this ID is accepted; only View methods
   * are reachable through it.
   */
  public final View frameCustomerProgress;

  public final FrameLayout frameCustomerUser1;

  public final FrameLayout frameCustomerUser2;

  public final FrameLayout frameCustomerUser3;

  /**
   * Typed as plain View like frameCustomerProgress, so its lookup accepts whatever view class the
   * layout uses there.
   */
  public final View frameMainProgress;

  public final FrameLayout frameMainUser1;

  public final FrameLayout frameMainUser2;

  public final FrameLayout frameMainUser3;

  public final FrameLayout framePanel;

  /**
   * imgCustomAva1 to imgCustomAva3 and imgMainAva1 to imgMainAva3 must be CircularImageView in the
   * layout. Because findChildViewById is generic, a view of another class under one of these IDs
   * throws ClassCastException at its assignment in bind, not the missing-view error.
   */
  public final CircularImageView imgCustomAva1;

  public final CircularImageView imgCustomAva2;

  public final CircularImageView imgCustomAva3;

  public final CircularImageView imgMainAva1;

  public final CircularImageView imgMainAva2;

  public final CircularImageView imgMainAva3;

  /**
   * ImageWithTextView and LivePKStartAnimView are app classes; the layout must use exactly these
   * classes, or subclasses of them, under these IDs for the typed assignments in bind to pass.
   */
  public final ImageWithTextView imgTxtDraw;

  public final ImageView ivCustomStatus;

  public final ImageView ivCustomerGrade;

  public final ImageView ivMainGrade;

  public final ImageView ivMainStatus;

  public final FrameLayout mainPanel;

  public final ControlTextView tvCountdown;

  public final ControlTextView tvCustomName;

  public final ControlTextView tvCustomValue;

  public final ControlTextView tvCustomerWinStreak;

  public final ControlTextView tvCustomerWinStreakNew;

  public final ControlTextView tvHomeTeam;

  public final ControlTextView tvMainValue;

  public final ControlTextView tvMainWinStreak;

  public final ControlTextView tvMainWinStreakNew;

  public final ControlTextView tvPKEnd;

  public final ControlTextView tvPunishment;

  public final ControlTextView tvRestart;

  public final LinearLayout viewCountDown;

  public final LinearLayout viewCustomerWinStreak;

  public final LinearLayout viewCustomerWinStreakNew;

  /**
   * Another plain View field; like the two progress fields, it puts no class requirement on its
   * layout entry.
   */
  public final View viewLine;

  public final LinearLayout viewMainWinStreak;

  public final LinearLayout viewMainWinStreakNew;

  public final LinearLayout viewPkDevote;

  public final LivePKStartAnimView viewPkStart;

  public final FrameLayout viewValuePanel;

  /**
   * Only bind calls this, after every lookup has returned a view. The parameter order must match
   * bind's argument list. Because many parameters share a type, swapping two FrameLayout or two
   * ControlTextView arguments would still compile and would attach a field to the wrong view.
   */
  private LayoutMultiPkSubPanelBinding(LinearLayout rootView,
      FrameLayout customerPanel, View frameCustomerProgress,
      FrameLayout frameCustomerUser1, FrameLayout frameCustomerUser2,
      FrameLayout frameCustomerUser3, View frameMainProgress,
      FrameLayout frameMainUser1, FrameLayout frameMainUser2,
      FrameLayout frameMainUser3, FrameLayout framePanel,
      CircularImageView imgCustomAva1, CircularImageView imgCustomAva2,
      CircularImageView imgCustomAva3, CircularImageView imgMainAva1,
      CircularImageView imgMainAva2, CircularImageView imgMainAva3,
      ImageWithTextView imgTxtDraw, ImageView ivCustomStatus,
      ImageView ivCustomerGrade, ImageView ivMainGrade,
      ImageView ivMainStatus, FrameLayout mainPanel,
      ControlTextView tvCountdown, ControlTextView tvCustomName,
      ControlTextView tvCustomValue, ControlTextView tvCustomerWinStreak,
      ControlTextView tvCustomerWinStreakNew, ControlTextView tvHomeTeam,
      ControlTextView tvMainValue, ControlTextView tvMainWinStreak,
      ControlTextView tvMainWinStreakNew, ControlTextView tvPKEnd,
      ControlTextView tvPunishment, ControlTextView tvRestart,
      LinearLayout viewCountDown, LinearLayout viewCustomerWinStreak,
      LinearLayout viewCustomerWinStreakNew, View viewLine,
      LinearLayout viewMainWinStreak, LinearLayout viewMainWinStreakNew,
      LinearLayout viewPkDevote, LivePKStartAnimView viewPkStart,
      FrameLayout viewValuePanel) {
    // Plain assignments only: the constructor configures no view, it just stores the references.
    this.rootView = rootView;
    this.customerPanel = customerPanel;
    this.frameCustomerProgress = frameCustomerProgress;
    this.frameCustomerUser1 = frameCustomerUser1;
    this.frameCustomerUser2 = frameCustomerUser2;
    this.frameCustomerUser3 = frameCustomerUser3;
    this.frameMainProgress = frameMainProgress;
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
    this.ivCustomStatus = ivCustomStatus;
    this.ivCustomerGrade = ivCustomerGrade;
    this.ivMainGrade = ivMainGrade;
    this.ivMainStatus = ivMainStatus;
    this.mainPanel = mainPanel;
    this.tvCountdown = tvCountdown;
    this.tvCustomName = tvCustomName;
    this.tvCustomValue = tvCustomValue;
    this.tvCustomerWinStreak = tvCustomerWinStreak;
    this.tvCustomerWinStreakNew = tvCustomerWinStreakNew;
    this.tvHomeTeam = tvHomeTeam;
    this.tvMainValue = tvMainValue;
    this.tvMainWinStreak = tvMainWinStreak;
    this.tvMainWinStreakNew = tvMainWinStreakNew;
    this.tvPKEnd = tvPKEnd;
    this.tvPunishment = tvPunishment;
    this.tvRestart = tvRestart;
    this.viewCountDown = viewCountDown;
    this.viewCustomerWinStreak = viewCustomerWinStreak;
    this.viewCustomerWinStreakNew = viewCustomerWinStreakNew;
    this.viewLine = viewLine;
    this.viewMainWinStreak = viewMainWinStreak;
    this.viewMainWinStreakNew = viewMainWinStreakNew;
    this.viewPkDevote = viewPkDevote;
    this.viewPkStart = viewPkStart;
    this.viewValuePanel = viewValuePanel;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, so a binding made by bind on an existing view hands
    // back that same view.
    return rootView;
  }

  public static LayoutMultiPkSubPanelBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  public static LayoutMultiPkSubPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Inflating with true would return the parent
    // instead of the new root that bind needs, so the attach is done with addView afterwards.
    View root = inflater.inflate(R.layout.layout_multi_pk_sub_panel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected non-null and to be this layout's root, or a view with the same IDs
   * beneath it. The root is never searched by ID; it is only cast to LinearLayout at the end.
   */
  public static LayoutMultiPkSubPanelBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this labeled block with id still set to the ID just searched, and the code
    // after the block turns that ID into the error. For example, if only viewPkStart is absent, 41
    // searches succeed, the 42nd breaks with id equal to R.id.viewPkStart, and viewValuePanel is
    // never searched.
    missingId: {
      // Each step writes id before searching, so the failure path reports the search that failed
      // rather than an earlier one.
      id = R.id.customerPanel;
      FrameLayout customerPanel = ViewBindings.findChildViewById(rootView, id);
      if (customerPanel == null) {
        break missingId;
      };
      id = R.id.frameCustomerProgress;
      // The result is assigned to a View variable, so this step can fail only when the view is
      // absent, never because of its class.
      View frameCustomerProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerProgress == null) {
        break missingId;
      };
      id = R.id.frameCustomerUser1;
      FrameLayout frameCustomerUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser1 == null) {
        break missingId;
      };
      id = R.id.frameCustomerUser2;
      FrameLayout frameCustomerUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser2 == null) {
        break missingId;
      };
      id = R.id.frameCustomerUser3;
      FrameLayout frameCustomerUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser3 == null) {
        break missingId;
      };
      id = R.id.frameMainProgress;
      View frameMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameMainProgress == null) {
        break missingId;
      };
      id = R.id.frameMainUser1;
      FrameLayout frameMainUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser1 == null) {
        break missingId;
      };
      id = R.id.frameMainUser2;
      FrameLayout frameMainUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser2 == null) {
        break missingId;
      };
      id = R.id.frameMainUser3;
      FrameLayout frameMainUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser3 == null) {
        break missingId;
      };
      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      };
      id = R.id.imgCustomAva1;
      CircularImageView imgCustomAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva1 == null) {
        break missingId;
      };
      id = R.id.imgCustomAva2;
      CircularImageView imgCustomAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva2 == null) {
        break missingId;
      };
      id = R.id.imgCustomAva3;
      CircularImageView imgCustomAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva3 == null) {
        break missingId;
      };
      id = R.id.imgMainAva1;
      CircularImageView imgMainAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva1 == null) {
        break missingId;
      };
      id = R.id.imgMainAva2;
      CircularImageView imgMainAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva2 == null) {
        break missingId;
      };
      id = R.id.imgMainAva3;
      CircularImageView imgMainAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva3 == null) {
        break missingId;
      };
      // imgTxtDraw is the only ImageWithTextView child; its layout entry must be that class, or a
      // subclass, for the assignment to pass.
      id = R.id.imgTxtDraw;
      ImageWithTextView imgTxtDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtDraw == null) {
        break missingId;
      };
      id = R.id.ivCustomStatus;
      ImageView ivCustomStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomStatus == null) {
        break missingId;
      };
      id = R.id.ivCustomerGrade;
      ImageView ivCustomerGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerGrade == null) {
        break missingId;
      };
      id = R.id.ivMainGrade;
      ImageView ivMainGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGrade == null) {
        break missingId;
      };
      id = R.id.ivMainStatus;
      ImageView ivMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMainStatus == null) {
        break missingId;
      };
      id = R.id.mainPanel;
      FrameLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      };
      // The ControlTextView lookups run from tvCountdown through tvRestart. A view of another
      // class under one of these IDs throws ClassCastException at its assignment, before the null
      // check is reached.
      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      };
      id = R.id.tvCustomName;
      ControlTextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      };
      id = R.id.tvCustomValue;
      ControlTextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      };
      id = R.id.tvCustomerWinStreak;
      ControlTextView tvCustomerWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerWinStreak == null) {
        break missingId;
      };
      id = R.id.tvCustomerWinStreakNew;
      ControlTextView tvCustomerWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerWinStreakNew == null) {
        break missingId;
      };
      id = R.id.tvHomeTeam;
      ControlTextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      };
      id = R.id.tvMainValue;
      ControlTextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      };
      id = R.id.tvMainWinStreak;
      ControlTextView tvMainWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWinStreak == null) {
        break missingId;
      };
      id = R.id.tvMainWinStreakNew;
      ControlTextView tvMainWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWinStreakNew == null) {
        break missingId;
      };
      id = R.id.tvPKEnd;
      ControlTextView tvPKEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPKEnd == null) {
        break missingId;
      };
      id = R.id.tvPunishment;
      ControlTextView tvPunishment = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishment == null) {
        break missingId;
      };
      id = R.id.tvRestart;
      ControlTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      };
      id = R.id.viewCountDown;
      LinearLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      };
      id = R.id.viewCustomerWinStreak;
      LinearLayout viewCustomerWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerWinStreak == null) {
        break missingId;
      };
      id = R.id.viewCustomerWinStreakNew;
      LinearLayout viewCustomerWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerWinStreakNew == null) {
        break missingId;
      };
      // viewLine is searched as a plain View, so any class passes and only its absence can stop
      // bind here.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      };
      id = R.id.viewMainWinStreak;
      LinearLayout viewMainWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWinStreak == null) {
        break missingId;
      };
      id = R.id.viewMainWinStreakNew;
      LinearLayout viewMainWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWinStreakNew == null) {
        break missingId;
      };
      id = R.id.viewPkDevote;
      LinearLayout viewPkDevote = ViewBindings.findChildViewById(rootView, id);
      if (viewPkDevote == null) {
        break missingId;
      };
      id = R.id.viewPkStart;
      LivePKStartAnimView viewPkStart = ViewBindings.findChildViewById(rootView, id);
      if (viewPkStart == null) {
        break missingId;
      };
      // Last lookup: reaching the return below means all 43 searches found a view.
      id = R.id.viewValuePanel;
      FrameLayout viewValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewValuePanel == null) {
        break missingId;
      };
      // The root is cast to LinearLayout only here, after every lookup. A root of another class
      // therefore throws ClassCastException even when all 43 children exist.
      return new LayoutMultiPkSubPanelBinding((LinearLayout) rootView, customerPanel,
          frameCustomerProgress, frameCustomerUser1, frameCustomerUser2, frameCustomerUser3,
          frameMainProgress, frameMainUser1, frameMainUser2, frameMainUser3, framePanel,
          imgCustomAva1, imgCustomAva2, imgCustomAva3, imgMainAva1, imgMainAva2, imgMainAva3,
          imgTxtDraw, ivCustomStatus, ivCustomerGrade, ivMainGrade, ivMainStatus, mainPanel,
          tvCountdown, tvCustomName, tvCustomValue, tvCustomerWinStreak, tvCustomerWinStreakNew,
          tvHomeTeam, tvMainValue, tvMainWinStreak, tvMainWinStreakNew, tvPKEnd, tvPunishment,
          tvRestart, viewCountDown, viewCustomerWinStreak, viewCustomerWinStreakNew, viewLine,
          viewMainWinStreak, viewMainWinStreakNew, viewPkDevote, viewPkStart, viewValuePanel);
    }
    // Reached only through a break, with id holding the failing ID from the block above;
    // getResourceName gives that ID's full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required child, not that an argument
    // was null, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
