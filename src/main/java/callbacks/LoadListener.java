/*
 * Callbacks for the start, end and completion of a load.
 */
package callbacks;

public interface LoadListener {
    void onLoadStart();

    void onLoadEnd();
    void onLoadComplete();
}
