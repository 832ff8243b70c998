/*
 * Base selector for a chat item that carries a count and a date. The date comes from the held item
 * when there is one, and otherwise from a date-time string parsed in the first constructor.
 * beginInit and endInit only toggle a flag that this class does not read.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.text.ParseException;
import java.util.Date;

import app.common.AppDateFormatter;

public abstract class ChatItemSelector implements IChatItemSelector {
    private Date _date;
    private IChatItem _item;
    private int _count;
    private boolean _isInit;

    //region Constructors
    public ChatItemSelector(String dateTime, int count) {
        try {
            _count = count;
            // A null or empty string leaves the date null. A parse failure is logged and also
            // leaves it null, while the count is still kept.
            _date = StringHelper.isNullOrEmpty(dateTime) ? null :
                    AppDateFormatter.parseDateTime(dateTime);
        }
        catch (ParseException ex) {
            LogHelper.error(ex);
        }
    }
    public ChatItemSelector(IChatItem item, int count) {
        _item = item;
        _count = count;
    }
    //endregion

    //region IChatItemSelector
    public void beginInit() {
        _isInit = true;
    }
    public void endInit() {
        _isInit = false;
    }

    public int getCount() {
        return _count;
    }
    public Date getDate() {
        // The item's date takes precedence, so a selector built from an item ignores _date, which
        // stays null in that case.
        return getItem() != null ?
                getItem().getDate() : _date;
    }
    public IChatItem getItem() {
        return _item;
    }
    //endregion
}
