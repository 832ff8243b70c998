/*
 * Two queue ordering constants, FIFO and LIFO, with no behavior.
 */
package image.loader;

public enum QueueOrder {
    FIFO,
    LIFO
}
