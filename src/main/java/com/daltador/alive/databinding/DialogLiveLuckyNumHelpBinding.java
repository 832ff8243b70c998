/*
 * Binds the four required children of the dialog_live_lucky_num_help layout, namely ivClose,
 * tvRule, tvTitle and viewRule, to final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind checks the ids in that order, throws on the first absent one, and
 * otherwise builds a binding in which every field is set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class DialogLiveLuckyNumHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * A ScrollView field, so the view under R.id.viewRule must be a ScrollView or subclass for bind
   * to succeed.
   */
  @NonNull
  public final ScrollView viewRule;

  private DialogLiveLuckyNumHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvRule, @NonNull ControlTextView tvTitle, @NonNull ScrollView viewRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLuckyNumHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLuckyNumHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the result is the layout root; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_lucky_num_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLuckyNumHelpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRule;
      // A view of a different class under this id fails the typed assignment with
      // ClassCastException rather than taking the missing-view path.
      ScrollView viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast runs only after all four lookups pass.
      return new DialogLiveLuckyNumHelpBinding((FrameLayout) rootView, ivClose, tvRule, tvTitle,
          viewRule);
    }
    // If, for example, tvTitle is the first absent view, id still holds R.id.tvTitle and the
    // message names its id/tvTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
