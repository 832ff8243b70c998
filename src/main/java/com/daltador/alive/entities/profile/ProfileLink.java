/*
 * Holds a link record (a path list, a title and a text) read lazily from JSON. The setters replace
 * the cached values, and toJsonObject writes the current values back out.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.List;

import org.json.JSONObject;

public class ProfileLink extends JsonEntry
{
    private List paths;
    private String title;
    private String text;


    public ProfileLink(JSONObject jo)
    {
        super(jo);
    }


    public ProfileLink()
    {
    }


    public String getText()
    {
        if(text == null)
        {
            text = optString("text");
        }
        return text;
    }
    
    public String getTitle()
    {
        if(title == null)
        {
            title = optString("title");
        }
        return title;
    }
    
    public List getPaths()
    {
        if(paths == null)
        {
            try
            {
                paths = JsonHelper.toStringList(optJArray("path"));
            }
            catch (Exception e)
            {
                // If the array can't be converted, the error is logged and paths stays null, so
                // the next call tries again.
                LogHelper.error(e);
            }
        }
        return paths;
    }

    public void setPaths(List paths)
    {
        // A value set here wins over the JSON, because the getters read JSON only while their
        // field is null.
        this.paths = paths;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public JSONObject toJsonObject()
    {
        JSONObject jo = new JSONObject();
        try
        {
            // Goes through the getters, so any value not yet read is taken from the source JSON
            // first. An exception stops at the failing put, and the partly filled object is still
            // returned.
            jo.put("path", JsonHelper.stringListToJsonArray(getPaths()));
            jo.put("title", getTitle());
            jo.put("text", getText());
        }
        catch (Exception e)
        {
            LogHelper.error(e);
        }
        return jo;
    }

}
