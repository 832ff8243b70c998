/*
 * Implements CacheStorage and keeps the session it was constructed with.
 */
package feed;

import app.api.Session;

class CacheStore implements CacheStorage {

    private final Session context;

    CacheStore(Session context) {
        this.context = context;
    }
}
