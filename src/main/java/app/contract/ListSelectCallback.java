/*
 * PresenterHolder view given a raw task list to show and the index of a completed task.
 */
package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.TaskInfo;

public interface ListSelectCallback extends PresenterHolder {
    void showTasks(List codeTypeList);

    void onTaskCompleted(int idx);

}
