/*
 * Vertical picker built on ScrollView: each item becomes a TextView in one LinearLayout, with
 * offset blank rows added at both ends so the first and last real items can reach the middle row.
 * The first row created fixes itemHeight, and both the container and this view are sized to
 * visibleItemCount rows. On touch-up, scrollerTask polls the scroll position every 50 ms until it
 * stops, then snaps to the nearest row and stores currentPosition as an index into the padded
 * list. Scroll changes restyle the row nearest the middle, and the background draws two lines
 * around it. setOffset must come before setItems.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public static abstract class OnWheelViewListener {

    }

    private Context context;
    private LinearLayout itemContainer;

    /**
     * Padded list: offset blanks, then the real items, then offset blanks.
     */
    private List items;
    private Runnable scrollerTask;

    private int visibleItemCount = 5;
    /**
     * Index into the padded items list; the real index is currentPosition - offset.
     */
    private int currentPosition = 1;

    /**
     * Stays 0 until the first row is measured; the snap and styling code divide by it.
     */
    private int itemHeight = 0;
    private int[] selectionBounds;

    private Paint linePaint;

    private int scrollDirection = -1;
    private static final int SCROLL_DIRECTION_UP = 0;
    private static final int SCROLL_DIRECTION_DOWN = 1;

    /**
     * Polling interval in ms for detecting that scrolling has stopped.
     */
    private int scrollDelay = 50;
    private int scrollStartY;

    private int offset = 2;

    private int viewHeight;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void populateItems() {
        // An offset of 2 gives 5 visible rows: two above, the middle row and two below.
        visibleItemCount = offset * 2 + 1;

        itemContainer.removeAllViews();
        for (Object item : items) {
            itemContainer.addView(createItemView((String) item));
        }
        // Styles for scroll position 0, so the first real item, at index offset, starts
        // highlighted.
        updateItemStyles(0);
    }

    private TextView createItemView(String item) {
        TextView itemView = new TextView(context);
        itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemView.setSingleLine(true);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        itemView.setText(item);
        itemView.setGravity(Gravity.CENTER);
        int padding = dpToPx(8F);
        itemView.setPadding(padding, padding, padding, padding);
        // Only the first row ever measured sets itemHeight, and a later setItems keeps that
        // height.
        if (itemHeight == 0) {
            itemHeight = measureItemHeight(itemView);
            itemContainer.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    itemHeight * visibleItemCount));
            // The parent must be a LinearLayout, since its layout params are cast; only the height
            // changes, to itemHeight times visibleItemCount.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
            this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * visibleItemCount));
        }
        return itemView;
    }

    private int dpToPx(float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel: 1 dp at density 2.625 is 2.625, plus 0.5 gives
        // 3.125, which is cast to 3.
        return (int) (dp * metrics.density + 0.5f);
    }

    private int measureItemHeight(View itemView) {
        itemView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return itemView.getMeasuredHeight();
    }

    private void init(Context context) {
        this.context = context;

        setVerticalScrollBarEnabled(false);

        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        this.addView(itemContainer);

        // Once scrolling has stopped, snap to the nearest item
        scrollerTask = new Runnable() {

            public void run() {
                final int newCheck = getScrollY();
                // No change since the last tick means the scroll has stopped.
                if (scrollStartY - newCheck == 0) {
                    // Example with itemHeight 60: scrollY 130 gives remainder 10 and divided 2, so
                    // it snaps back to 120 and currentPosition is 4, real index 2; scrollY 170
                    // gives remainder 50, above 30, so it snaps on to 180 and currentPosition is
                    // 5.
                    final int remainder = scrollStartY % itemHeight;
                    final int divided = scrollStartY / itemHeight;
                    if (remainder == 0) {
                        currentPosition = divided + offset;
                        onScrollFinished();
                    } else {
                        if (remainder > itemHeight / 2) {
                            // The snap is posted, so the smooth scroll starts on a later pass of
                            // the message queue.
                            WheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    WheelView.this.smoothScrollTo(0, scrollStartY - remainder + itemHeight);
                                    currentPosition = divided + offset + 1;
                                    onScrollFinished();
                                }
                            });
                        } else {
                            WheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    WheelView.this.smoothScrollTo(0, scrollStartY - remainder);
                                    currentPosition = divided + offset;
                                    onScrollFinished();
                                }
                            });
                        }
                    }
                } else {
                    // Still moving: record the new position and check again after scrollDelay.
                    scrollStartY = getScrollY();
                    WheelView.this.postDelayed(scrollerTask, scrollDelay);
                }
            }
        };
    }

    public void startScrollCheck() {
        scrollStartY = getScrollY();
        WheelView.this.postDelayed(scrollerTask, scrollDelay);
    }

    @Override
    public void fling(int velocityY) {
        // Passing a third of the velocity keeps flings short.
        super.fling(velocityY / 3);
    }

    public void setSelection(int position) {
        // position is a real-item index; currentPosition is set at once, while the scroll is
        // posted to run later.
        currentPosition = offset + position;
        post(() -> scrollToPosition(position));
    }

    private void scrollToPosition(int position) {
        // Because of the leading blanks, real item p sits in the middle row at scrollY p times
        // itemHeight: with offset 2 and p 0, scroll 0 shows two blanks and then item 0.
        smoothScrollTo(0, position * itemHeight);
    }

    public int getSelectedIndex() {
        return currentPosition - offset;
    }

    public String getSelection() {
        // Reads the padded list, so the result is either a real item or a blank when the index
        // points into the padding.
        if (currentPosition >= 0 && currentPosition < items.size()) {
            return (String) items.get(currentPosition);
        } else {
            return "";
        }
    }

    public void setItems(List<String> list) {
        if (null == items) {
            items = new ArrayList();
        }
        items.clear();
        // Offset blanks are added at each end; when there is at least one row, the first
        // createItemView sets itemHeight before updateItemStyles divides by it.
        items.addAll(list);

        // Each pass adds one blank at the front and one at the end.
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }

        populateItems();
    }

    public com.daltador.alive.ui.view.live.WheelView.OnWheelViewListener getOnWheelViewListener() {
        return null;
    }

    public void setOnWheelViewListener(com.daltador.alive.ui.view.live.WheelView.OnWheelViewListener onWheelViewListener) {

    }

    public void setOffset(int offset) {
        // Read by setItems and by the snap math, and cached in selectionBounds at first draw, so
        // set it before setItems.
        this.offset = offset;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Restyles on every scroll step, so the highlight follows the finger before any snap.
        updateItemStyles(t);
        if (t > oldt) {
            scrollDirection = SCROLL_DIRECTION_DOWN;
        } else {
            scrollDirection = SCROLL_DIRECTION_UP;
        }
    }

    private void updateItemStyles(int y) {
        // Same rounding as the snap: when a row is more than half scrolled past, the highlight
        // moves to the next one.
        int remainder = y % itemHeight;
        int divided = y / itemHeight;
        int currentItemIndex = divided + offset;

        if (remainder == 0) {
            currentItemIndex = divided + offset;
        } else {
            if (remainder > itemHeight / 2) {
                currentItemIndex = divided + offset + 1;
            }
        }

        int childCount = itemContainer.getChildCount();
        for (int i = 0; i < items.size(); i++) {
            TextView itemView = (TextView) itemContainer.getChildAt(i);
            // Stops at the first missing child, which happens when items holds more entries than
            // there are views.
            if (null == itemView) {
                return;
            }

            Paint p = itemView.getPaint();
            if (currentItemIndex == i) {
                // The first color and bold text mark the middle row; every other row gets the
                // second color without bold.
                itemView.setTextColor(Color.parseColor("#2c2c2c"));
                p.setFakeBoldText(true);
            } else {
                itemView.setTextColor(Color.parseColor("#bbbbbb"));
                p.setFakeBoldText(false);
            }
        }
    }

    private int[] computeSelectionBounds() {
        // Built once, so it keeps itemHeight and offset as they were at first draw: offset 2 and
        // itemHeight 60 give lines at 120 and 180.
        if (selectionBounds == null) {
            selectionBounds = new int[2];
            selectionBounds[0] = itemHeight * offset;
            selectionBounds[1] = itemHeight * (offset + 1);
        }
        return selectionBounds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewHeight holds the width here, which the background uses as the line length.
        viewHeight = w;
        // Rebuilds the line drawable with the new width.
        setBackground(null);
    }

    @Override
    public void setBackground(Drawable background) {
        // Before any size is known, the screen width serves as the line length.
        if (viewHeight == 0) {
            viewHeight = My.Device.getScreenWidth();
        }
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(ContextHelper.getColor(R.color.lrp_gray61));
            linePaint.setStrokeWidth(dpToPx(1F));
        }

        // Whatever drawable is passed in is replaced by one that draws the two selection lines.
        super.setBackground(new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                canvas.drawLine(0, computeSelectionBounds()[0], viewHeight, computeSelectionBounds()[0], linePaint);
                // bottom line
                canvas.drawLine(0, computeSelectionBounds()[1], viewHeight, computeSelectionBounds()[1], linePaint);
            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }

    private void onScrollFinished() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A fling can keep moving after the finger lifts; the polling waits until it settles.
            startScrollCheck();
        }
        return super.onTouchEvent(ev);
    }
}
