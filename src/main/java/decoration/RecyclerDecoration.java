package decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers for a list: a band with the section's text above each row that starts a
 * section. When sticky, the header of the section at the top stays pinned until the next header
 * pushes it up.
 */
public class RecyclerDecoration extends RecyclerView.ItemDecoration {
    private static final int HEADER_COLOR = Color.parseColor("#F2F2F2");
    private static final int TEXT_COLOR = Color.parseColor("#808080");
    private static final float TEXT_SIZE_SP = 14f;
    private static final float PADDING_DP = 16f;

    private final int headerHeightDp;
    private final boolean sticky;
    private final StickyHeaderCallback callback;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Tells which rows start a section and what their header says.
     */
    public interface StickyHeaderCallback {
        boolean isHeaderPosition(int position);

        CharSequence getHeaderText(int position);
    }

    public RecyclerDecoration(int headerHeightDp, boolean sticky, StickyHeaderCallback callback) {
        this.headerHeightDp = headerHeightDp;
        this.sticky = sticky;
        this.callback = callback;
        backgroundPaint.setColor(HEADER_COLOR);
        textPaint.setColor(TEXT_COLOR);
    }

    private int headerHeight(View view) {
        return Math.round(headerHeightDp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && callback.isHeaderPosition(position)) {
            outRect.top = headerHeight(view);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        if (count == 0) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TEXT_SIZE_SP * parent.getResources().getDisplayMetrics().scaledDensity);
        float padding = PADDING_DP * density;
        int height = headerHeight(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !callback.isHeaderPosition(position)) {
                continue;
            }
            int bottom = child.getTop();
            drawHeader(canvas, callback.getHeaderText(position), left, bottom - height, right, bottom, padding);
        }

        if (sticky) {
            View first = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(first);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int section = position;
            while (section > 0 && !callback.isHeaderPosition(section)) {
                section--;
            }
            if (!callback.isHeaderPosition(section)) {
                return;
            }
            int bottom = height;
            // The next section's header pushes the pinned one up as it arrives.
            if (count > 1) {
                View second = parent.getChildAt(1);
                int next = parent.getChildAdapterPosition(second);
                if (next != RecyclerView.NO_POSITION && callback.isHeaderPosition(next)) {
                    bottom = Math.min(bottom, second.getTop() - height);
                }
            }
            drawHeader(canvas, callback.getHeaderText(section), left, bottom - height, right, bottom, padding);
        }
    }

    private void drawHeader(Canvas canvas, CharSequence text, int left, int top, int right, int bottom,
                            float padding) {
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        if (text == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, 0, text.length(), left + padding, baseline, textPaint);
    }
}
