/*
 * Interest search that shows only main interests, meaning those whose state has the lowest bit
 * set.
 */
package app.search3;

import com.daltador.alive.entities.profile.UserSessionContext;

import app.catalog.StatusItem;

public class MainInterestSearch extends InterestSearch {

    public MainInterestSearch(UserSessionContext session, String key) {
        super(session, key);
    }

    @Override
    protected boolean isVisible(StatusItem value) {
        // Example: a state of 3 passes and a state of 2 does not.
        return (value.getState() & 0x01) == 0x01; //only main is visible
    }
}
