/*
 * Shows a sender card with level, nickname, user number, a badge chosen by session language, and
 * avatar. The constructor inflates the layout and binds the child views. bindData fills them from
 * a ChatRoomData and makes the card visible, while hide and dismiss both set it to GONE. Tapping
 * the avatar posts a TextOptions event with the sender's uid on the default EventBus.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.LanguageUtils;

import glidetargets.ImageViewTarget;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class LiangAnimTextLayout extends FrameLayout {

    private ImageView avatarView;
    private ImageView liangIconView;
    private TextView uidView;
    private TextView nicknameView;
    private TextView contentView;
    private LinearLayout bodyLayout;
    private LiveLevelLayout levelLayout;
    /**
     * Kept from the constructor for the Glide request in bindData.
     */
    private Context context;

    public LiangAnimTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Posts the sender's uid with the click flag, which bindData sets to true only for mysterious
     * senders.
     */
    private static void notifyUserClick(ChatRoomData item, boolean clickEnabled, View view) {
        EventBus.getDefault().post(new TextOptions(String.valueOf(item.getSend().getUid()), clickEnabled));
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setupClickListeners() {
    }

    public void setupAnimator() {
    }

    public void bindViews() {
        nicknameView = findViewById(R.id.tv_nickname);
        contentView = findViewById(R.id.tv_text);
        avatarView = findViewById(R.id.iv_avatar);
        levelLayout = findViewById(R.id.viewLevel);
        uidView = findViewById(R.id.tvUid);
        liangIconView = findViewById(R.id.ivLiang);
        bodyLayout = findViewById(R.id.linear_body);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public void bindData(final ChatRoomData event) {

        // Without a sender nothing is bound, and the card keeps its previous visibility.
        if (event.getSend() == null) {
            return;
        }

        boolean clickEnabled = false;
        setVisibility(VISIBLE);
        levelLayout.setGrade(event.getSend().getGrade());
        // Mysterious senders hide the user number and badge and set the click flag; a missing
        // setting counts as not mysterious.
        if (event.getSend().getSetting() != null && event.getSend().getSetting().isIs_mysterious()) {
            clickEnabled = true;
            uidView.setVisibility(GONE);
            liangIconView.setVisibility(GONE);
        } else {
            uidView.setVisibility(VISIBLE);
            liangIconView.setVisibility(VISIBLE);
        }
        nicknameView.setText(event.getSend().getNickname());
        // The number is set even when hidden, so the field always holds the latest sender's value.
        uidView.setText(String.valueOf(event.getSend().getUidx()));
        // Only a case-insensitive match of "zh-cn" selects the Chinese badge; any other language
        // uses the other badge.
        if (LanguageUtils.getSessionLanguage().equalsIgnoreCase("zh-cn")) {
            liangIconView.setImageResource(R.drawable.ic_liang_chinese);
        } else {
            liangIconView.setImageResource(R.drawable.ic_liang_other);
        }

        // The lambda needs an effectively final copy, because clickEnabled is reassigned above.
        boolean finalClickEnabled = clickEnabled;
        // Replaces the listener from any earlier bindData, so clicks report the latest sender.
        avatarView.setOnClickListener(v-> notifyUserClick(event, finalClickEnabled, v));

        RequestBuilder<Bitmap> options;
        // The placeholder shows while loading, and the same image replaces a failed load.
        options = Glide.with(context).asBitmap()
                .load(event.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure);
        options.into(new ImageViewTarget(avatarView));
    }

    public LiangAnimTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_liang_anim_text, this);
        // Views are bound right after inflation; bindData depends on these fields.
        bindViews();
        setupAnimator();
        setupClickListeners();
    }
}
