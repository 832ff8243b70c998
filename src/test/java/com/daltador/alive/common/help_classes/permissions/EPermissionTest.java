package com.daltador.alive.common.help_classes.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** A permission answer is routed back to its permission by the request code. */
public class EPermissionTest {

    @Test
    public void requestCodesMapBackToTheirPermission() {
        for (EPermission p : EPermission.values()) {
            if (p != EPermission.READ_MEDIA_OLD) {
                assertEquals(p, EPermission.fromInt(p.requestCode));
            }
        }
        // The old media permission shares the storage code and is answered as storage.
        assertEquals(EPermission.STORAGE, EPermission.fromInt(EPermission.READ_MEDIA_OLD.requestCode));
        assertThrows(IllegalArgumentException.class, () -> EPermission.fromInt(42));
    }
}
