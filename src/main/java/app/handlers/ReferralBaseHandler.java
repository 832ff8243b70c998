package app.handlers;

import app.dialogs.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

/**
 * Loads the feature map that a dialog carries. Subclasses read the dialog in loadFeatures and hand
 * the work to process, which runs it for the dialog's source and target.
 */
public abstract class ReferralBaseHandler {
    private LinkedHashMap features = new LinkedHashMap();
    private Object source;
    private Object target;

    protected abstract void loadFeatures(BaseDialog dialog);

    public final void load(BaseDialog dialog) {
        loadFeatures(dialog);
    }

    /**
     * Remembers which source and target the features belong to, then runs the work.
     */
    protected void process(Object source, Object target, Function0<Unit> work) {
        this.source = source;
        this.target = target;
        work.invoke();
    }

    public void setFeatures(LinkedHashMap features) {
        this.features = features != null ? features : new LinkedHashMap();
    }

    public LinkedHashMap getFeatures() {
        return this.features;
    }

    public Object getSource() {
        return this.source;
    }

    public Object getTarget() {
        return this.target;
    }
}
