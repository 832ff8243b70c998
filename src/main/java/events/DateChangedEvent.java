package events;

/**
 * The earnings date changed: either one day, or a range from/to. Unused fields are null.
 */
public class DateChangedEvent {
    private final String date;
    private final String datelineFrom;
    private final String datelineTo;

    public DateChangedEvent(String date, String datelineFrom, String datelineTo) {
        this.date = date;
        this.datelineFrom = datelineFrom;
        this.datelineTo = datelineTo;
    }

    public String getDate() {
        return date;
    }

    public String getDatelineFrom() {
        return datelineFrom;
    }

    public String getDatelineTo() {
        return datelineTo;
    }
}
