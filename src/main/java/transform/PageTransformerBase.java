/*
 * Template for ViewPager page transforms. transformPage resets the page to a neutral state, then
 * runs the subclass's content transform, then an optional hook, so subclasses only set what
 * differs. The base translation cancels the page's horizontal offset unless overlap is enabled.
 * Fading hides pages that are fully off screen.
 */
package transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PageTransformerBase implements ViewPager.PageTransformer {
    protected boolean isFadeEnabled() {
        return true;
    }

    protected boolean isOverlapEnabled() {
        return false;
    }

    protected abstract void transformPageContent(View page, float position);

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        transformPageContent(view, position);
        onTransform(view, position);
    }

    protected void onTransform(View view, float position) {
    }

    protected void applyBaseTransform(View view, float position) {
        float width = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);

        view.setScaleX(1);
        view.setScaleY(1);

        view.setPivotX(0);
        view.setPivotY(0);

        view.setTranslationY(0);
        // With width 1000 and position 0.5, the translation is -500.
        view.setTranslationX(isOverlapEnabled() ? 0F : -width * position);
        if (isFadeEnabled()) {
            // pages fully off screen are hidden
            view.setAlpha(
                    position <= -1F || position >= 1F ? 0F : 1F
            );
        } else {
            view.setAlpha(1F);
        }
    }
}
