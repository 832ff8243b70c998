/*
 * Declares no methods; CacheStore implements it and FeedCache holds one.
 */
package feed;

interface CacheStorage {
}
