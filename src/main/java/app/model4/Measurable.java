/*
 * Declares a named measure with size, weight and index, and linking another measure.
 */
package app.model4;

public interface Measurable {
    String getName();
    void attachMeasure(Measurable m);
    int getSize();
    float getWeight();
    int getIndex();
}
