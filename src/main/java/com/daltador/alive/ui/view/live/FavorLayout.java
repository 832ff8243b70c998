/*
 * Produces the floating "like" icons of a live room. Each addPraise call adds a new ImageView with
 * one of five random icons at the bottom centre. Two animations then run on it at once: a short
 * fade, scale and rotate entrance, and a 3-second cubic Bezier path from the bottom centre to a
 * random point on the top edge, during which the icon fades out. When both finish, the icon is
 * removed from the layout. The path endpoints depend on the measured size that onMeasure records
 * and on the intrinsic icon size read in init.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

import java.util.Random;

public class FavorLayout extends RelativeLayout {
    private Context context;

    // 图标的固有尺寸
    private int dHeight;
    /**
     * Intrinsic size of ic_live_praise_1; the other four icons are laid out at this same size, and
     * it offsets the path start so the icon sits centred on the bottom edge.
     */
    private int dWidth;

    // 控件测量后的尺寸
    private int mHeight;
    /**
     * Filled by onMeasure; both stay 0 until the first measure pass.
     */
    private int mWidth;

    private Drawable[] drawables;
    private Interpolator[] interpolators;

    /**
     * One LayoutParams instance given to every added icon, anchored at the horizontal centre of
     * the bottom edge.
     */
    private RelativeLayout.LayoutParams params;

    private Interpolator line = new LinearInterpolator();// 线性
    private Interpolator acc = new AccelerateInterpolator();// 加速
    private Interpolator dce = new DecelerateInterpolator();// 减速
    private Interpolator accdce = new AccelerateDecelerateInterpolator();// 先加速后减

    private int[] imgs = new int[] {
            R.drawable.ic_live_praise_1,
            R.drawable.ic_live_praise_2,
            R.drawable.ic_live_praise_3,
            R.drawable.ic_live_praise_4,
            R.drawable.ic_live_praise_5,
    };

    private Random random = new Random();

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    private void init() {
        Resources resources = context.getResources();
        Drawable d = resources.getDrawable(R.drawable.ic_live_praise_1);
        dHeight = d.getIntrinsicHeight();
        dWidth = d.getIntrinsicWidth();

        // Fixed to the first icon's intrinsic width and height, with rules for the horizontal
        // centre and the parent's bottom.
        params = new LayoutParams(dWidth, dHeight);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);

        // 初始化插值器
        interpolators = new Interpolator[] { line, acc, dce, accdce, };

        if (null == drawables) {
            drawables = new Drawable[imgs.length];

            for (int i = 0; i < imgs.length; i++) {
                drawables[i] = context.getResources().getDrawable(imgs[i]);
            }
        }
    }

    /**
     * 点赞en
     */
    public void addPraise() {
        // Before the first layout getWidth() is 0, and random.nextInt(getWidth()) later on would
        // throw IllegalArgumentException, so praises are dropped until then.
        if (getWidth() <= 0 || drawables == null) {
            return;
        }

        final ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(params);
        // nextInt(5) picks an index from 0 to 4, each with equal odds.
        iv.setImageDrawable(drawables[random.nextInt(drawables.length)]);
        addView(iv);

        Animator set = getAnimator(iv);

        // Removing the icon when the combined set ends keeps child views from piling up over many
        // likes.
        set.addListener(new ViewRemoveListener(iv));
        set.start();
    }

    private Animator getAnimator(View target) {
        AnimatorSet set = getEnterAnimator(target);
        ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);

        AnimatorSet finalSet = new AnimatorSet();
        // Running both together, the combined run lasts as long as the longest part, 3000 ms
        // against the entrance's 800 ms.
        finalSet.playTogether(set, bezierValueAnimator);
        finalSet.setInterpolator(accdce);
        finalSet.setTarget(target);
        return finalSet;
    }

    private ValueAnimator getBezierValueAnimator(View target) {

        // 初始化一个贝塞尔计算器- - 传入
        BezierEvaluator evaluator = new BezierEvaluator(randomControlPoint(2), randomControlPoint(1));

        // The start point is the icon's top-left when centred on the bottom edge; with mWidth 400,
        // mHeight 800 and a 40x40 icon it is (180, 760). The end point is a random x on y 0, the
        // top edge.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF((mWidth - dWidth) / 2, mHeight - dHeight), new PointF(random.nextInt(getWidth()), 0));
        animator.addUpdateListener(new PositionUpdateListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    private AnimatorSet getEnterAnimator(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        // nextInt() % 30 keeps the sign of the random int, so the final tilt is a whole number of
        // degrees from -29 to 29.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, View.ROTATION, 0, new Random().nextInt() % 30);
        AnimatorSet enter = new AnimatorSet();

        enter.setDuration(800);
        enter.setInterpolator(new DecelerateInterpolator());
        enter.playTogether(alpha, rotation, scaleX, scaleY);
        enter.setTarget(target);
        return enter;
    }

    private PointF randomControlPoint(int factor) {

        PointF point = new PointF();
        // nextInt needs a positive bound, so views 100 px or smaller in either dimension fall back
        // to the fixed point (1, 1).
        if ((this.mWidth - 100) > 0 && mHeight - 100 > 0) {// 屏幕尺寸足够大
            point.x = random.nextInt(this.mWidth - 100);// -100 取合适点
            point.y = random.nextInt(mHeight - 100) / factor;
        } else {
            point.x = 1;
            point.y = 1;
        }
        return point;
    }

    /**
     * 贝塞尔曲线的计算
     */
    public class BezierEvaluator implements TypeEvaluator {
        public BezierEvaluator(PointF point1, PointF point2) {
            this.point1 = point1;
            this.point2 = point2;
        }

        /**
         * 设置两个控制点
         */
        private PointF point1;
        private PointF point2;

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {

            // 将计算出的贝塞尔点赋给动画的当前点属性值
            return bezierPoint(fraction, (PointF) startValue, (PointF) endValue);

        }

        /**
         * Evaluates the cubic Bezier with weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3 on start,
         * point1, point2 and end; at t = 0.5 these are 0.125, 0.375, 0.375 and 0.125.
         */
        public PointF bezierPoint(float t, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            float f = 1 - t;

            float c30 = f * f * f;
            point.x = c30 * startValue.x;
            point.x += 3 * t * f * f * this.point1.x;
            point.x += t * t * 3 * f * this.point2.x;
            point.x += t * t * t * endValue.x;

            point.y = c30 * startValue.y;
            point.y += 3 * t * f * f * this.point1.y;
            point.y += t * t * 3 * f * this.point2.y;
            point.y += t * t * t * endValue.y;

            return point;
        }
    }

    /**
     * 将动画移除父容器
     */
    private class ViewRemoveListener extends AnimatorListenerAdapter {
        public ViewRemoveListener(View view) {
            this.view = view;
        }

        private View view;

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Calls removeView on the enclosing FavorLayout, the parent that addPraise added the
            // icon to.
            removeView(view);
        }
    }

    /**
     * 对每一个View设置一个贝塞尔移动曲线
     */
    private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public PositionUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            // 得到贝塞尔曲线给出的点给目标View设置新位置
            PointF newPointF = (PointF) animation.getAnimatedValue();
            // setX and setY place the icon at absolute coordinates within this layout, so the icon
            // follows the curve from its first frame on, whatever the layout rules say.
            target.setX(newPointF.x);
            target.setY(newPointF.y);
            // Alpha falls linearly with the animation fraction: 1 at the start, 0.5 halfway, 0 at
            // the end.
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Kept for the path and control-point maths, which run outside layout passes.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }
}
