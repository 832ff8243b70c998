/*
 * A fan-club level badge inflated from a layout and optionally scaled to a requested height. The
 * cardWidth and cardHeight attributes are read at construction. If both are non-zero, the card is
 * scaled after posting by cardHeight divided by 28dp, with the left edge held fixed. Every setter
 * first calls inflateCard, which inflates only once, so the setters work in any order. setCardData
 * applies info, then type, then level.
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

public class LiveFansCardLayout extends LinearLayout{

    private ControlTextView levelView;
    private ControlTextView infoView;
    private float cardWidth;
    private float cardHeight;
    private View cardView;
    /**
     * Kept so that inflation can happen later from the setters.
     */
    private Context context;

    public LiveFansCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFansCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        parseAttributes(context,attrs);
    }



    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveFansCardLayout);
            try {
                // getLayoutDimension returns pixels or the negative MATCH_PARENT/WRAP_CONTENT
                // constants, and 0 when the attribute is absent.
                cardWidth = typedArray.getLayoutDimension(R.styleable.LiveFansCardLayout_cardWidth, 0);
                cardHeight = typedArray.getLayoutDimension(R.styleable.LiveFansCardLayout_cardHeight, 0);
            } finally {
                typedArray.recycle();
            }
        }
        // Inflation runs even when attrs is null, so the child views exist once construction
        // finishes.
        inflateCard();
    }

    private void inflateCard() {
        // This guard keeps a single card no matter how many setters call it.
        if (cardView != null)
            return;
        // With attachToRoot false the card view itself is returned, and addView below attaches it.
        cardView = LayoutInflater.from(context).inflate(R.layout.layout_fans_card, this,false);
        levelView = cardView.findViewById(R.id.tvLevel);
        infoView = cardView.findViewById(R.id.tvInfo);

        // Only a non-zero check is made on cardWidth; the scale comes from the height alone.
        if (cardWidth != 0 && cardHeight != 0) {
            cardView.post(new Runnable() {
                @Override
                public void run() {
                    // Example: at density 3, 28dp is 84px, so a cardHeight of 84 gives scale 1 and
                    // 42 gives 0.5. The X pivot at 0 keeps the left edge in place, while the Y
                    // pivot stays at its default.
                    float scale = cardHeight / My.Device.dpToPixels(28);
                    cardView.setPivotX(0);
                    cardView.setScaleX(scale);
                    cardView.setScaleY(scale);
                }
            });
        }

        addView(cardView);
    }

    public void setCardData(int level, int type, String info) {
        setInfo(info);
        setLevelType(type);
        setLevel(level);
    }

    public void setInfo(String info) {
        inflateCard();
        // A null info leaves the previous text in place.
        if (info != null) {
            infoView.setText(info);
        }
    }

    public void setLevel(int level) {
        inflateCard();
        // Levels below 1 are shown as 1; for example, 0 becomes "1".
        if (level < 1)
            level = 1;
        levelView.setText(""+level);
    }

    public void setLevelType(int type) {
        inflateCard();
        // Types 1 and 2 each pick their own background and outline colour. Any other value,
        // including 0 or a negative, falls back to the third style. The outline is 2dp in every
        // case.
        if (type == 1) {
            cardView.setBackgroundResource(R.drawable.fans_club_level_bg1);
            levelView.setOutline(0xFF1A6AD6, My.Device.dpToPixelsInt(2));
        } else if (type == 2) {
            cardView.setBackgroundResource(R.drawable.fans_club_level_bg2);
            levelView.setOutline(0xFFD61AD5, My.Device.dpToPixelsInt(2));
        } else {
            cardView.setBackgroundResource(R.drawable.fans_club_level_bg3);
            levelView.setOutline(0xFFEA6300, My.Device.dpToPixelsInt(2));
        }
    }
}
