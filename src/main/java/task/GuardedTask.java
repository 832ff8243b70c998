/*
 * Runnable that passes its stored payload to the abstract execute, but only while its Session
 * guard reports not logged in. Any Exception thrown by execute is logged and swallowed, so it
 * never reaches the thread or executor that calls run.
 */
package task;

import app.api.Session;
import com.daltador.alive.common.log.LogWriter;

public abstract class GuardedTask extends TaskBase implements Runnable
{
    private final Object payload;

    protected GuardedTask(Session guard, Object state)
    {
        super(guard);
        this.payload = state;
    }

    private Object getPayload()
    {
        return this.payload;
    }

    @Override
    public final void run()
    {
        if (this.getGuard().isLoggedIn())
        {
            return;
        }

        try
        {
            this.execute(this.getPayload());
        }
        catch (Exception error)
        {
            LogWriter.logError(error);
        }
    }

    public abstract void execute(Object state);
}
