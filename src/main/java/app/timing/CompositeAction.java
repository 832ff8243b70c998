/*
 * Groups several timed actions so that start and stop reach each child in the order given at
 * construction. The child list is private and filled only in the constructor. Passing no actions
 * makes start and stop do nothing.
 */
package app.timing;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CompositeAction extends TimedAction {
    private final List actions = new ArrayList();

    public CompositeAction(UserSessionContext environment, TimedAction... actions) {
        super(environment);
        Collections.addAll(this.actions, actions);
    }

    @Override
    public void start() {
        Iterator iterator = this.actions.iterator();

        // Children run one after another. If one throws, the loop ends, and the children after it
        // are neither started nor stopped.
        while(iterator.hasNext()) {
            TimedAction action = (TimedAction)iterator.next();
            action.start();
        }

    }

    @Override
    public void stop() {
        Iterator iterator = this.actions.iterator();

        while(iterator.hasNext()) {
            TimedAction action = (TimedAction)iterator.next();
            action.stop();
        }

    }
}
