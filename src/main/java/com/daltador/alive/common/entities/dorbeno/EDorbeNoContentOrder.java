/*
 * Bit-flag values for the parts of a phrase's content. Conversions go between an int bit mask, a
 * set of flags and a single flag value.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.help_classes.EnumInfo;

import java.util.EnumSet;
import java.util.Iterator;

@EnumInfo(isFlag = true, isInteger = false)
public enum EDorbeNoContentOrder {
    NONE(0),
    TRANSLATION(1),
    TRANSCRIPTION(2),
    COMMENTS(4),
    TEXT(8);
    public final int flag;

    EDorbeNoContentOrder(int flag) {
        this.flag = flag;
    }

    public static EnumSet<EDorbeNoContentOrder> fromInt(int flags) {
        // NONE is always in the result, even when bits are set, because its zero flag never passes
        // the test below. For example, flags 5 gives {NONE, TRANSLATION, COMMENTS}.
        EnumSet<EDorbeNoContentOrder> result = EnumSet.of(NONE);
        for (EDorbeNoContentOrder co : EDorbeNoContentOrder.values()) {
            if ((co.flag & flags) > 0) {
                result.add(co);
            }
        }
        return result;
    }

    public static int toInt(EnumSet<EDorbeNoContentOrder> items) {
        int i = 0;
        Iterator<EDorbeNoContentOrder> it = items.iterator();
        while (it.hasNext()) {
            i |= it.next().flag;
        }
        return i;
    }

    public static EDorbeNoContentOrder getAt(int flag) {
        for (EDorbeNoContentOrder co : values()) {
            if (co.flag == flag) {
                return co;
            }
        }
        return null;
    }
}
