/*
 * Places cache.db in a directory named by the host's user id instead of the root directory.
 */
package app.db.provider;

import java.util.List;

public class UserCacheDbFactory extends CacheDbFactory {
    public UserCacheDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected List getDefaultPaths() {
        return toPathList(getHost().getUserId());
    }
}
