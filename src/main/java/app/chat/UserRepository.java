package app.chat;

import java.util.List;
import java.util.Map;

import users.UserInfo;

/**
 * The stored users as the chat code looks them up (DataSourceAdapter over ProfileRepository).
 */
public interface UserRepository {

    UserInfo getUserByName(String identifier);

    Map getMapByIntKey(int key);

    List getListByIds(List ids);

    Map getMapByIds(List ids);
}
