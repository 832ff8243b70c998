/*
 * Three constants naming where an image came from; no behavior.
 */
package image.loader;

public enum ImageSource {
    NETWORK,
    DISC_CACHE,
    MEMORY_CACHE
}
