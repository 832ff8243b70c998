/*
 * Shows lucky bags as a paged, scaled carousel in a dimmed, centred dialog. initData asks the
 * presenter to load the list. showLuckyBags sorts any non-empty list it is given, copies it into
 * the dialog's own list and builds a fresh pager adapter with the presenter's uid and liveUid; a
 * null or empty list instead posts index -1, shows a toast and dismisses. A light image can be
 * scaled in and then spun without end, and any page scroll or detach stops it. playShowAnimation
 * stretches a video view to screen height and plays a bundled clip.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.databinding.FragmentLuckyBagListBinding;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListPresenter;
import com.daltador.alive.ui.custom.ScalePageTransformer;
import com.daltador.alive.ui.dialogs.BasePresenterDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.medal.LuckyBagListPagerAdapter;

import events.LuckyBagIndexHolder;

import contract.LuckyBagListView;

public class LuckyBagListDialog extends BasePresenterDialog<FragmentLuckyBagListBinding, LiveLuckyBagListPresenter>
    implements LuckyBagListView {

  /**
   * Dialog-owned copy of the sorted bags that is handed to the pager adapter; it is cleared and
   * refilled on each non-empty showLuckyBags call.
   */
  private List luckyBags = new ArrayList<LuckyBagInfo>();
  /**
   * Replaced on every non-empty list, and read by the page callback to release fragments.
   */
  private LuckyBagListPagerAdapter pagerAdapter;
  /**
   * Current scale-in and spin animations, kept so they can be cancelled before a restart or on
   * stop; each is null until it is first created.
   */
  private ScaleAnimation scaleAnim;
  private RotateAnimation rotateAnim;

  public LuckyBagListDialog() {
  }

  // Bags that have not been spun come first, then by start time
  private static int compareLuckyBags(LuckyBagInfo first, LuckyBagInfo second) {
    // Example: spin status 0 against 2 returns -1, so the unspun bag sorts ahead whatever the
    // start times.
    if (first.getSpinStatus() == 0 && second.getSpinStatus() != 0) {
      return -1;
    } else if (first.getSpinStatus() != 0 && second.getSpinStatus() == 0) {
      return 1;
    } else {
      // Within the same group, earlier start ticks sort first. For example, 100 against 250 gives
      // a negative result, so the bag with 100 comes first.
      return Long.compare(first.getStartTimeTicks(), second.getStartTimeTicks());
    }
  }

  private void onCloseClicked(View view) {
    this.dismiss();
  }

  /**
   * The arguments bundle is empty but set, so later getArguments calls return a bundle, not null.
   */
  public static LuckyBagListDialog newInstance() {
    Bundle args = new Bundle();
    LuckyBagListDialog dialog = new LuckyBagListDialog();
    dialog.setArguments(args);
    return dialog;
  }

  /**
   * Asks the presenter to load the lucky bag list.
   */
  @Override
  protected void initData() {
    ((LiveLuckyBagListPresenter)this.presenter).loadLuckyBagList();
  }

  @Override
  protected void initViews() {
    // The close button only dismisses; it posts no index event, unlike the empty-list case.
    this.binding.ivClose.setOnClickListener((view) -> {
      this.onCloseClicked(view);
    });
  }

  @Override
  public void showLuckyBags(List list) {
    if (list != null && !list.isEmpty()) {
      // Collections.sort works in place, so the caller's list is reordered too before it is
      // copied.
      Collections.sort(list, (first, second) -> {
        return compareLuckyBags((LuckyBagInfo) first, (LuckyBagInfo) second);
      });
      // Hides the empty layout and shows the content before the pager is filled.
      this.binding.layoutEmpty.getRoot().setVisibility(View.GONE);
      this.binding.clContent.setVisibility(View.VISIBLE);
      this.luckyBags.clear();
      this.luckyBags.addAll(list);
      List bags = this.luckyBags;
      this.pagerAdapter = new LuckyBagListPagerAdapter(this, bags, ((LiveLuckyBagListPresenter)this.presenter).uid, ((LiveLuckyBagListPresenter)this.presenter).liveUid);
      this.binding.vp2Content.setAdapter(this.pagerAdapter);
      this.binding.vp2Content.setPageTransformer(new ScalePageTransformer());
      // The offscreen limit equals the page count, so every bag page stays created instead of
      // being rebuilt on swipes.
      this.binding.vp2Content.setOffscreenPageLimit(this.pagerAdapter.getItemCount());
      // The page callbacks only log, stop the light and release fragments; they do not change the
      // list.
      this.binding.vp2Content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
          super.onPageScrollStateChanged(state);
          Log.d("DialogLuckyBagList", "onPageScrollStateChanged state = " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          super.onPageScrolled(position, positionOffset, positionOffsetPixels);
          Log.d("DialogLuckyBagList", "onPageScrolled position = " + position + " positionOffset = " + positionOffset + " positionOffsetPixels = " + positionOffsetPixels);
          // Any scroll movement, even a partial drag, stops and hides the light animation.
          LuckyBagListDialog.this.stopAnimations();
        }

        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
          Log.d("DialogLuckyBagList", "onPageSelected position = " + position);
          // Passes the newly selected position to the adapter's releaseFragment.
          LuckyBagListDialog.this.pagerAdapter.releaseFragment(position);
        }
      });
    } else {
      // Index -1 is posted when there is no bag to show.
      org.greenrobot.eventbus.EventBus.getDefault().post(new LuckyBagIndexHolder(-1));
      // The toast takes its text from the app module's R, while the rest of this file uses the
      // common module's R.
      ContextHelper.makeToastFromResource(this.getContext(), com.daltador.alive.R.string.already_claimed_lucky_bag, Toast.LENGTH_SHORT).show();
      this.dismiss();
    }
  }

  /**
   * Only the light animation is stopped; the video started by playShowAnimation keeps playing.
   */
  public void stopAnimations() {
    this.stopLightAnimation();
  }

  public void playShowAnimation() {
    // The view's height is set to the full screen height before it is shown and playback starts,
    // so the clip fills the screen vertically.
    ViewGroup.LayoutParams layoutParams = this.binding.showAnim.getLayoutParams();
    layoutParams.height = My.Device.getScreenHeight();
    this.binding.showAnim.setLayoutParams(layoutParams);
    this.binding.showAnim.setVisibility(View.VISIBLE);
    // The clip is read from the app's assets under the given path.
    this.binding.showAnim.startPlay(this.getContext().getAssets(), "luckybaganim/luckybag_bg_anim.mp4");
  }

  public void stopLightAnimation() {
    // Hiding the view and clearing its animation stops whichever of the two animations is running
    // on it; cancel then ends the kept objects.
    this.binding.ivLuckyBagOpenLight.setVisibility(View.GONE);
    this.binding.ivLuckyBagOpenLight.clearAnimation();
    if (this.scaleAnim != null) {
      this.scaleAnim.cancel();
    }

    if (this.rotateAnim != null) {
      this.rotateAnim.cancel();
    }

  }

  // Scales the light in, then keeps it rotating
  public void startLightAnimation() {
    // Earlier animations are cleared and cancelled first, so a repeated call restarts from zero
    // instead of layering.
    this.binding.ivLuckyBagOpenLight.clearAnimation();
    if (this.scaleAnim != null) {
      this.scaleAnim.cancel();
    }

    if (this.rotateAnim != null) {
      this.rotateAnim.cancel();
    }

    // Grows from 0 to full size around the view's centre, relative to the view itself,
    // and 0.5 is the midpoint.
    this.scaleAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    // One second of scaling, played once.
    this.scaleAnim.setDuration(1000L);
    this.scaleAnim.setRepeatCount(0);
    // Fill-after keeps the view at full size after scaling ends instead of snapping back to zero.
    this.scaleAnim.setFillAfter(true);
    // The overshoot interpolator grows past full size briefly, then settles at 1.0.
    this.scaleAnim.setInterpolator(new OvershootInterpolator());
    this.scaleAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // The rotation is created only once scaling ends: one full turn per 1000 ms, repeated
        // without end.
        LuckyBagListDialog.this.rotateAnim = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        LuckyBagListDialog.this.rotateAnim.setDuration(1000L);
        LuckyBagListDialog.this.rotateAnim.setRepeatCount(Animation.INFINITE);
        // Starting the rotation replaces the finished scale animation on the view.
        LuckyBagListDialog.this.binding.ivLuckyBagOpenLight.startAnimation(LuckyBagListDialog.this.rotateAnim);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
        // The view is made visible here because stopLightAnimation leaves it gone.
        LuckyBagListDialog.this.binding.ivLuckyBagOpenLight.setVisibility(View.VISIBLE);
      }
    });
    this.binding.ivLuckyBagOpenLight.startAnimation(this.scaleAnim);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Stopping here ends the endless rotation when the dialog leaves its host.
    this.stopLightAnimation();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Window settings apply only when the dialog and its window exist, and they are applied again
    // on every start.
    if (this.getDialog() != null && this.getDialog().getWindow() != null) {
      // Taps outside the dialog and the back key both dismiss it.
      this.getDialog().setCanceledOnTouchOutside(true);
      this.getDialog().setCancelable(true);
      Window window = this.getDialog().getWindow();
      window.setGravity(Gravity.CENTER);
      window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
      // A transparent window background, so only the layout's own background shows.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams attributes = window.getAttributes();
      // Dims whatever is behind the dialog to half strength.
      attributes.dimAmount = 0.5F;
      window.setAttributes(attributes);
      // Full width, with height fitted to the content, centred by the gravity set above.
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
