/*
 * Appends to the basic text the online flag as 1 or 0 and lastSeen formatted by DateUtils. For
 * example, an online user gives "<online text> (status:1 <date>)". lastSeen must be non-null even
 * when online, because getTime() is always called.
 */
package app.status;

import android.text.format.DateUtils;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Date;

public class StatusLastSeenFormatter extends BasicLastSeenFormatter {

    @Override
    public String format(boolean online, Date lastSeen) {
        final String date = super.format(online, lastSeen);
        StringBuilder sb = new StringBuilder();
        sb.append(date);
        sb.append(" (status:");
        sb.append(online ? 1 : 0);
        sb.append(" ");
        sb.append(DateUtils.formatDateTime(ContextHelper.getContext(), lastSeen.getTime(), 131089));
        sb.append(")");
        return sb.toString();
    }
}
