/*
 * Task callback base whose receive and failure hooks all do nothing, so subclasses override only
 * the ones they need; it also inherits a UUID id and an empty update hook.
 */
package app.model2;

import com.daltador.moment.tasks.TaskMomentException;

import java.util.List;
import java.util.Map;

public abstract class BaseTaskListener extends BaseUpdatableModel {
    public void onReceive(Map<String, Object> map) {
    }

    public void onReceive(List<Object> messages, boolean append) {
    }

    public void onReceive(List models) {
    }

    public void onReceive() {
    }

    public void onFailure(TaskMomentException e) {
    }
}
