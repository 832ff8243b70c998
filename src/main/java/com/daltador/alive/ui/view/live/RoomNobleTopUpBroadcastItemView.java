/*
 * Shows a short-lived noble top-up congratulation line with the sender's badge icons drawn inline
 * and a noble icon, then fades it out. showNobleTopUp builds the text with a "[url]" marker for
 * each badge icon and starts one Glide load per icon. Each load callback swaps its marker for an
 * ImageSpan in one shared SpannableStringBuilder. A sequence counter makes callbacks from an
 * earlier message do nothing. The view stays VISIBLE until the fade ends or cancelAnimation runs,
 * and new messages are refused in the meantime. Tapping the text posts the view's tag and the
 * mysterious flag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

import events.TextWithOption;

public class RoomNobleTopUpBroadcastItemView extends FrameLayout {

  private TextView textView;

  private ImageView nobleIcon;

  private int screenOffset;

  private boolean mysterious;

  private ObjectAnimator fadeAnimator;

  /**
   * Bumped for each accepted message; icon callbacks capture the value and ignore their result
   * once it has moved on.
   */
  private int messageSeq;

  public RoomNobleTopUpBroadcastItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomNobleTopUpBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
    initListener();
    initValues();
  }

  private void initValues(){
    screenOffset = My.Device.getScreenWidth();
    setVisibility(GONE);
  }

  private void initListener() {
    // Only the text line is clickable, not the icon or the rest of the view.
    textView.setOnClickListener(this::onViewClicked);
  }

  private void initView() {
    inflate(getContext(), R.layout.layout_noble_top_up_broadcast_item, this);
    textView = findViewById(R.id.tv_text);
    nobleIcon = findViewById(R.id.ivNoble);
  }

  private void onViewClicked(View view) {
    EventBus.getDefault().post(new TextWithOption(String.valueOf(getTag()), mysterious));
  }

  /**
   * end() jumps the fade to its final state, so its end listener hides the view and restores alpha
   * to 1. The explicit GONE also covers the case where no fade was ever created.
   */
  public void cancelAnimation() {
    if (fadeAnimator != null) {
      fadeAnimator.end();
    }
    setVisibility(GONE);
  }

  public boolean showNobleTopUp(ChatRoomData chatRoomData){
    // Visibility is the only busy check here; a message that arrives while one is showing is
    // rejected, not queued.
    if (this.getVisibility()!=VISIBLE) {
      final String message;
      if(chatRoomData.getSend().getIco_list().isEmpty()) {
        message = String.format(ContextHelper.getString(R.string.congrats_noble_top_up),
                chatRoomData.getSend().getNickname(),
                HPChatContextHelper.getInstance().getNobleName(chatRoomData.getSend().getNoble().getId(), chatRoomData.getSend().getNoble().getName()));
      }else{
        // Each icon url is written as "[url]" so it can later be replaced by its image
        StringBuilder stringBuilder = new StringBuilder();
        for(String ico: chatRoomData.getSend().getIco_list()){
          // For icons a and b and nickname N, this builds " [a]  [b] N", which is passed to the
          // template as one argument.
          stringBuilder.append(" ").append("[").append(ico).append("]").append(" ");
        }
        stringBuilder.append(chatRoomData.getSend().getNickname());

        message = String.format(ContextHelper.getString(R.string.congrats_noble_top_up),
                stringBuilder.toString(),
                HPChatContextHelper.getInstance().getNobleName(chatRoomData.getSend().getNoble().getId(), chatRoomData.getSend().getNoble().getName()));
      }

      mysterious = false;
      if (chatRoomData.getSend().getSetting() != null) {
        mysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
      }

      SpannableStringBuilder spannable = new SpannableStringBuilder(message);
      final int seq = ++messageSeq;
      // With icons, the text is first set by an icon callback, so until one arrives the TextView
      // keeps what it showed before.
      if (chatRoomData.getSend().getIco_list().isEmpty()) {
        textView.setText(spannable);
      }
      for(String ico:chatRoomData.getSend().getIco_list()) {
        Glide.with(this).asBitmap()
                .load(ico)
                .override((int)My.Device.dpToPixels(16),(int)My.Device.dpToPixels(16))
                .into(new BitmapTarget<Bitmap>(){
                  @Override
                  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // A result for an older message must not overwrite the current text.
                    if (seq != messageSeq) return;
                    // indexOf finds the first "[url]" and the first occurrence of the nickname in
                    // the message, so a repeated icon url always targets the first marker. The
                    // nickname colour is applied again on every callback.
                    spannable.setSpan(new ImageSpan(getContext(), resource), message.indexOf("[" + ico + "]"), message.indexOf("[" + ico + "]") + ("[" + ico + "]").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange35)), message.indexOf(chatRoomData.getSend().getNickname()), message.indexOf(chatRoomData.getSend().getNickname()) + chatRoomData.getSend().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannable);
                  }
                  @Override
                  public void onLoadCleared(Drawable placeholder) {
                  }
                  @Override
                  public void onLoadFailed(Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    // A failed icon keeps its "[url]" text, but the line is still shown.
                    if (seq == messageSeq) textView.setText(spannable);
                  }
                });
      }

      Glide.with(this)
              .load(chatRoomData.getSend().getNoble().getIco())
              .into(nobleIcon);

      // Fully opaque for 3000 ms, then fades to 0 over 200 ms, so it stays on screen for about 3.2
      // s.
      fadeAnimator = ObjectAnimator.ofFloat(this,"alpha",1f,0f);
      fadeAnimator.setStartDelay(3000);
      fadeAnimator.setDuration(200);
      fadeAnimator.setInterpolator(new LinearInterpolator());
      fadeAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          setVisibility(GONE);
          // Alpha is reset because the next message reuses this view and would otherwise start
          // invisible.
          setAlpha(1);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });

      // Made visible before start so the fade delay counts from when the line appears.
      setVisibility(VISIBLE);
      fadeAnimator.start();
      return true;
    }else{
      return false;
    }
  }
}
