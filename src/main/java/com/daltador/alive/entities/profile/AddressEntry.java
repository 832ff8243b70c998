/*
 * Wraps one JSON address record and reads its "addr" and "dtl" fields lazily, keeping each parsed
 * value in a field after first use so later calls skip the lookup.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class AddressEntry extends JsonEntry
{

    private String address;
    private Long lastUpdated;

    public AddressEntry(JSONObject jo)
    {
        super(jo);
    }

    AddressEntry()
    {
    }


    public String getAddress()
    {
        if (address == null)
        {
            address = optString("addr");
        }
        return address;
    }

    @Override
    public boolean isEmpty()
    {
        return TextUtils.isEmpty(getAddress());
    }

    public Long getLastUpdated()
    {
        if (lastUpdated == null)
        {
            try
            {
                lastUpdated = TimeConverter.parseTime(optString("dtl"));
            }
            catch (Exception e)
            {
                LogHelper.error(e);
                // A "dtl" value that fails to parse is logged and cached as 0, so the parse is not
                // retried and callers get 0 rather than an exception.
                lastUpdated = 0L;
            }
        }
        return lastUpdated;
    }

}
