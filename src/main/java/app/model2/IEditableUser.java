/*
 * User identity that also serializes through JsonHelper and lets callers set its nickname and
 * level.
 */
package app.model2;

import com.daltador.alive.common.serialization.JsonHelper;

public interface IEditableUser extends IUserIdentity, JsonHelper.IJson {
    void setNickname(String id);

    void setLevel(int recruiterLevel);
}
