package events;

/**
 * Asks the picture page to load the original image.
 */
public class OriginalImageRequest {
}
