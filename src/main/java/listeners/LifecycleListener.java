package listeners;

/**
 * Told when the owner it is registered with starts.
 */
public interface LifecycleListener {
    void onStart();
}
