package app.dialogs;

import java.util.LinkedHashMap;

/**
 * The data of a dialog whose features are loaded by a ReferralBaseHandler: where it comes from,
 * what it is shown for, and its feature map.
 */
public class BaseDialog {
    private final Object source;
    private final Object target;
    private final LinkedHashMap features;

    public BaseDialog(Object source, Object target, LinkedHashMap features) {
        this.source = source;
        this.target = target;
        this.features = features != null ? features : new LinkedHashMap();
    }

    public Object getSource() {
        return source;
    }

    public Object getTarget() {
        return target;
    }

    public LinkedHashMap getFeatures() {
        return features;
    }
}
