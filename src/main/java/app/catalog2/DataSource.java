/*
 * Selects DataRepository's URL provider: session account settings or application-wide.
 */
package app.catalog2;

public enum DataSource {
    USER,
    APPLICATION
}
