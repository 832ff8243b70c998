/*
 * A concrete BaseEntry that adds no fields or behaviour of its own.
 */
package app.entries2;

public class ConcreteEntry extends BaseEntry implements NamedEntry {
}
