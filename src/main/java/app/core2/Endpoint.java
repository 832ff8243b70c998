/*
 * Network endpoint addresses, by id and CDN choice.
 */
package app.core2;

public interface Endpoint {
    String getMirror(boolean cdnSupport);

    String getStorage(boolean cdnSupport);

    boolean isSpecialId();

    String getHost5();

    int getId();
}
