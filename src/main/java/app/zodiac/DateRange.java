/*
 * Immutable start and end month/day pair used as a zodiac sign's span. The end may fall earlier in
 * the year than the start, as with December to January, and no field is validated.
 */
package app.zodiac;

/**
 * Contains a range of dates defined in month and day representation.
 */

public class DateRange {

    private final int startMonth;
    private final int startDay;
    private final int endMonth;
    private final int endDay;

    public DateRange(final int startMonth, final int startDay, final int endMonth, final int endDay) {
        super();
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public int getStartMonth() {
        return startMonth;
    }
}
