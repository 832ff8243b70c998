/*
 * Abstract AbstractExtendedItem that adds only a protected constructor, which passes all sixteen
 * values to the superclass unchanged and in the same order.
 */
package app.content;

public abstract class OptionsEntityBase extends AbstractExtendedItem {
    protected OptionsEntityBase(int typeId, int id, int version, int category, int flags, int status,
                                String text1, String name, String text2, String text3, String extraData, String remarks, int number, String deleted, String text4, String text5) {
        super(typeId, id, version, category, flags, status,
                text1, name, text2, text3, extraData, remarks, number, deleted, text4, text5);
    }

}
