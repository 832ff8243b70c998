/*
 * Shows a one-shot lucky-reward banner: an SVGA animation loaded from a URL with a caption whose
 * gold amount is recoloured. showLuckAnim works only while the layout is not visible. It makes the
 * layout visible at once, builds the caption, then starts an asynchronous decode. The decode
 * callback shows the children, and the player's finish callback hides all three views again.
 * reset() stops playback from outside and hides only the outer layout.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.StringUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LuckAnimLayout extends ConstraintLayout {

    private TextView textView;
    private SVGAImageView svgaImageView;
    private ForegroundColorSpan highlightSpan;

    public LuckAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_luck_anim, this);
        svgaImageView = findViewById(R.id.svgaView);
        svgaImageView.setFillMode(SVGAImageView.FillMode.Clear);
        textView = findViewById(R.id.tvText);
        ConstraintLayout.LayoutParams layoutParam = (LayoutParams) textView.getLayoutParams();
        // Integer maths runs left to right, so each step truncates: a 1080 px wide screen gives
        // 1080*354=382320, /512=746, *27=20142, /259=77 px.
        layoutParam.bottomMargin = My.Device.getScreenWidth() * 354 / 512 * 27 / 259;
    }

    public boolean showLuckAnim(ChatRoomData.GiftBean.RewardListBean model) {
        // Visibility is the busy flag: while a banner is on screen, a new one is refused with
        // false and the caller has to retry later.
        if (getVisibility() == VISIBLE) return false;
        try {
            setVisibility(VISIBLE);

            long gold = model.getGold();
            SpannableStringBuilder spannable = new SpannableStringBuilder(model.getText());
            // One span instance is created lazily and reused for every caption; setSpan on a fresh
            // builder attaches it again each time.
            if (highlightSpan == null) {
                highlightSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow16));
            }
            // If the formatted gold text is not in the caption, indexOf gives -1 and setSpan
            // throws; the catch below then hides everything and returns false.
            int startIndex = spannable.toString().indexOf(StringUtils.formatNumberSplitDotUnLimit(gold));
            spannable.setSpan(highlightSpan, startIndex, startIndex + StringUtils.formatNumberSplitDotUnLimit(gold).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);

            SVGAParser parser = new SVGAParser(getContext());
            // decodeFromURL works asynchronously, so the result arrives after this method has
            // already returned true. A malformed path throws MalformedURLException right here,
            // which is handled by the catch block.
            parser.decodeFromURL(new URL(model.getPath()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(svgaDrawable);
                    svgaImageView.startAnimation();
                    svgaImageView.setVisibility(VISIBLE);
                    textView.setVisibility(VISIBLE);
                }

                @Override
                public void onError() {
                    setVisibility(GONE);
                    svgaImageView.setVisibility(GONE);
                    textView.setVisibility(GONE);
                }
            });

            // The finish callback is what ends a normal run, returning the layout to GONE so the
            // next showLuckAnim call is accepted.
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onFinished() {
                    setVisibility(GONE);
                    svgaImageView.setVisibility(GONE);
                    textView.setVisibility(GONE);
                }

                @Override
                public void onRepeat() {

                }
            });
            // True means the banner was started, not that the animation loaded; a later decode
            // error still hides it through onError.
            return true;
        } catch (Exception e) {
            setVisibility(GONE);
            svgaImageView.setVisibility(GONE);
            textView.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Only the outer layout is hidden; the child views keep whatever visibility they had until the
     * next callback changes them.
     */
    public void reset() {
        svgaImageView.stopAnimation();
        setVisibility(GONE);
    }
}
