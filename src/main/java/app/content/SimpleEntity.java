/*
 * A MediaEntity that also implements NamedEntry; its constructor passes all fourteen values to the
 * superclass unchanged and in the same order.
 */
package app.content;

import app.entries2.NamedEntry;

public class SimpleEntity extends MediaEntity implements NamedEntry {

    public SimpleEntity(int id, int typeId, int status, int category, int flagBits, int sequence,
                        String name, String text, String extraText1, String extraText2, String extraText3,
                        int sub, int index, String extraData) {
        super(id, typeId, status, category, flagBits, sequence,
                name, text, extraText1, extraText2, extraText3, sub, index, extraData);

    }

}
