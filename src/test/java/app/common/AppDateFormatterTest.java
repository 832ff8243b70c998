package app.common;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server times are UTC stamps; the app shows them in the device's zone, corrected by the server offset. */
@RunWith(RobolectricTestRunner.class)
public class AppDateFormatterTest {

    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
        AppDateFormatter.setTimeOffset(0);
    }

    @Test
    public void serverStampIsShownInLocalTimeWithTheOffset() throws Exception {
        // The formatter's zone-bound formats are made when its class loads; load it before the zone
        // changes, so that later tests in the same sandbox don't keep this test's zone.
        AppDateFormatter.getInstance();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+09:00"));
        Date date = new Date(1704164645000L); // 2024-01-02 03:04:05 UTC

        String stamp = AppDateFormatter.formatDateTime(date);
        assertEquals("2024-01-02 03:04:05", stamp.substring(0, 19));
        assertEquals(date, AppDateFormatter.parseDateTime(stamp));

        AppDateFormatter.setTimeOffset(30);
        assertEquals("2024-01-02 12:04:35",
                AppDateFormatter.getInstance().convertTimestamp(stamp, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("", AppDateFormatter.getInstance().convertTimestamp("yesterday", "HH:mm"));
    }
}
