package app.adapters;

/**
 * A cell that takes the listener it reports to after it was created.
 */
public interface ListenerHolder {
    void setListener(Object listener);
}
