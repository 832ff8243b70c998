/*
 * Returns the localized online string when online; otherwise returns the time between now and
 * lastSeen, as produced by TimeFormatter.timeBetween.
 */
package app.status;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Date;

public class BasicLastSeenFormatter extends LastSeenFormatter {

    private String formatRelativeDate(Date date) {
        // Now is taken on each call, so the text reflects the moment of formatting.
        return TimeFormatter.timeBetween(new Date(), date);
    }

    private String getOnlineText() {
        return ContextHelper.getContext().getString(R.string.online);
    }

    public String format(boolean isOnline, Date lastSeen) {
        return isOnline ? getOnlineText() : formatRelativeDate(lastSeen);
    }
}
