/*
 * Page transform that keeps pages to the right at full size, sliding them by their position. Pages
 * at or left of center shrink toward half size around their center and drift slightly. Its
 * translation and pivot overwrite those set by the base reset.
 */
package transform;

import android.view.View;

public class ScaleTransformer extends PageTransformerBase {
    private final static float MIN_SCALE_VALUE = 0.5f;
    private final static float MAX_SCALE_VALUE = 1.0f;

    private final static float clampMin(float value, float minValue) {
        return value < minValue ? minValue : value;
    }

    @Override
    protected void transformPageContent(View view, float position) {
        float pageHeight = view.getHeight();
        float pageWidth = view.getWidth();

        // Position -0.3 gives scale 0.7; position -0.8 gives 0.2, which is raised to the 0.5
        // minimum.
        float scale = position > 0
                ? MAX_SCALE_VALUE
                : clampMin(Math.abs(MAX_SCALE_VALUE + position), MIN_SCALE_VALUE);

        view.setScaleX(scale);
        view.setScaleY(scale);

        view.setPivotX(pageWidth * 0.5f);
        view.setPivotY(pageHeight * 0.5f);
        // With width 1000, position 0.4 gives 400 and position -0.3 gives 75.
        view.setTranslationX(
                position > 0
                        ? pageWidth * position
                        : -pageWidth * position * 0.25f
        );

    }
}
