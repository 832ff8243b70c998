/*
 * Shows one chat message as a danmu item that slides across the screen. bindData fills the
 * nickname, message spans, icons, medals and VIP badge from a ChatRoomData and measures the
 * content. It then runs a 12-second linear translationX animation from the right screen edge to
 * fully past the left. The view is visible only while that animation runs, and bindData refuses
 * data while it is visible, so its return value tells a caller whether this item was free. Each
 * animation frame recomputes placeholder, and reset ends the slide and hides the view.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.PowerConfig;

import app.chat.smiles.SmileSpanCreator;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class NobleDanmuItemView extends FrameLayout {

    private TextView messageText;
    private TextView nicknameText;
    private ImageView vipLevelView;
    private LiveLevelLayout levelLayout;
    private LiveIcoLayout icoLayout;
    private MedalIcoLayout medalLayout;
    private FrameLayout containerLayout;

    /**
     * Written by onSlideUpdate on every frame, cleared by reset, and settable from outside through
     * setPlaceholder.
     */
    private boolean placeholder;
    private ObjectAnimator slideAnimator;
    private int screenWidth;
    /**
     * A 180dp threshold in pixels that onSlideUpdate compares against the remaining gap.
     */
    public int maxWidth;
    private boolean mysterious;
    public NobleDanmuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NobleDanmuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupClick();
        initDimensions();
    }

    private void initDimensions() {
        screenWidth = My.Device.getScreenWidth();
        maxWidth = (int) My.Device.dpToPixels(180);
        // Hidden until a slide starts, because bindData treats visibility as its busy flag.
        setVisibility(GONE);
    }

    private void setupClick() {
        setOnClickListener(this::onItemClick);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_danmu_item, this);
        nicknameText = findViewById(R.id.tv_nickname);
        messageText = findViewById(R.id.tv_text);
        icoLayout = findViewById(R.id.viewIco);
        levelLayout = findViewById(R.id.ico_layout);
        containerLayout = findViewById(R.id.flContainer);
        vipLevelView = findViewById(R.id.ivVipLevel);
        medalLayout = findViewById(R.id.viewMedalIco);
    }

    private void onItemClick(View view) {
        // The tag is the sender uid string set in bindData. Before any bind, getTag() is null and
        // String.valueOf turns it into "null".
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), mysterious));
    }

    /**
     * Computes screenWidth − slideWidth − value and sets placeholder to true until that result
     * exceeds maxWidth. Example: screenWidth 1080, slideWidth 600, maxWidth 540. At the start
     * value = 1080 gives −600, so placeholder is true. Once value drops below −60 the result
     * exceeds 540, so placeholder is false.
     */
    private void onSlideUpdate(float maxTranslation, ValueAnimator animation) {
        Float floatValue = (Float) animation.getAnimatedValue();
        float windowWidth = screenWidth;
        float translationX = windowWidth - maxTranslation - floatValue;
        if (translationX > maxWidth) {
            placeholder = false;
        } else {
            placeholder = true;
        }
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void reset() {
        // end() jumps to the final value and fires onAnimationEnd, which also hides the view.
        // placeholder is cleared afterwards so the value left by the last frame update does not
        // remain.
        if (slideAnimator != null) {
            slideAnimator.end();
        }
        placeholder = false;
        setVisibility(GONE);
    }

    public boolean bindData(ChatRoomData content) {
        // A visible item is still sliding, so the new data is rejected.
        if (getVisibility() == VISIBLE) {
            return false;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content.getMsg().getBody());

        // Reset on every bind so a previous sender's flag does not reach the click event.
        mysterious = false;
        if (content.getSend().getSetting() != null
                ) {
            mysterious = content.getSend().getSetting().isIs_mysterious();
        }

        if (content.getMsg() != null && content.getMsg().getAt_list() != null &&
                !content.getMsg().getAt_list().isEmpty()) {
            // Each mentioned nickname is coloured only at its first occurrence in the body, and a
            // name that is not found (indexOf gives −1) is skipped. Example: body "hi Bob",
            // nickname "Bob" colours the range 3 to 6.
            for (ChatRoomData.AtBean atBean : content.getMsg().getAt_list()) {
                String.valueOf(atBean.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid());
                String nickName = atBean.getNickname();
                int requestLength = nickName.length();
                int oldLength = ssb.toString().indexOf(nickName);
                int newLength = requestLength + oldLength;
                if (oldLength >= 0) {
                    ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)),
                            oldLength, newLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Applied to the same builder after the mention colouring, so the text set below carries
        // both kinds of span.
        TextFormatter.applySpans(ssb, SmileSpanCreator.tagPattern, new SmileSpanCreator());

        messageText.setText(ssb);
        nicknameText.setText(content.getSend().getNickname());
        levelLayout.setVisibility(GONE);
        // 设置Ico
        icoLayout.setIcons(content.getSend().getIco_list());
        if (content.getSend() != null && content.getSend().getUser_medal_list_new() != null) {
            medalLayout.setMedals(content.getSend().getUser_medal_list_new());
        }
        // 设置VIP等级
        if (content.getSend().getRole_id() > 0) {
            // Only role ids above zero load the VIP title image from PowerConfig. The placeholder
            // drawable shows while it loads and if it fails.
            Glide.with(vipLevelView)
                    .load(PowerConfig.getInstance().getVipTitle(content.getSend().getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(vipLevelView);
            vipLevelView.setVisibility(VISIBLE);
        } else {
            vipLevelView.setVisibility(GONE);
        }

        // 设置tag用于点击事件
        setTag(String.valueOf(content.getSend().getUid()));

        // The header width is the nickname's measured text width, plus 45dp of fixed spacing in
        // either branch, plus the icon row width.
        float totalWidth;
        // 计算动画宽度
        if (content.getSend().isBeautiful() && (!content.getSend().getSetting().isIs_mysterious() || CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(content.getSend().getUid())))) {
            float beToolsLeft = nicknameText.getPaint().measureText(content.getSend().getNickname()) + My.Device.dpToPixels(38 + 7);
            float beTools = icoLayout.getTotalWidth(content.getSend().getIco_list());
            totalWidth = beToolsLeft + beTools;
        } else {
            float beToolsLeft = nicknameText.getPaint().measureText(content.getSend().getNickname()) + My.Device.dpToPixels(42 + 3);
            float beTools = icoLayout.getTotalWidth(content.getSend().getIco_list());
            totalWidth = beToolsLeft + beTools;
        }

        float messageWidth = messageText.getPaint().measureText(ssb.toString());
        // The slide distance is the wider of header and message, plus 120dp. Example: header
        // 300px, message 500px, 120dp = 360px gives slideWidth 860, so the slide ends at
        // translationX −860.
        float slideWidth = (totalWidth > messageWidth ? totalWidth : messageWidth) + My.Device.dpToPixels(120);

        // 开始滑动动画
        slideAnimator = ObjectAnimator.ofFloat(
                this,
                "translationX",
                screenWidth,
                -slideWidth
        );
        // The duration is fixed whatever the distance, and the interpolator is linear, so wider
        // items move more pixels per second.
        slideAnimator.setDuration(12000); // 滑动时间
        slideAnimator.setInterpolator(new LinearInterpolator());
        // slideWidth is passed in as onSlideUpdate's maxTranslation.
        slideAnimator.addUpdateListener(animation -> onSlideUpdate(slideWidth, animation));

        // Visibility follows the slide: it is shown on start and hidden on end, including when
        // reset calls end().
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        slideAnimator.start();
        return true;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }
}
