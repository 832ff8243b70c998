/*
 * Holds one list row: a title and a data object set in the constructor, plus an optional view, a
 * DEFAULT or IMG type, an indent, and a width and height. The width, height and type setters
 * return the entry, so they can be chained after the constructor. The indent and view setters
 * return nothing and need separate statements.
 */
package com.daltador.alive.common.help_classes;

import android.view.View;

public class TableListEntry {
    private Object        data;
    private CharSequence  title;
    /**
     * Entries stay DEFAULT until setType is called.
     */
    private ETableListEntry type  = ETableListEntry.DEFAULT;
    private View          view;

    private int indent;
    private int width;
    private int height;

    public enum ETableListEntry {
        DEFAULT
        ,IMG
    }

    public Object       getData()   { return data;   }
    public int          getWidth()  { return width;  }
    public int          getHeight() { return height; }
    public int          getIndent() { return indent; }
    public View         getView()   { return view;   }
    public CharSequence getTitle()  { return title;  }
    public ETableListEntry getType() { return type;  }

    public TableListEntry setWidth(int field)   {

        width = field;
        return this;
    }
    public TableListEntry setHeight(int field)  {

        height = field;
        return this;
    }
    /**
     * Returns void, unlike the size setters, so it ends any chain of calls.
     */
    public void setIndent(int field)  {

        indent = field;
    }
    public void setView(View field)    {

        this.view = field;
    }

    public TableListEntry setType(ETableListEntry field) {
        this.type = field;
        return this;
    }

    public TableListEntry(CharSequence title, Object data) {
        this.title = title;
        this.data  = data;
    }
}
