/*
 * Read-only view of a gallery item: content type, full-size URL and thumbnail URL.
 */
package gallery;

public interface Media {
    int getContentType();
    String getOriginalUrl();
    String getThumbUrl();
}
