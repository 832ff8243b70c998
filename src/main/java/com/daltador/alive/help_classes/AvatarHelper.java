/*
 * Builds circular avatar bitmaps for one to four users and combines them into a single team image.
 * loadTeamAvatar does the work off the main thread. It fetches each URL through loadAvatar, which
 * blocks on Glide and falls back to placeholder images, and clips each result to a circle with
 * toCircle. It then draws the circles into a layout chosen by how many URLs were given. The
 * finished bitmap reaches the BitmapCallback on the Android main thread, and stream errors go to
 * LogHelper. Each call creates its own bitmaps, canvases and paints, so calls share no state.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class AvatarHelper {

    static Bitmap toCircle(Bitmap clip) {
        return cropCircle(clip);
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input, or the input bitmap itself if any
     * step throws.
     */
    private static Bitmap cropCircle(Bitmap clip) {
        try {
            Bitmap output = Bitmap.createBitmap(clip.getWidth(), clip.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, clip.getWidth(), clip.getHeight());
            final RectF rectF = new RectF(0, 0, clip.getWidth(), clip.getHeight());
            // Holds the shorter side, which is used as the circle's diameter. The circle is drawn
            // at (radius / 2, radius / 2), so a 132x132 clip gets a circle centred at (66, 66)
            // with radius 66.
            final int radius = Math.min(clip.getWidth(), clip.getHeight());
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            // The black fill only acts as a mask. Its colour never shows, because the next draw
            // replaces it.
            canvas.drawCircle(radius / 2f, radius / 2f, radius / 2f, paint);
            // SRC_IN keeps the clip's pixels only where the circle was drawn, so everything
            // outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(clip, rect, rectF, paint);
            return output;
        } catch (Exception e) {
            return clip;
        }
    }

    /**
     * Receives the finished team image. notifyCallback calls it on the main thread, and only when
     * the callback is not null.
     */
    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Returns the Disposable that cancels the work, or null with no callback when the list is null
     * or empty. One to four URLs give a composed image, and five or more give the live
     * placeholder.
     */
    public static Disposable loadTeamAvatar(List<String> avatarUrlList, BitmapCallback callback) {
        if (avatarUrlList == null || avatarUrlList.isEmpty()) {
            return null;
        }
        // The whole list travels as one item. concatMap wraps the blocking drawing in
        // Flowable.create on a new thread. An exception thrown inside subscribe ends the stream
        // with an error instead of reaching the callback.
        return Flowable.just(avatarUrlList)
                .concatMap(new Function<List<String>, Publisher<Bitmap>>() {
                    @Override
                    public Publisher<Bitmap> apply(final List<String> avatarUrlList) {
                        return Flowable.<Bitmap>create(new FlowableOnSubscribe<Bitmap>() {
                            @Override
                            public void subscribe(FlowableEmitter<Bitmap> e) throws InterruptedException, ExecutionException {
                                // The single avatar skips toCircle because the shader below
                                // already limits painting to a circle.
                                if (avatarUrlList.size() == 1) {
                                    final Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    final Bitmap clip = loadAvatar(avatarUrlList.get(0));
                                    // The circle is filled with the clip's own pixels through the
                                    // shader. Its radius is half the shorter side, so for a
                                    // 132x132 clip it is centred at (66, 66) with radius 66 and
                                    // touches every edge.
                                    BitmapShader bitmapShader = new BitmapShader(clip,
                                            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                    // The output keeps the clip's size, and the pixels outside the
                                    // circle stay transparent.
                                    final Bitmap bgBitmap = Bitmap.createBitmap(clip.getWidth(),
                                            clip.getHeight(), Bitmap.Config.ARGB_8888);
                                    final Canvas canvas = new Canvas(bgBitmap);
                                    paint.setShader(bitmapShader);
                                    canvas.drawCircle(clip.getWidth() / 2f, clip.getHeight() / 2f, Math.min(clip.getWidth(), clip.getHeight()) / 2f, paint);
                                    e.onNext(bgBitmap);
                                } else if (avatarUrlList.size() == 2) {
                                    //两个person 头像偏移50%
                                    final Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    final Bitmap clip1 = toCircle(loadAvatar(avatarUrlList.get(0)));
                                    final Bitmap clip2 = toCircle(loadAvatar(avatarUrlList.get(1)));
                                    // Takes the smallest side across both clips, so each face is
                                    // scaled into the same size x size square by drawBitmap's rect
                                    // mapping.
                                    int size = Math.min(Math.min(clip1.getWidth(), clip1.getHeight()),
                                            Math.min(clip2.getWidth(), clip2.getHeight()));
                                    LogUtils.verbose("TeamHelper", "size:" + size);

                                    // The canvas is one and a half faces wide and square. For
                                    // example, size 132 gives 198x198.
                                    int imageWidth = (int) (size * 1.5f);
                                    final Bitmap bgBitmap = Bitmap.createBitmap(imageWidth, imageWidth,
                                            Bitmap.Config.ARGB_8888);
                                    final Canvas canvas = new Canvas(bgBitmap);
                                    final Rect clip1Rect = new Rect(0, 0, clip1.getWidth(), clip1.getHeight());
                                    // With size 132, the first face fills (0, 33, 132, 165),
                                    // leaving 33 px above and below so the pair is vertically
                                    // centred.
                                    final RectF face1Rect = new RectF(0, 0.25f * size, size, size * 1.25f);
                                    canvas.drawBitmap(clip1, clip1Rect, face1Rect, paint);
                                    final Rect clip2Rect = new Rect(0, 0, clip2.getWidth(), clip2.getHeight());
                                    // The second face fills (66, 33, 198, 165) and covers the
                                    // right half of the first. It is drawn second, so it sits on
                                    // top.
                                    final RectF face2Rect = new RectF(size * 0.5f, size * 0.25f, size * 1.5f, 1.25f * size);
                                    canvas.drawBitmap(clip2, clip2Rect, face2Rect, paint);
                                    e.onNext(bgBitmap);
                                } else if (avatarUrlList.size() == 3) {
                                    final Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    paint.setColor(Color.BLACK);
                                    final Bitmap clip1 = toCircle(loadAvatar(avatarUrlList.get(0)));
                                    final Bitmap clip2 = toCircle(loadAvatar(avatarUrlList.get(1)));
                                    final Bitmap clip3 = toCircle(loadAvatar(avatarUrlList.get(2)));
                                    int size = Math.min(Math.min(Math.min(clip1.getWidth(), clip1.getHeight()),
                                            Math.min(clip2.getWidth(), clip2.getHeight())), Math.min(clip3.getWidth(), clip3.getHeight()));
                                    // The face centres form an equilateral triangle with side
                                    // size, so the bottom face sits sin(60°) * size below the top
                                    // row. yStart is the space this leaves on a 2 * size canvas,
                                    // and half of it is used as the top margin. For size 132: 132
                                    // - 114.3 = 17.7, so the top row starts near y = 8.8.
                                    float yStart = size - (float) Math.sin(Math.toRadians(60)) * size;
                                    LogUtils.verbose("TeamHelper", "size:" + size);

                                    final Bitmap bgBitmap = Bitmap.createBitmap(2 * size, 2 * size,
                                            Bitmap.Config.ARGB_8888);
                                    final Canvas canvas = new Canvas(bgBitmap);
                                    final Rect clip1Rect = new Rect(0, 0, clip1.getWidth(), clip1.getHeight());
                                    // These bounds are truncated to whole pixels, while face2 uses
                                    // exact floats, so the two top faces can differ by up to a
                                    // pixel vertically.
                                    final RectF face1Rect = new RectF(0, (int) (yStart / 2), size, (int) (yStart / 2 + size));
                                    canvas.drawBitmap(clip1, clip1Rect, face1Rect, paint);
                                    final Rect clip2Rect = new Rect(0, 0, clip2.getWidth(), clip2.getHeight());
                                    final RectF face2Rect = new RectF(size, yStart / 2, 2 * size, size + yStart / 2);
                                    canvas.drawBitmap(clip2, clip2Rect, face2Rect, paint);
                                    final Rect clip3Rect = new Rect(0, 0, clip3.getWidth(), clip3.getHeight());
                                    // The third face is centred horizontally, spanning x = 66 to
                                    // 198 for size 132, and starts 114.3 px below the top row, at
                                    // about y = 123.2.
                                    final RectF face3Rect = new RectF(size / 2f, (float) Math.sin(Math.toRadians(60)) * size + yStart / 2, size * 1.5f, (float) Math.sin(Math.toRadians(60)) * size + yStart / 2 + size);
                                    canvas.drawBitmap(clip3, clip3Rect, face3Rect, paint);
                                    e.onNext(bgBitmap);
                                } else if (avatarUrlList.size() == 4) {
                                    final Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    final Bitmap clip1 = toCircle(loadAvatar(avatarUrlList.get(0)));
                                    final Bitmap clip2 = toCircle(loadAvatar(avatarUrlList.get(1)));
                                    final Bitmap clip3 = toCircle(loadAvatar(avatarUrlList.get(2)));
                                    final Bitmap clip4 = toCircle(loadAvatar(avatarUrlList.get(3)));
                                    // The smallest side of all four clips sets the cell size of a
                                    // 2x2 grid on a 2 * size square canvas.
                                    int size = Math.min(Math.min(Math.min(clip1.getWidth(), clip1.getHeight()),
                                            Math.min(clip2.getWidth(), clip2.getHeight())),
                                            Math.min(Math.min(clip3.getWidth(), clip3.getHeight()),
                                                    Math.min(clip4.getWidth(), clip4.getHeight())));
                                    LogUtils.verbose("TeamHelper", "size:" + size);

                                    final Bitmap bgBitmap = Bitmap.createBitmap(2 * size, 2 * size,
                                            Bitmap.Config.ARGB_8888);
                                    final Canvas canvas = new Canvas(bgBitmap);
                                    final Rect clip1Rect = new Rect(0, 0, clip1.getWidth(), clip1.getHeight());
                                    // The grid fills row by row: first URL top-left, second
                                    // top-right, third bottom-left, fourth bottom-right.
                                    final RectF face1Rect = new RectF(0, 0, size, size);
                                    canvas.drawBitmap(clip1, clip1Rect, face1Rect, paint);
                                    final Rect clip2Rect = new Rect(0, 0, clip2.getWidth(), clip2.getHeight());
                                    final RectF face2Rect = new RectF(size, 0, 2 * size, size);
                                    canvas.drawBitmap(clip2, clip2Rect, face2Rect, paint);
                                    final Rect clip3Rect = new Rect(0, 0, clip3.getWidth(), clip3.getHeight());
                                    final RectF face3Rect = new RectF(0, size, size, 2 * size);
                                    canvas.drawBitmap(clip3, clip3Rect, face3Rect, paint);
                                    final Rect clip4Rect = new Rect(0, 0, clip4.getWidth(), clip4.getHeight());
                                    final RectF face4Rect = new RectF(size, size, 2 * size, 2 * size);
                                    canvas.drawBitmap(clip4, clip4Rect, face4Rect, paint);
                                    e.onNext(bgBitmap);
                                } else {
                                    // Five or more URLs skip avatar loading entirely and emit the
                                    // live placeholder at 44 dp.
                                    e.onNext(Glide.with(ContextHelper.getContext()).asBitmap()
                                            .load(R.drawable.ic_live_placeholder)
                                            .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                                            .submit().get());
                                }
                            }
                        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        // The observeOn step above makes this run on the main thread.
                        notifyCallback(callback, bitmap);
                    }
                }, LogHelper::error);
    }

    /**
     * Blocks until Glide finishes, so it must run on a worker thread, as it does inside
     * loadTeamAvatar. It tries three sources in turn: the URL at 44 dp, then the placeholder
     * through Glide at 44 dp, then the placeholder decoded directly.
     */
    public static Bitmap loadAvatar(String url) {
        Bitmap result;
        try {
            result = Glide.with(ContextHelper.getContext()).asBitmap().load(url).override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44)).submit().get();
        } catch (Exception e) {
            try {
                result = Glide.with(ContextHelper.getContext()).asBitmap().load(R.drawable.ic_head_portrait_placeholder_figure).override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                        .submit().get();
            } catch (Exception e1) {
                // This last fallback goes around Glide and returns the drawable at its decoded
                // size with no 44 dp override.
                result = BitmapFactory.decodeResource(ContextHelper.getResources(),
                        R.drawable.ic_head_portrait_placeholder_figure,
                        new BitmapFactory.Options());
            }
        }
        return result;
    }

    private static void notifyCallback(BitmapCallback callback, Bitmap bitmap) {
        if (callback != null) {
            callback.onLoaded(bitmap);
        }
    }
}
