/*
 * Adapts a ProfileRepository to the UserRepository interface by passing each query through. The
 * collections it returns are new HashMap or ArrayList copies of what the source returns, so adding
 * or removing entries leaves the source's collections unchanged.
 */
package app.repository;

import alive.dao.ProfileRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import users.UserInfo;

import app.chat.UserRepository;

public class DataSourceAdapter implements UserRepository {
    private final ProfileRepository source;

    public DataSourceAdapter(ProfileRepository usersSource) {
        source = usersSource;
    }

    @Override
    public UserInfo getUserByName(String identifier) {
        return source.getProfileByName(identifier);
    }

    @Override
    public Map getMapByIntKey(int key) {
        Map data = source.mapByIntKey(key);
        // The copy needs a non-null map from the source.
        return new HashMap(data);
    }

    @Override
    public List getListByIds(List ids) {
        List data = source.listByIds(ids);
        return new ArrayList(data);
    }

    @Override
    public Map getMapByIds(List ids) {
        Map data = source.getProfilesMapped(ids);
        // A null map from the source is passed on as null rather than copied.
        return data != null ? new HashMap(data) : null;
    }
}
