/*
 * Builds a fans-club badge: inflates one card layout into this LinearLayout and can scale it to a
 * fixed height read from XML attributes. The setters then fill in the info text, the level number
 * and a background and outline chosen by type. ensureCardView creates the card only once, and
 * every setter calls it first so the child views already exist.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.controls.ControlTextView;

public class LiveChatFansCardLayout extends LinearLayout {
    /**
     * Kept so ensureCardView can inflate the card layout.
     */
    private Context context;
    private ControlTextView levelText;
    private ControlTextView infoText;

    /**
     * Fixed size from XML, 0 when not given; scaling only happens when both width and height are
     * nonzero.
     */
    private float cardWidth;
    private float cardHeight;

    private View cardView;

    public LiveChatFansCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatFansCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LiveFansCardLayout);
            try {
                // Read as pixel layout dimensions, with 0 as the default.
                cardWidth = ta.getLayoutDimension(R.styleable.LiveFansCardLayout_cardWidth, 0);
                cardHeight = ta.getLayoutDimension(R.styleable.LiveFansCardLayout_cardHeight, 0);
            } finally {
                ta.recycle();
            }
        }
        // Called even without attributes so the card always exists once construction finishes.
        ensureCardView();
    }

    private void ensureCardView() {
        // Only the first call creates the card; later calls return at once.
        if (cardView != null) return;

        // 创建卡片视图
        cardView = LayoutInflater.from(context).inflate(R.layout.layout_chat_fans_card, this, false);
        levelText = cardView.findViewById(R.id.tvLevel);
        infoText = cardView.findViewById(R.id.tvInfo);
        if (cardWidth != 0 && cardHeight != 0) {
            // 如果有固定尺寸，则进行缩放
            cardView.post(new Runnable() {
                @Override
                public void run() {
                    // Scale is the wanted height relative to 28 dp: a cardHeight of 42 px at
                    // density 1 (28 dp = 28 px) gives 1.5.
                    float scale = cardHeight / My.Device.dpToPixels(28);
                    // Pivot at the left edge so the scaled card stays anchored to its start.
                    cardView.setPivotX(0);
                    cardView.setScaleX(scale);
                    cardView.setScaleY(scale);
                }
            });
        }
        addView(cardView);
    }

    public void setCardData(int fansLevel, int fansType, String vipGroup) {
        setInfo(vipGroup);
        setLevelType(fansType);
        setLevel(fansLevel);
    }

    public void setInfo(String text) {
        ensureCardView();
        if (text != null) {
            infoText.setText(text);
        }
    }

    public void setLevel(int level) {
        ensureCardView();
        // Levels below 1 are shown as 1, so 0 or -3 both display "1".
        if (level < 1) level = 1;
        levelText.setText(level + "");
    }

    public void setLevelType(int type) {
        ensureCardView();
        // Types 1 and 2 each get their own background and outline color; any other value,
        // including 0, gets the third. The outline width is 2 dp in every case.
        if (type == 1) {
            cardView.setBackgroundResource(R.drawable.fans_club_new_level_bg1);
            levelText.setOutline(0xff1a6ad6, My.Device.dpToPixelsInt(2.0F));
        } else if (type == 2) {
            cardView.setBackgroundResource(R.drawable.fans_club_new_level_bg2);
            levelText.setOutline(0xffd61ad5, My.Device.dpToPixelsInt(2.0F));
        } else {
            cardView.setBackgroundResource(R.drawable.fans_club_new_level_bg3);
            levelText.setOutline(0xffea6300, My.Device.dpToPixelsInt(2.0F));
        }
    }
}
