/*
 * Wraps one String label, set by the constructor and read by getLabel.
 */
package events;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
