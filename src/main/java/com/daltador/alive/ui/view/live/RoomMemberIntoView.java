/*
 * Shows a one-line "member entered the room" banner with the sender's avatar, slides it across the
 * screen and reports taps on the event bus. showMemberEnter takes a new message only while the
 * view is idle. It fills in the text and avatar, then chains two translationX animators in an
 * AnimatorSet. The first animator makes the view visible when it starts, and the second hides it
 * when it ends, so visibility tracks a running banner. A tap posts a TextWithOption with the uid
 * tag and the mysterious flag that showMemberEnter stored.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import glidetargets.BitmapViewTarget;

import org.greenrobot.eventbus.EventBus;

import events.TextWithOption;

public class RoomMemberIntoView extends FrameLayout {

  private TextView textView;

  private ImageView avatarView;

  private boolean mysterious;

  private ForegroundColorSpan nicknameSpan;

  /**
   * Screen width in pixels, used as the off-screen start and end point of the slide.
   */
  private int slideOffset;

  /**
   * Kept between calls so showMemberEnter can tell whether the previous run has started and not
   * yet finished.
   */
  private AnimatorSet animatorSet;

  public RoomMemberIntoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomMemberIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
    initListener();
    initValues();
  }

  private void initValues() {
    slideOffset = My.Device.getScreenWidth();
    nicknameSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange35));
    // Visibility and the animator set form the busy flag: showMemberEnter only runs while the
    // view is not VISIBLE and no animation has started.
    setVisibility(GONE);
  }

  private void initListener() {
    setOnClickListener(this::onViewClicked);
  }

  private void initView() {
    inflate(getContext(), R.layout.layout_room_member_into, this);
    textView = findViewById(R.id.tv_text);
    avatarView = findViewById(R.id.iv_avatar);
  }

  /**
   * The tag is set only by showMemberEnter; before the first call getTag() is null and
   * String.valueOf turns it into "null".
   */
  private void onViewClicked(View view) {
    EventBus.getDefault().post(new TextWithOption(String.valueOf(getTag()), mysterious));
  }

  /**
   * Returns false and changes nothing while a banner is showing. The isStarted check covers the
   * gap between animatorSet.start() and animator1 making the view VISIBLE.
   */
  public boolean showMemberEnter(ChatRoomData chatRoomData){
    if(this.getVisibility()!=VISIBLE && (animatorSet == null || !animatorSet.isStarted())) {
      setTag(String.valueOf(chatRoomData.getSend().getUid()));
      mysterious = false;
      // A null setting leaves mysterious false, so every message resets the flag from the previous
      // sender.
      if (chatRoomData.getSend().getSetting() != null) {
        mysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
      }

      String nickname = chatRoomData.getSend().getNickname();
      String str = String.format(ContextHelper.getString(R.string.member_has_entered_room), nickname);
      SpannableStringBuilder builder = new SpannableStringBuilder(str);
      // The colour span covers characters 0 to nickname.length(), so it lands on the nickname only
      // when the format string begins with it. The one span instance is reused on each new
      // builder.
      builder.setSpan(nicknameSpan, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(builder);

      Glide.with(getContext()).asBitmap()
          .load(chatRoomData.getSend().getAvatar())
          .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
          .error(R.drawable.ic_head_portrait_placeholder_figure)
          .into(new BitmapViewTarget(avatarView));

      // Slide in from off screen, hold, then slide out the other way; mirrored for RTL layouts
      ObjectAnimator animator1 = ObjectAnimator.ofFloat(this, "translationX", My.Device.isRtl() ? -slideOffset : slideOffset, My.Device.isRtl() ? -My.Device.dpToPixels(20) : My.Device.dpToPixels(20));
      animator1.setDuration(300);
      animator1.setInterpolator(new AccelerateDecelerateInterpolator());
      animator1.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
          // The view stays hidden until the slide starts, so it never shows at its untranslated
          // layout position.
          setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });

      // For example, on a 1080 px LTR screen the view enters from 1080 and rests at +20dp, waits
      // 2000 ms, then leaves to -1080. A full run takes 300 + 2000 + 300 = 2600 ms.
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(this, "translationX", My.Device.isRtl() ? -My.Device.dpToPixels(20) : My.Device.dpToPixels(20), My.Device.isRtl() ? slideOffset : -slideOffset);
      animator2.setDuration(300);
      animator2.setStartDelay(2000);
      animator2.setInterpolator(new AccelerateInterpolator());
      animator2.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // Hiding here is what lets the next showMemberEnter call through.
          setVisibility(GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });

      animatorSet = new AnimatorSet();
      // Played in sequence, so animator2's 2000 ms start delay counts from the end of animator1.
      animatorSet.playSequentially(animator1, animator2);
      animatorSet.start();
      return true;
    }else{
      return false;
    }
  }
}
