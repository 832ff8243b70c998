package imaging;

import com.daltador.alive.help_classes.Dimensions;

/**
 * Scales picture sizes for chat bubbles.
 */
public final class SizeScaler {

    private SizeScaler() {
    }

    /**
     * Scales the size, keeping its aspect ratio, so that its width lies between minWidth and
     * maxWidth. An empty size is returned as it is.
     */
    public static Dimensions clampSize(Dimensions size, int maxWidth, int minWidth) {
        if (size == null || size.isEmpty() || size.getWidth() <= 0) {
            return size;
        }
        int width = size.getWidth();
        int target = Math.max(minWidth, Math.min(maxWidth, width));
        if (target == width) {
            return size;
        }
        int height = Math.round(size.getHeight() * (target / (float) width));
        return new Dimensions(target, height);
    }
}
