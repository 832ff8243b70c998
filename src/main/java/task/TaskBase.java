/*
 * Base for tasks that keep the Session passed at construction and expose it to subclasses through
 * getGuard.
 */
package task;

import app.api.Session;

public abstract class TaskBase
{
    private final Session guard;

    public TaskBase(Session guard)
    {
        this.guard = guard;
    }

    protected Session getGuard()
    {
        return this.guard;
    }
}
