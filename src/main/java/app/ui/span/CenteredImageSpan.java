/*
 * Android image span that centers its image vertically on the middle of the text's ascent and
 * descent. A bitmap-based span does this both when measuring and when drawing. A drawable-based
 * span centers only when drawing, using the drawable's bounds, and uses the default size.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
   private Bitmap bitmap;
   private int height;
   private int width;

   public CenteredImageSpan(Drawable drawable) {
      super(drawable);
   }

   /**
    * The cached width is what getSize reports for bitmap spans.
    */
   public CenteredImageSpan(Context context, Bitmap bitmap) {
      super(context, bitmap);
      this.bitmap = bitmap;
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
   }

   // draws the image vertically centered on the text line
   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      if (this.bitmap != null) {
         Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
         // Puts the bitmap's middle at the text's middle. Example: baseline 100, ascent -20,
         // descent 6 and a 20px bitmap give (6+200-20)/2 - 10 = 83.
         y = (metrics.descent + y + y + metrics.ascent) / 2 - this.bitmap.getHeight() / 2;
         canvas.save();
         canvas.translate(x, (float)y);
         canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, paint);
         canvas.restore();
      } else {
         Drawable drawable = this.getDrawable();
         Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
         // The drawable's bounds bottom serves as its height, so its bounds must already be set.
         y = (metrics.descent + y + y + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
         canvas.save();
         canvas.translate(x, (float)y);
         drawable.draw(canvas);
         canvas.restore();
      }

   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      if (this.bitmap != null) {
         if (fm != null) {
            int descent = paint.getFontMetricsInt().descent;
            int ascent = paint.getFontMetricsInt().ascent;
            // The start parameter is reused to hold half the bitmap height.
            start = this.bitmap.getHeight() / 2;
            // Line metrics are set symmetrically around the text's middle, so the line grows to
            // fit a bitmap taller than the font.
            fm.ascent = ascent + (descent - ascent) / 2 - start;
            fm.descent = ascent + (descent - ascent) / 2 + start;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
         }

         return this.width;
      } else {
         return super.getSize(paint, text, start, end, fm);
      }
   }
}
