/*
 * Binds the fragment_chat_gift layout, which has fifteen required views. They cover a paged area
 * with a dot container, gold and grade displays with a progress bar, and send and recharge
 * controls. inflate creates the tree and passes its root to bind. bind resolves each id in a fixed
 * order and casts it to the declared type. Once all views are present, it builds the binding
 * around the LinearLayout root. Callers read the views through public final fields, which do not
 * change after construction.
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

import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentChatGiftBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind checks only that this view exists and is a LinearLayout; it does not check the view's
   * children.
   */
  public final LinearLayout containerDot;

  public final FrameLayout flContainer;

  public final ImageView ivGold;

  public final LinearLayout llSend;

  /**
   * This field is typed as the library's RoundCornerProgressBar. The layout must use that class at
   * R.id.progressGrade, or the cast in bind throws ClassCastException.
   */
  public final RoundCornerProgressBar progressGrade;

  /**
   * Seven of the fields share the ControlTextView type, so the compiler cannot catch a mix-up
   * between them in the constructor call.
   */
  public final ControlTextView tvActionTitle;

  public final ControlTextView tvExp;

  public final ControlTextView tvGold;

  public final ControlTextView tvGrade;

  public final ControlTextView tvNum;

  public final ControlTextView tvSend;

  public final ControlTextView tvUnSend;

  public final LinearLayout viewGrade;

  /**
   * This field is the AndroidX ViewPager2, not the older ViewPager. The layout's viewPager id must
   * map to that class.
   */
  public final ViewPager2 viewPager;

  public final LinearLayout viewRecharge;

  private FragmentChatGiftBinding(LinearLayout rootView,
      LinearLayout containerDot, FrameLayout flContainer,
      ImageView ivGold, LinearLayout llSend,
      RoundCornerProgressBar progressGrade, ControlTextView tvActionTitle,
      ControlTextView tvExp, ControlTextView tvGold,
      ControlTextView tvGrade, ControlTextView tvNum,
      ControlTextView tvSend, ControlTextView tvUnSend,
      LinearLayout viewGrade, ViewPager2 viewPager,
      LinearLayout viewRecharge) {
    this.rootView = rootView;
    this.containerDot = containerDot;
    this.flContainer = flContainer;
    this.ivGold = ivGold;
    this.llSend = llSend;
    this.progressGrade = progressGrade;
    this.tvActionTitle = tvActionTitle;
    this.tvExp = tvExp;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
    this.tvUnSend = tvUnSend;
    this.viewGrade = viewGrade;
    this.viewPager = viewPager;
    this.viewRecharge = viewRecharge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatGiftBinding inflate(LayoutInflater inflater) {
    // A null parent without attach means the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentChatGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attach returns the layout root itself. The root is then added to parent
    // manually, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatGiftBinding bind(View rootView) {
    int id;
    // Every step sets id before searching. For example, if both containerDot and viewRecharge are
    // absent, the break happens at containerDot, and that is the id reported below.
    missingId: {
      id = R.id.containerDot;
      LinearLayout containerDot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.progressGrade;
      RoundCornerProgressBar progressGrade = (RoundCornerProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      ControlTextView tvActionTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvUnSend;
      ControlTextView tvUnSend = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnSend == null) {
        break missingId;
      }

      id = R.id.viewGrade;
      LinearLayout viewGrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view at this id is not a ViewPager2, even when
      // the id is present.
      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      LinearLayout viewRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned non-null. The argument order
      // must follow the constructor, because a swap among the ControlTextView arguments would
      // still compile but bind the wrong views.
      return new FragmentChatGiftBinding((LinearLayout) rootView, containerDot, flContainer,
          ivGold, llSend, progressGrade, tvActionTitle, tvExp, tvGold, tvGrade, tvNum, tvSend,
          tvUnSend, viewGrade, viewPager, viewRecharge);
    }
    // The message holds the full resource name, for example "com.daltador.alive:id/tvSend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
