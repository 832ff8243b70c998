/*
 * Gives each model a random UUID string at construction, fixed for the object's lifetime.
 */
package app.model2;

import java.util.UUID;

public abstract class BaseModel {
    private final String _id;

    public BaseModel() {
        _id = UUID.randomUUID().toString();
    }

    public String getId() {
        return _id;
    }
}
