/*
 * Adds an empty update hook, taking a list of arguments, to the id-carrying base model.
 */
package app.model2;

import java.util.List;

public abstract class BaseUpdatableModel extends BaseModel {
    public void update(List<Object> args) {
    }
}
