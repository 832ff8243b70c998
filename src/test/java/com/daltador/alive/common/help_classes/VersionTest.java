package com.daltador.alive.common.help_classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The update check: the store's version is newer when it compares above the installed one. */
public class VersionTest {

    @Test
    public void partsCompareAsNumbersAndMissingPartsAreZero() {
        assertEquals(-1, Version.parse("1.9.3").compareTo(Version.parse("1.10")));
        assertEquals(1, Version.parse("2.0.0.1").compareTo(Version.parse("2")));
        assertEquals(0, Version.parse("2").compareTo(Version.parse("2.0.0.0")));
        assertEquals(1, Version.parse("3.1").compareTo(Version.parse("3.0.9.9")));
    }

    @Test
    public void nonNumericVersionIsRefused() {
        assertThrows(NumberFormatException.class, () -> Version.parse("2.1-beta"));
    }
}
