/*
 * Holds a float buffer sized to the product of an int dimension array, with rank and per-axis
 * access on that array. SizeCalculator computes the product, and reshape replaces the dimensions
 * and reallocates the buffer while keeping the leading values.
 */
package app.tensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.ArraysKt;

public final class Shape {
    public static final SizeCalculator calculator = new SizeCalculator(null);
    private int[] dims;
    private int size;
    private float[] data;

    public Shape(int[] array) {
        dims = array;
        size = SizeCalculator.computeSize(calculator, array);
        data = new float[size];
    }

    public final float[] getData() {
        return data;
    }

    public final int getDim(int i) {
        return this.dims[i];
    }

    public final int getRank() {
        return this.dims.length;
    }

    public final void reshape(int[] array) {
        this.dims = array;
        int newSize = SizeCalculator.computeSize(calculator, array);
        float[] resized = new float[newSize];
        // Keeps only the first min(old, new) values: going from {2, 3} (6 floats) to {4} copies 4,
        // and growing leaves the extra slots at 0.
        System.arraycopy(this.data, 0, resized, 0, Math.min(this.size, newSize));
        this.data = resized;
        this.size = newSize;
    }

    public static final class SizeCalculator {
        private SizeCalculator() {
        }

        public static final int computeSize(SizeCalculator sizeCalculator, int[] array) {
            return sizeCalculator.product(array);
        }

        private final int product(int[] array) {
            // Rejects an empty dimension array, so a rank-zero Shape cannot be built.
            if (array.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            // Multiplies left to right in int, so large dimensions wrap silently and a zero
            // dimension gives size 0; for {2, 3, 4} the running product goes 2, 6, then 24.
            int element = array[0];
            int i = 1;
            int length = ArraysKt.getLastIndex(array);
            if (1 <= length) {
                while (true) {
                    element *= array[i];
                    if (i == length) {
                        return element;
                    }
                    i++;
                }
            } else {
                return element;
            }
        }

        public SizeCalculator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
