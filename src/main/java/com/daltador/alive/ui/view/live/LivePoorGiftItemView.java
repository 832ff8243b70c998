/*
 * Shows one gift message as a row that slides in from the side, then plays a scale pop and a
 * rolling count, and fades out after a delay. bindData is the entry point: it fills the sender,
 * gift and receiver views, picks the styling from the sender's role id, and stores the message as
 * the view tag. It then starts the slide-in, or goes straight to the count animation when a count
 * or fade was already running. The slide-in's end calls startComboAnim, the pop's end starts the
 * fade, and the fade's end clears the tag and hides the view, which is what marks the item free to
 * its parent.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.view.live.anim.BoomAnimType2View;
import com.daltador.alive.ui.view.live.anim.BoomAnimView;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import events.TextOptions;

public class LivePoorGiftItemView extends FrameLayout {

    /*-------------------------------------------------
     *                      Params
     * -------------------------------------------------
     */
    private BoomAnimType2View poorBgAnim;
    private BoomAnimView boomView;
    private ImageView giftIcon;
    private AvatarFrameView avatarFrame;
    private SpecialNicknameView nicknameView;
    private TextView giftText;
    private ImageView giftAnim;
    private ImageView giftAnim2;
    private ImageNumberView rollNumber;
    private ImageNumberView rollNumberVip;
    private ImageView giftAnimVip4;
    private ImageView giftAnimVip5;
    private ImageView tagIcon;

    /**
     * The message being animated; startComboAnim reads its combo count and gift number once the
     * slide-in ends.
     */
    private ChatRoomData currentData;

    private View numberView;
    /**
     * Slide-in set; the end listener of its translation starts the count animation.
     */
    private AnimatorSet showAnimSet;
    /**
     * Count pop set; bindData swaps its listener on every bind so the end step uses the newest
     * message's counts.
     */
    private AnimatorSet comboAnimSet;
    /**
     * Alpha fade whose end listener hides the row and clears its tag.
     */
    private ObjectAnimator fadeAnimator;

    /**
     * Set by setOnReward and cleared by resetAnimations.
     */
    private boolean rewarded;
    /**
     * Cleared on each bind; setOnReward starts the fade only while this is true and the reward
     * flag has just been cleared.
     */
    private boolean hasPendingFade;
    private ImageView numX;
    private ImageView numXVip;
    private ImageView giftGlow;
    private ImageView toLabelIcon;
    /**
     * True when the sender's role id is 5; decides whether count calls drive the VIP number view
     * or the plain one.
     */
    private boolean isVip;

    // Hides the item and clears its data once it has faded out
    private Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        // Clearing the tag also stops the parent's combo match and makes the next bind treat the
        // sender as new, reloading name and avatar.
        public void onAnimationEnd(Animator animation) {
            setTag(null);
            setVisibility(View.INVISIBLE);
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationStart(Animator animation) {
        }

        public void onAnimationRepeat(Animator animation) {
        }
    };

    public LivePoorGiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePoorGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnimators();
        // Items start invisible, which the parent treats as a free slot.
        setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_poor_gift_anim, this);
        poorBgAnim = this.findViewById(R.id.poorbganim);
        boomView = this.findViewById(R.id.boomView);
        giftIcon = this.findViewById(R.id.iv_live_gift);
        avatarFrame = this.findViewById(R.id.avatarFrameView);
        avatarFrame.setEmptyScale(0.8f);
        avatarFrame.setBorderColor(getResources().getColor(R.color.white_smoke));
        nicknameView = this.findViewById(R.id.tv_user_name);
        giftText = this.findViewById(R.id.tv_gift_text);
        giftText.setSelected(true);
        giftAnim = this.findViewById(R.id.ivGiftAnim);
        giftAnim2 = this.findViewById(R.id.ivGiftAnim2);
        giftAnimVip4 = this.findViewById(R.id.ivGiftAnimVip4);
        giftAnimVip5 = this.findViewById(R.id.ivGiftAnimVip5);
        numX = this.findViewById(R.id.ivNumX);
        numXVip = this.findViewById(R.id.ivNumXVip);
        numberView = this.findViewById(R.id.viewNumber);
        rollNumber = this.findViewById(R.id.viewRollNumber);
        rollNumberVip = this.findViewById(R.id.viewRollNumberVip);
        rollNumberVip.setNumberStr("ic_live_gift_poor_vip_");
        rollNumberVip.setVisibility(GONE);
        giftGlow = this.findViewById(R.id.ivGiftG);
        tagIcon = this.findViewById(R.id.ivTag);
        toLabelIcon = this.findViewById(R.id.ivGiftToLabel);

        avatarFrame.setOnClickListener(this::onAvatarClick);
    }

    /**
     * Posts a TextOptions event with the sender uid as a string and the sender's mysterious flag,
     * false when the sender has no settings; nothing happens once the fade has cleared the tag.
     */
    private void onAvatarClick(View view) {
        if (getTag() != null) {
            ChatRoomData tagData = (ChatRoomData) this.getTag();
            boolean isMysterious = false;
            if (((ChatRoomData) this.getTag()).getSend().getSetting() != null) {
                isMysterious = tagData.getSend().getSetting().isIs_mysterious();
            }

            EventBus.getDefault()
                    .post(
                            new TextOptions(String.valueOf(((ChatRoomData) this.getTag()).getSend().getUid()), isMysterious));
        }
    }

    /**
     * Reads the layout direction from the application context's configuration, not from this view.
     */
    public boolean isRtl(){
        return ContextHelper.getAppContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
    /**
     * Goes to the VIP or plain number view, matching the one bindData made visible for the
     * sender's role.
     */
    private void rollNumberTo(int number) {
        if (isVip) {
            rollNumberVip.animateToNumber(number);
        } else {
            rollNumber.animateToNumber(number);
        }

    }

    /**
     * Example: a combo count of 10 with a gift number of 1 sets the display to 9 and plays the
     * pop, whose listener then rolls it to 10 with a burst. With a combo count not above the gift
     * number, the display rolls from 0 to the gift number, the burst plays and the fade starts at
     * once.
     */
    private void startComboAnim() {
        // With nothing bound, the slide-in ends without showing a count.
        if (currentData == null) {
            return;
        }

        int comboNumber = currentData.getGift().getCombo_number();
        int number = currentData.getGift().getNumber();
        // The slide-in's start hides the number view, so it is shown again here.
        if (numberView.getVisibility() != View.VISIBLE) {
            numberView.setVisibility(View.VISIBLE);
        }

        if (comboNumber > number) {
            setCurrentNumber(comboNumber - number);
            // The delay is cleared so the pop follows the slide-in immediately.
            comboAnimSet.setStartDelay(0L);
            comboAnimSet.start();
        } else {
            setCurrentNumber(0);
            rollNumberTo(number);
            boomView.start();
            fadeAnimator.start();
        }

    }

    private void setCurrentNumber(int number) {
        if (isVip) {
            rollNumberVip.setNumber(number);
        } else {
            rollNumber.setNumber(number);
        }

    }

    /**
     * Converts density-independent pixels with the display metrics, truncating toward zero.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getContext().getResources().getDisplayMetrics());
    }

    public void initAnimators() {
        // Starts 180 dp off to the left, or to the right in right-to-left layouts, and slides to
        // 0. The direction is fixed when the constructor builds the animators.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(this, "translationX",
                isRtl() ? dpToPx(180) : -dpToPx(180),0f);
        // The slide takes 200 ms and accelerates toward its end.
        translateAnim.setDuration(200L);
        translateAnim.setInterpolator(new AccelerateInterpolator());
        translateAnim.addListener(new Animator.AnimatorListener() {
            public void onAnimationEnd(Animator animation) {
                giftIcon.setVisibility(View.VISIBLE);
                if (poorBgAnim != null) {
                    poorBgAnim.start();
                }

                startComboAnim();
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
                // The icon and count stay hidden while the row slides, and any offset left on the
                // icon is reset.
                numberView.setVisibility(View.INVISIBLE);
                giftIcon.setVisibility(View.INVISIBLE);
                giftIcon.setTranslationX(0.0F);
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        showAnimSet = new AnimatorSet();
        showAnimSet.playTogether(translateAnim);
        // The count pop scales the number view from 2.5x down to 1x, both axes together, over 120
        // ms.
        ObjectAnimator numAnimX = ObjectAnimator.ofFloat(numberView, "scaleX", 2.5F, 1.0F);
        ObjectAnimator numAnimY = ObjectAnimator.ofFloat(numberView, "scaleY", 2.5F, 1.0F);
        comboAnimSet = new AnimatorSet();
        comboAnimSet.setDuration(120L);
        comboAnimSet.playTogether(numAnimX, numAnimY);
        comboAnimSet.setInterpolator(new LinearInterpolator());
        // The fade runs for 400 ms after a 2700 ms delay, so the row stays fully opaque for 2.7 s
        // after the fade is started.
        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
        fadeAnimator.setDuration(400L);
        fadeAnimator.setStartDelay(2700L);
        fadeAnimator.addListener(animListener);
    }

    /**
     * The slide-in is ended first because its end listener can start the pop or the fade, and the
     * next two calls then end those too. The item is then hidden and its reward flag cleared.
     */
    public void resetAnimations() {
        showAnimSet.end();
        comboAnimSet.end();
        fadeAnimator.end();
        rewarded = false;
        setVisibility(View.INVISIBLE);
    }

    /**
     * Returns false without touching any view when the gift number is zero or less; otherwise it
     * binds, starts the animation and returns true.
     */
    public boolean bindData(final ChatRoomData data) {
        currentData = data;
        if (data.getGift().getNumber() > 0) {
            ChatRoomData previousData = null;

            try {
                // The tag holds the previously bound message, or null when the item was free or
                // has faded out.
                previousData = (ChatRoomData) this.getTag();
            } catch (Exception ex) {
            }

            // isVip is refreshed for each message before any count call, so counts go to the
            // number view that matches this sender's role.
            isVip = data.getSend().getRole_id() == 5;

            boolean isMysterious = false;
            // Sender views are refilled only when the sender uid differs from the previous
            // message, so repeated gifts from one sender do not reload the avatar.
            if (previousData == null || previousData.getSend().getUid() != data.getSend().getUid()) {
                this.tagIcon.setVisibility(INVISIBLE);
                if (data.getSend().getSetting() != null && data.getSend().getSetting().isIs_mysterious()) {
                    // A mysterious sender gets a placeholder name, using the self variant when
                    // that sender is the logged-in user.
                    if (String.valueOf(data.getSend().getUid()).equals(IMHelp.getInstance().getLoginUser())) {
                        this.nicknameView.setText(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        this.nicknameView.setText(ContextHelper.getString(R.string.mysterious));
                    }

                    isMysterious = true;
                } else {
                    this.nicknameView.setText(data.getSend().getNickname());
                    this.nicknameView.setSpecialName(data.getSend().isIs_exclusive_nickname());
                }

                this.avatarFrame.loadAvatarWithFrame(data.getSend().getAvatar(), data.getSend().getUser_frame(), isMysterious);
            }

            // The gift image loads on every bind, with Glide caching both the source data and the
            // decoded result on disk.
            Glide.with(this.getContext()).load(data.getGift().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.giftIcon);
            // Role styling is reapplied only when the role id changed from the previous message.
            // Roles 4 and 5 each get their own animation and the glow, role 5 also switches to the
            // VIP count views, and any other role gets the plain animation with no glow.
            if (previousData == null || previousData.getSend().getRole_id() != data.getSend().getRole_id()) {
                if (data.getSend().getRole_id() == 4) {
                    this.giftAnim.setVisibility(View.GONE);
                    this.giftAnim2.setVisibility(View.GONE);
                    this.giftAnimVip4.setVisibility(View.VISIBLE);
                    this.giftAnimVip5.setVisibility(View.GONE);
                    this.giftGlow.setVisibility(View.VISIBLE);
                    this.numX.setVisibility(View.VISIBLE);
                    this.rollNumber.setVisibility(View.VISIBLE);
                    this.numXVip.setVisibility(View.GONE);
                    this.rollNumberVip.setVisibility(View.GONE);
                } else if (data.getSend().getRole_id() == 5) {
                    this.giftAnim.setVisibility(View.GONE);
                    this.giftAnim2.setVisibility(View.GONE);
                    this.giftAnimVip4.setVisibility(View.GONE);
                    this.giftAnimVip5.setVisibility(View.VISIBLE);
                    this.giftGlow.setVisibility(View.VISIBLE);
                    this.numX.setVisibility(View.GONE);
                    this.rollNumber.setVisibility(View.GONE);
                    this.numXVip.setVisibility(View.VISIBLE);
                    this.rollNumberVip.setVisibility(View.VISIBLE);
                } else {
                    this.giftAnim.setVisibility(View.VISIBLE);
                    this.giftAnim2.setVisibility(View.GONE);
                    this.giftAnimVip4.setVisibility(View.GONE);
                    this.giftAnimVip5.setVisibility(View.GONE);
                    this.giftGlow.setVisibility(View.INVISIBLE);
                    this.numX.setVisibility(View.VISIBLE);
                    this.rollNumber.setVisibility(View.VISIBLE);
                    this.numXVip.setVisibility(View.GONE);
                    this.rollNumberVip.setVisibility(View.GONE);
                }
            }

            // For other roles, a reward multiple above zero swaps the plain animation for the
            // second one. This check runs on every bind, even when the role styling above was
            // skipped.
            if (data.getSend().getRole_id() != 4 && data.getSend().getRole_id() != 5) {
                if (data.getGift().getReward_total() != null && data.getGift().getReward_total().getMultiple() > 0) {
                    this.giftAnim.setVisibility(View.GONE);
                    this.giftAnim2.setVisibility(View.VISIBLE);
                } else {
                    this.giftAnim.setVisibility(View.VISIBLE);
                    this.giftAnim2.setVisibility(View.GONE);
                }
            }


            // The label icon follows the microphone helper's recording or raised state only at
            // bind time.
            if (HPMicStatusHelper.getInstance().isRecording()||HPMicStatusHelper.getInstance().isRaised()) {
                if (toLabelIcon.getVisibility() != VISIBLE) {
                    toLabelIcon.setVisibility(VISIBLE);
                }
            } else {
                if (toLabelIcon.getVisibility() != GONE) {
                    toLabelIcon.setVisibility(View.GONE);
                }

            }


            // Message type 45 shows the merged receiver names, or the send-to-all text when none
            // are given. Other types show the receiver nickname and skip setText when it already
            // matches.
            if(data.getType()==45){
                if(data.getUserNameMerge()!=null&&!data.getUserNameMerge().isEmpty()){
                    this.giftText.setText(data.getUserNameMerge());

                }else {
                    this.giftText.setText(ContextHelper.getString(R.string.send_to_all));
                }



            }else{
                if (!TextUtils.isEmpty(this.giftText.getText()) && data.getReceive().getNickname().equals(this.giftText.getText().toString())) {
                } else {
                    this.giftText.setText(data.getReceive().getNickname());
                }
            }


            if (this.getVisibility() != View.VISIBLE) {
                this.setVisibility(View.VISIBLE);
            }

            // The tag is set before the animations start so a later combo dispatch in the parent
            // can match against this message.
            this.setTag(data);
            this.hasPendingFade = false;
            // Play the slide-in only when no combo or fade animation is running
            boolean shouldSlideIn = !this.comboAnimSet.isStarted() && !this.fadeAnimator.isStarted();
            // Combo gifts show the icon at once; non-combo gifts drop the old pop listeners, which
            // are replaced below in either case.
            if (data.getGift().isIs_combo()) {
                this.giftIcon.setVisibility(View.VISIBLE);
            } else {
                this.comboAnimSet.removeAllListeners();
            }


            // The fade listener is detached while the fade is ended, so ending it does not hide
            // the row or clear the tag just set. It is then reattached, and alpha is restored to
            // full in case the fade was cut off partway.
            this.fadeAnimator.removeListener(this.animListener);
            this.fadeAnimator.end();
            this.fadeAnimator.addListener(this.animListener);
            this.setAlpha(1.0F);
            // The pop's listener is swapped the same way, so ending a running pop does not start
            // the fade early; the new listener captures this message's counts.
            this.comboAnimSet.removeAllListeners();
            this.comboAnimSet.end();
            this.comboAnimSet.addListener(new Animator.AnimatorListener() {
                // After the pop, the fade starts, and a combo count above the gift number rolls
                // the display up to the combo count with a burst.
                public void onAnimationEnd(Animator animation) {
                    fadeAnimator.start();
                    int comboNumber = data.getGift().getCombo_number();
                    if (comboNumber > data.getGift().getNumber()) {
                        rollNumberTo(comboNumber);
                        boomView.start();
                    }

                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            });
            // shouldSlideIn was taken before the animators were ended above, so a row that was
            // mid-count or mid-fade restarts only the count with the new numbers instead of
            // sliding in again.
            if (shouldSlideIn) {
                this.showAnimSet.start();
            } else {
                this.startComboAnim();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the reward flag set through the parent's slot call; clearing it starts the fade only
     * when a fade is pending.
     */
    public void setOnReward(boolean onReward) {
        this.rewarded = onReward;
        if (!this.rewarded && this.hasPendingFade) {
            this.fadeAnimator.start();
        }
    }



    @Override
    public void setVisibility(int visibility) {

        super.setVisibility(visibility);
    }
}
