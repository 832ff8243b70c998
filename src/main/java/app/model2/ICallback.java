/*
 * Single callback that takes no arguments and returns no result.
 */
package app.model2;

public interface ICallback {
    void call();
}
