/*
 * Stores the state of one entry as a plain mutable record keyed by id: state code, type, key,
 * rank, group, label, counter and data. The string fields start as "" and their setters ignore
 * null, so they never become null. State 2 counts as enabled and 1 as pending, and an enabled
 * entry passes any counter threshold.
 */
package app.content;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

/**
 * Запись состояния.
 */
public class StateEntry implements IEntry
{
    private int id;
    @Override
    public int getId()
    {
        return id;
    }
    public void setId(int id)
    {
        this.id = id;
    }

    private int state;
    public int getState()
    {
        return state;
    }
    public void setState(int state)
    {
        this.state = state;
    }

    private int        type;
    public int getType()
    {
        return type;
    }
    public void setType(int type)
    {
        this.type = type;
    }

    private String key = "";
    public String getKey()
    {
        return key;
    }
    public void setKey(String key)
    {
        // Null is ignored and the previous key is kept.
        if(key == null)
            return;

        this.key = key;
    }

    private int rank;
    public int getRank()
    {
        return rank;
    }
    public void setRank(int rank)
    {
        this.rank = rank;
    }

    private int group;
    public int getGroup()
    {
        return group;
    }
    public void setGroup(int value)
    {
        this.group = value;
    }

    private String label = "";
    public String getLabel()
    {
        return this.label;
    }
    public void setLabel(String label)
    {
        if(label == null)
            return;

        this.label = label;
    }

    private int counter;
    public int getCounter()
    {
        return counter;
    }
    public void setCounter(int counter)
    {
        this.counter = counter;
    }
    public void incrementCounter()
    {
        // No upper bound is checked.
        counter += 1;
    }

    private String data = "";
    public String getData()
    {
        return data;
    }
    public void setData(String data)
    {
        if(data == null)
            return;

        this.data = data;
    }

    public boolean isEnabled()
    {
        // Only state code 2 counts as enabled; pending is code 1.
        return getState() == 2;
    }

    public boolean isPending()
    {
        return getState() == 1;
    }

    public boolean hasCounterAtLeast(int counter)
    {
        // Enabled entries pass regardless of the counter; for example state 0 with counter 3 fails
        // a threshold of 5, while state 2 passes it.
        return isEnabled()
            ||  getCounter() >= counter;
    }
}
