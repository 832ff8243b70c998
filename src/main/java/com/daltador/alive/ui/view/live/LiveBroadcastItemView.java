/*
 * Displays a gift broadcast banner and drives its four-stage animation. show fills the banner from
 * a ChatRoomData, then slides it in from the right. ContentScrollListener, WholeViewSlideListener
 * and SlideResetListener each start the next stage from the previous stage's end callback, using
 * the package-private accessors to keep scrollOffset and the animators on this view. The chain
 * ends by hiding the view, so visibility marks whether the banner is busy. cancelAnimations cuts
 * the chain short, and clicks post a TextOptions event with the sender uid held in the tag.
 */
package com.daltador.alive.ui.view.live;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import events.TextOptions;

public class LiveBroadcastItemView extends FrameLayout {

    private ImageView bgImage;
    private View actionView;
    private View containerView;
    private ImageView giftImage;
    private NoHorizontalScrollView scrollView;
    /**
     * Read and translated directly by the listener classes in this package.
     */
    protected LinearLayout contentLayout;
    private SpecialNicknameView nicknameView;
    private TextView winText;
    private TextView goldText;
    private TextView fromText;
    private ImageView winIcon;
    private LinearLayout giftNumLayout;
    private ImageView numberImage;
    private ImageView avatarImage;
    private boolean mysterious;
    /**
     * Width of the scroll viewport, set when the entry slide ends and used to work out how far the
     * content must scroll.
     */
    private int scrollOffset;
    private View multiContainer;
    /**
     * One animator per stage: entry slide, content scroll and exit slide; the last two are created
     * by the listeners through the setters.
     */
    private ObjectAnimator entryAnimator;
    private ObjectAnimator contentAnimator;
    private ObjectAnimator wholeViewAnimator;

    public LiveBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupClickListener();
        hideInitially();
    }

    // Accessors used by the animation listeners
    NoHorizontalScrollView getScrollView() {
        return scrollView;
    }

    int getScrollOffset() {
        return scrollOffset;
    }

    void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    ObjectAnimator getContentAnimator() {
        return contentAnimator;
    }

    void setContentAnimator(ObjectAnimator contentAnimator) {
        this.contentAnimator = contentAnimator;
    }

    ObjectAnimator getWholeViewAnimator() {
        return wholeViewAnimator;
    }

    void setWholeViewAnimator(ObjectAnimator wholeViewAnimator) {
        this.wholeViewAnimator = wholeViewAnimator;
    }

    private void hideInitially() {
        setVisibility(GONE);
    }


    private void setupClickListener() {
        actionView.setOnClickListener(view -> onItemClick(view));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast_item, this);
        bgImage = findViewById(R.id.ivBroadcastBg);
        actionView = findViewById(R.id.viewAction);
        containerView = findViewById(R.id.flContainer);
        multiContainer = findViewById(R.id.clMulti);
        giftNumLayout = findViewById(R.id.linear_gift_num);
        numberImage = findViewById(R.id.viewNumber);
        avatarImage = findViewById(R.id.ivAvatar);
        giftImage = findViewById(R.id.iv_live_gift);
        scrollView = findViewById(R.id.svContent);
        contentLayout = findViewById(R.id.llShowContent);
        nicknameView = findViewById(R.id.tv_user_name);
        winText = findViewById(R.id.tv_win);
        goldText = findViewById(R.id.tv_gold);
        fromText = findViewById(R.id.tv_from);
        winIcon = findViewById(R.id.iv_win);

    }

    private void onItemClick(View view) {
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), mysterious));
    }

    /**
     * Renders text centered in a width-by-height bitmap, drawing a solid shadow first and a
     * vertical gradient fill over it, with the size given in sp.
     */
    public Bitmap createTextBitmap(String text, int fontSize, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(ResourcesCompat.getFont(getContext(), com.daltador.alive.common.R.font.nunito_bold));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, Resources.getSystem().getDisplayMetrics()));
        paint.setFakeBoldText(true);

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getTextBounds measures the ink bounds, so y is a baseline that roughly centers them: for
        // a 210 by 105 bitmap and 60 by 45 bounds, x is 75 and y is 75.
        int x = (width - bounds.width()) / 2;
        int y = (height + bounds.height()) / 2;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        // draw offset shadow
        paint.setShader(null);
        paint.setColor(Color.parseColor("#EF6500"));
        // Drawn 2 px lower and before the gradient text, so only its lower edge stays visible
        // beneath it.
        canvas.drawText(text, x, y + 2, paint);

        // Draw gradient text
        paint.setShader(new LinearGradient(0, 0, 0, height, Color.parseColor("#FFFEC8"), Color.parseColor("#FFF33B"), Shader.TileMode.CLAMP));
        canvas.drawText(text, x, y, paint);

        return bitmap;
    }

    public void cancelAnimations() {
        if (contentAnimator != null) {
            // Listeners are removed before end(), because end() fires onAnimationEnd and would
            // otherwise start the next stage of the chain.
            contentAnimator.removeAllListeners();
            contentAnimator.end();
        }
        if (entryAnimator != null) {
            entryAnimator.removeAllListeners();
            entryAnimator.end();
        }
        if (wholeViewAnimator != null) {
            wholeViewAnimator.removeAllListeners();
            wholeViewAnimator.end();
        }
        // Hiding the view marks the banner free, so the next show call is accepted.
        setVisibility(GONE);
    }

    public boolean show(ChatRoomData bean) {
        // A visible banner is still animating; the call returns false and shows nothing.
        if (getVisibility() != View.VISIBLE) {
            mysterious = false;
            if (bean.getSend().getSetting() != null) {
                mysterious = bean.getSend().getSetting().isIs_mysterious();
            }
            Glide.with(getContext()).load(bean.getGift().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(giftImage);
            Glide.with(getContext()).load(bean.getSend().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarImage);
            // Type 28 uses the plain text layout: the multiplier block, nickname and win row are
            // hidden and a single formatted line is shown.
            if (bean.getType() == 28) {
                setTag(String.valueOf(bean.getSend().getUid()));
                multiContainer.setVisibility(View.GONE);
                nicknameView.setVisibility(View.GONE);
                winText.setVisibility(View.GONE);
                fromText.setVisibility(View.GONE);
                winIcon.setVisibility(View.GONE);

                // The receiver's nickname is used when present; otherwise the live's nickname
                // fills that place in the message.
                String reward = bean.getLive().getNickname();
                if (bean.getReceive() != null && bean.getReceive().getNickname() != null) {
                    reward = bean.getReceive().getNickname();
                }
                // Format arguments in order: sender nickname, receiver, gift name, gift count.
                goldText.setText(String.format(ContextHelper.getString(R.string.gift_broadcast_normal), bean.getSend().getNickname(), reward, bean.getGift().getName(), bean.getGift().getNumber()));
            } else {
                // Every other type shows the reward layout, so the views hidden by the branch
                // above are made visible again here.
                setTag(String.valueOf(bean.getSend().getUid()));
                multiContainer.setVisibility(View.VISIBLE);
                nicknameView.setVisibility(View.VISIBLE);
                winText.setVisibility(View.VISIBLE);
                fromText.setVisibility(View.VISIBLE);
                winIcon.setVisibility(View.VISIBLE);


                nicknameView.setText(bean.getSend().getNickname());
                nicknameView.setSpecialName(bean.getSend().isIs_exclusive_nickname());
                ChatRoomData.GiftBean.RewardTotalBean record = bean.getGift().getReward_total();
                goldText.setText("" + record.getGold());

                // The multiplier is drawn into a 70 by 35 dp bitmap with 22 sp text rather than
                // set on a TextView.
                Bitmap bitmap = createTextBitmap("" + record.getMultiple(), 22, My.Device.dpToPixelsInt(70.0F), My.Device.dpToPixelsInt(35.0F));
                numberImage.setImageBitmap(bitmap);
            }
            int width = My.Device.getScreenWidth();
            // The view is moved off-screen to the right before it becomes visible, so its first
            // frame does not appear at position 0.
            setTranslationX(width);
            entryAnimator = ObjectAnimator.ofFloat(this, "translationX", width, 0);
            entryAnimator.setDuration(300);
            entryAnimator.setInterpolator(new DecelerateInterpolator());
            // ContentScrollListener starts the content scroll when this 300 ms decelerating slide
            // ends.
            entryAnimator.addListener(new ContentScrollListener(this, width));
            entryAnimator.start();
            setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * true selects the second background drawable, false the first.
     */
    public void setBgType(boolean st) {
        if (st) {
            Glide.with(getContext()).load(R.drawable.ic_reward_broadcast_bg_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(bgImage);
        } else {
            Glide.with(getContext()).load(R.drawable.ic_reward_broadcast_bg_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(bgImage);
        }
    }

}
