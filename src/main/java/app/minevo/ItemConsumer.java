/*
 * Callback that receives one item as a plain Object.
 */
package app.minevo;

public interface ItemConsumer {
    void accept(Object obj);
}
