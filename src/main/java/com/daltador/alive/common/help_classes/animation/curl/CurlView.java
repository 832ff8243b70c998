package com.daltador.alive.common.help_classes.animation.curl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a page: the current page (index 0 of the provider) is folded away along the pointer's
 * x position, showing the next page (index 1) under it. Touches come from the user or, for the
 * page transitions, from handleTouchEvent.
 */
public class CurlView extends View {

    /** Gives the pages: their count and, per index, their textures. */
    public interface PageProvider {
        int getPageCount();

        void updatePage(CurlPage page, int width, int height, int index);
    }

    private final CurlRenderer renderer = new CurlRenderer();
    private final CurlPage currentPage = new CurlPage();
    private final CurlPage nextPage = new CurlPage();
    private final Rect rect = new Rect();
    private PageProvider pageProvider;
    private int animationTime = 300;
    private float foldX = -1;

    public CurlView(Context context) {
        super(context);
    }

    public void setPageProvider(PageProvider provider) {
        this.pageProvider = provider;
        updatePages();
    }

    public void setRenderListener(CurlRenderer.IRenderListener listener) {
        renderer.setRenderListener(listener);
    }

    /** How long (ms) the page takes to settle when the touch ends. */
    public void setAnimationTime(int time) {
        this.animationTime = time;
    }

    private void updatePages() {
        if (pageProvider == null || getWidth() == 0) return;
        int count = pageProvider.getPageCount();
        if (count > 0) pageProvider.updatePage(currentPage, getWidth(), getHeight(), 0);
        if (count > 1) pageProvider.updatePage(nextPage, getWidth(), getHeight(), 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePages();
    }

    public boolean handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                foldX = Math.max(0, Math.min(getWidth(), event.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                foldX = event.getX() < getWidth() / 2f ? 0 : getWidth();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouchEvent(event);
    }

    /** Ends the turn at once: the next page is shown whole. */
    public void finishAnimation() {
        foldX = 0;
        invalidate();
    }

    private static void drawSide(Canvas canvas, Bitmap texture, int color, Rect clip, Rect target) {
        canvas.save();
        canvas.clipRect(clip);
        if (texture != null) canvas.drawBitmap(texture, null, target, null);
        if (color != 0) canvas.drawColor(color);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        rect.set(0, 0, width, height);
        int fold = foldX < 0 ? width : (int) foldX;
        drawSide(canvas, nextPage.getFrontTexture(), nextPage.getFrontColor(), new Rect(fold, 0, width, height), rect);
        drawSide(canvas, currentPage.getFrontTexture(), currentPage.getFrontColor(), new Rect(0, 0, fold, height), rect);
        // The back of the folded part lies over the next page, mirrored at the fold.
        int backWidth = Math.min(width - fold, fold);
        if (backWidth > 0) {
            canvas.save();
            canvas.clipRect(fold, 0, fold + backWidth, height);
            canvas.scale(-1, 1, fold, 0);
            if (currentPage.getBackTexture() != null) canvas.drawBitmap(currentPage.getBackTexture(), null, rect, null);
            if (currentPage.getBackColor() != 0) canvas.drawColor(currentPage.getBackColor());
            canvas.restore();
        }
        renderer.onFrameDrawn();
    }
}
