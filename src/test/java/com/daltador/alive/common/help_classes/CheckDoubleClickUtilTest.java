package com.daltador.alive.common.help_classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A second tap on the same item within the window is ignored; other items and elapsed windows pass. */
public class CheckDoubleClickUtilTest {

    @Test
    public void repeatedTapOnOneItemIsIgnored() {
        CheckDoubleClickUtil clicks = CheckDoubleClickUtil.getInstance();

        assertFalse(clicks.isDoubleClick(901L));
        assertTrue(clicks.isDoubleClick(901L));
        assertFalse(clicks.isDoubleClick(902L));

        // Both checks share the stored times; a window that has already passed lets the tap through.
        assertTrue(clicks.isDoubleClickWithin(901L, 60_000));
        assertFalse(clicks.isDoubleClickWithin(901L, 0));
    }
}
