/*
 * Declares layer visibility and blending flags, linking to another layer, and access to its
 * Measurable.
 */
package app.model4;

public interface Layered {
    void linkLayer(Layered l);
    void setBlended(boolean blended);
    boolean isHidden();
    void setLayerVisible(boolean visible);
    Measurable getMeasure();
    boolean isBlended();
}
