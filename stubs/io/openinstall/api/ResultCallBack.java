// Stand-in for the openinstall SDK (io.openinstall.api), an install-attribution service that no
// registry serves and that cannot be reached here: a plain stand-in. Without the service there is
// no attribution; a deep link itself is handed back as its wake-up data.
package io.openinstall.api;

public interface ResultCallBack<T> {
    void onResult(T result);

    void onError(OpError error);
}
