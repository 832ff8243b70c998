/*
 * Abstract base that implements UserBlockHelper.BlockListCallback and adds no members of its own.
 */
package app.blocklist;

import app.ui.views.UserBlockHelper;

public abstract class BaseListener implements UserBlockHelper.BlockListCallback {
}
