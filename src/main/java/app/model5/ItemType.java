/*
 * Row kinds for the phrase list, each with a fixed int value.
 */
package app.model5;

public enum ItemType {
    CATEGORY(0),
    PHRASE(1),
    SYSTEM(2);

    public final int value;

    ItemType(int value) { this.value = value; }

}
