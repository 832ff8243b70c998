package app.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Calendar;

import org.junit.Test;

/** The sign shown on a profile comes from the birthday; range ends are inclusive, Capricorn wraps the year. */
public class ZodiacTest {

    @Test
    public void signsChangeOnTheirBoundaryDays() {
        assertEquals(ZodiacSign.SAGITTARIUS, Zodiac.fromMonthDay(12, 21));
        assertEquals(ZodiacSign.CAPRICORN, Zodiac.fromMonthDay(12, 22));
        assertEquals(ZodiacSign.CAPRICORN, Zodiac.fromMonthDay(1, 19));
        assertEquals(ZodiacSign.AQUARIUS, Zodiac.fromMonthDay(1, 20));
        assertEquals(ZodiacSign.PISCES, Zodiac.fromMonthDay(3, 20));
        assertEquals(ZodiacSign.ARIES, Zodiac.fromMonthDay(3, 21));

        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.AUGUST, 23);
        assertEquals(ZodiacSign.VIRGO, Zodiac.fromDate(birthday.getTime()));
    }

    @Test
    public void impossibleDatesAreRefusedOrFallBack() {
        assertThrows(IllegalArgumentException.class, () -> Zodiac.fromMonthDay(13, 1));
        assertThrows(IllegalArgumentException.class, () -> Zodiac.fromMonthDay(5, 0));
        assertEquals(ZodiacSign.LEO, Zodiac.fromDate(null));
    }
}
