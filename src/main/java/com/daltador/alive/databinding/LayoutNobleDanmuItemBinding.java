/*
 * Binds the layout_noble_danmu_item resource, whose FrameLayout root holds a nickname, a text view
 * and three icon layouts. inflate creates the tree and bind fills the fields. The root serves both
 * as rootView and as flContainer, and the other six fields come from id lookups. The id names mix
 * styles, so ico_layout, tv_nickname and tv_text map to the camel-case fields icoLayout,
 * tvNickname and tvText.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

public final class LayoutNobleDanmuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root instead of finding it by
   * id.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Found under R.id.ico_layout, which is a LiveLevelLayout despite the field name.
   */
  @NonNull
  public final LiveLevelLayout icoLayout;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  private LayoutNobleDanmuItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LiveLevelLayout icoLayout,
      @NonNull ImageView ivVipLevel, @NonNull TextView tvNickname,
      @NonNull ControlTextView tvText, @NonNull LiveIcoLayout viewIco,
      @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icoLayout = icoLayout;
    this.ivVipLevel = ivVipLevel;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewIco = viewIco;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleDanmuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it after inflation.
   */
  @NonNull
  public static LayoutNobleDanmuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noble_danmu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleDanmuItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a single id is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Six lookups follow in the order ico_layout, ivVipLevel, tv_nickname, tv_text, viewIco,
      // viewMedalIco. If viewIco is missing, the first four succeed and the message names viewIco.
      id = R.id.ico_layout;
      LiveLevelLayout icoLayout = ViewBindings.findChildViewById(rootView, id);
      if (icoLayout == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flContainer (the earlier cast of
      // the same view).
      return new LayoutNobleDanmuItemBinding((FrameLayout) rootView, flContainer, icoLayout,
          ivVipLevel, tvNickname, tvText, viewIco, viewMedalIco);
    }
    // Only a break reaches this line, so id names the single view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
