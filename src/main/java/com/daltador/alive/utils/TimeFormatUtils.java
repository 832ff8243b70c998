package com.daltador.alive.utils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Locale;

import rl.b_2;

public abstract class TimeFormatUtils
{
    /**
     * Input times must match this pattern.
     */
    private final static b_2 dateFormatter = b_2.h("yyyy-MM-dd HH:mm:ss");

    private static boolean isSameDay(pl.s_2 date1, pl.s_2 date2)
    {
        return date1 != null && date2 != null && date1.r().r(date2.r());
    }

    /**
     * Null or empty input gives "". Any parse or format failure returns the input unchanged.
     * Depending on its branch, the output uses HH:mm, a "yesterday" prefix with HH:mm, a
     * FULL-style value, M.d. or yyyy.M.d.
     */
    public static String formatChatTime(String msgTime)
    {
        if (msgTime == null || msgTime.isEmpty()) return "";
        try
        {
            pl.p_2 zone = pl.p_2.v();
            pl.s_2 dateTime = pl.f_2.K(msgTime, dateFormatter).m(pl.q_2.h).X(zone);
            pl.s_2 currentDate = pl.s_2.F(zone);
            if (isSameDay(dateTime, currentDate)) return dateTime.n(b_2.i("HH:mm", Locale.getDefault()));
            else if (isSameDay(dateTime, currentDate.C(1L)))
            {
                return ContextHelper.getString2(R.string.str_yesterday) + dateTime.n(b_2.i("HH:mm", Locale.getDefault()));
            }
            long weeks = tl.b_2.DAYS.c(dateTime.r(), currentDate.r());
            if (weeks >= 2 && weeks < 7) return dateTime.y().n(rl.k_2.FULL, Locale.getDefault());
            else if (dateTime.A() == currentDate.A())
                return dateTime.n(b_2.i("M.d.", Locale.getDefault()));
            else return dateTime.n(b_2.i("yyyy.M.d", Locale.getDefault()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return msgTime;
        }
    }
}
