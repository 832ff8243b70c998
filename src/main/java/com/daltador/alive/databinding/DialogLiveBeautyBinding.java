/*
 * Binds the inflated dialog_live_beauty layout to final fields, exposing twelve looked-up child
 * views plus the root under a second name. inflate builds the tree and passes it to bind, and bind
 * can also be called on a tree that already exists. bind checks the children one at a time and
 * only then builds the binding through the private constructor, so no field is ever null. A
 * missing child raises a NullPointerException that names its resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class DialogLiveBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ControlTextView maxValue;

  @NonNull
  public final ControlTextView minValue;

  @NonNull
  public final SeekBar seekLiveBeauty;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvSureVideo;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvToAudio;

  @NonNull
  public final LinearLayout viewExtra;

  @NonNull
  public final TextView viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the same LinearLayout as rootView, so this field and getRoot always yield one object.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Private; bind is its only caller, after every lookup has passed.
   */
  private DialogLiveBeautyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReset,
      @NonNull LinearLayout llTitle, @NonNull ControlTextView maxValue,
      @NonNull ControlTextView minValue, @NonNull SeekBar seekLiveBeauty, @NonNull TabLayout tabs,
      @NonNull ControlTextView tvSureVideo, @NonNull ControlTextView tvTitle,
      @NonNull ControlTextView tvToAudio, @NonNull LinearLayout viewExtra,
      @NonNull TextView viewLine, @NonNull ViewPager2 viewPager, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivReset = ivReset;
    this.llTitle = llTitle;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.seekLiveBeauty = seekLiveBeauty;
    this.tabs = tabs;
    this.tvSureVideo = tvSureVideo;
    this.tvTitle = tvTitle;
    this.tvToAudio = tvToAudio;
    this.viewExtra = viewExtra;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters for that
    // container without adding the root; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_live_beauty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBeautyBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by its id.
    int id;
    // A break skips the return and reaches the throw, with id set to the view being sought when
    // its lookup failed; a layout lacking only tabs, for instance, passes the first five checks
    // and reports the tabs resource.
    missingId: {
      id = R.id.ivReset;
      ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.maxValue;
      ControlTextView maxValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      ControlTextView minValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; renaming either side must
      // keep this pairing intact, as with view_pager below.
      id = R.id.seek_live_beauty;
      SeekBar seekLiveBeauty = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekLiveBeauty == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvSureVideo;
      ControlTextView tvSureVideo = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSureVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToAudio;
      ControlTextView tvToAudio = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToAudio == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      LinearLayout viewExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      id = R.id.viewLine;
      TextView viewLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Not looked up: the root view itself is reused for this field, so it needs no null check.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Both this cast and the one above throw ClassCastException if the layout's root is not a
      // LinearLayout.
      return new DialogLiveBeautyBinding((LinearLayout) rootView, ivReset, llTitle, maxValue,
          minValue, seekLiveBeauty, tabs, tvSureVideo, tvTitle, tvToAudio, viewExtra, viewLine,
          viewPager, viewRoot);
    }
    // Resolves the id left by the failed lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
