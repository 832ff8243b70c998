/*
 * Binds the dialog_video_chat_push_main layout, with ten required children under a FrameLayout
 * root: three FrameLayouts, three LinearLayouts, a RecyclerView, a TextView and two ImageViews.
 * bind does one tree search per view, in the same order the fields are declared, and only a
 * complete set reaches the private constructor. Holding the results in final fields lets callers
 * reach each view without repeating those searches.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class DialogVideoChatPushMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flSetting;

  public final FrameLayout flVideoJoin;

  public final FrameLayout flVoiceJoin;

  public final LinearLayout llBeauty;

  public final LinearLayout llEndJoin;

  public final LinearLayout llJoin;

  public final RecyclerView recyclerView;

  public final TextView tvCount;

  public final ImageView viewRefresh;

  public final ImageView viewSetting;

  /**
   * Arguments must follow the field order exactly; swapping two views of the same type, such as
   * flVideoJoin and flVoiceJoin, would compile but bind the wrong views.
   */
  private DialogVideoChatPushMainBinding(FrameLayout rootView, FrameLayout flSetting,
      FrameLayout flVideoJoin, FrameLayout flVoiceJoin, LinearLayout llBeauty,
      LinearLayout llEndJoin, LinearLayout llJoin, RecyclerView recyclerView, TextView tvCount,
      ImageView viewRefresh, ImageView viewSetting) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.flVideoJoin = flVideoJoin;
    this.flVoiceJoin = flVoiceJoin;
    this.llBeauty = llBeauty;
    this.llEndJoin = llEndJoin;
    this.llJoin = llJoin;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.viewRefresh = viewRefresh;
    this.viewSetting = viewSetting;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogVideoChatPushMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  public static DialogVideoChatPushMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_chat_push_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Up to ten child searches run here, stopping at the first absent view; e.g. with flSetting,
   * flVideoJoin and flVoiceJoin present but llBeauty absent, the exception names llBeauty and
   * llEndJoin onward are never looked up.
   */
  public static DialogVideoChatPushMainBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flSetting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.flVideoJoin;
      FrameLayout flVideoJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVideoJoin == null) {
        break missingId;
      }

      id = R.id.flVoiceJoin;
      FrameLayout flVoiceJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceJoin == null) {
        break missingId;
      }

      id = R.id.llBeauty;
      LinearLayout llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.llEndJoin;
      LinearLayout llEndJoin = ViewBindings.findChildViewById(rootView, id);
      if (llEndJoin == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The two ImageViews are looked up last, so a missing viewRefresh is only reported after all
      // eight earlier views were found.
      id = R.id.viewRefresh;
      ImageView viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      ImageView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // The root is cast last, so a non-FrameLayout root is only detected after all ten lookups
      // succeed.
      return new DialogVideoChatPushMainBinding((FrameLayout) rootView, flSetting, flVideoJoin,
          flVoiceJoin, llBeauty, llEndJoin, llJoin, recyclerView, tvCount, viewRefresh,
          viewSetting);
    }
    // The exception names one view per call, so a layout missing several views needs one bind
    // attempt per missing ID to find them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
