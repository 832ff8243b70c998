/*
 * Another BaseEntry subclass that adds nothing beyond the base fields and name ordering.
 */
package app.entries2;

public class SimpleEntry extends BaseEntry {
}
