/*
 * A BaseEntry with two extra integer fields, rank and weight, both starting at zero.
 */
package app.entries2;

public class ExtendedEntry extends BaseEntry {
    public int rank;
    public int weight;
}
