package users;

import java.util.List;

/**
 * Receives the user infos of a lookup in one list.
 */
public interface UserInfoCallback {

    void onUserList(List infoList);
}
