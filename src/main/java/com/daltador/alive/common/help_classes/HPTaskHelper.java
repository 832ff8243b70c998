/*
 * Caches task data in a singleton created on first use: a list of TaskListModule.ListBean entries,
 * a list of TaskInfo entries and a title. The two lookups scan their list for an id and return its
 * task_number. TaskListObserver fills the bean list from a successful task-list response.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.TaskListModule;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HPTaskHelper {

    private List taskBeans;

    private List taskInfos;

    private String taskTitle;

    public List getTaskBeans() {
        return taskBeans;
    }

    public List<TaskInfo> getTaskInfos() {
        return taskInfos;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    /**
     * Returns the task_number of the first TaskInfo with this id. A missing list and an unknown id
     * both give 0, which callers cannot tell apart from a real count of 0.
     */
    public int getTaskInfoNumber(int id) {
        if (taskInfos != null) {
            for (Object o : taskInfos) {
                TaskInfo info = (TaskInfo) o;
                if (info.getId() == id) {
                    return info.getTask_number();
                }
            }
        }

        return 0;
    }

    /**
     * Same lookup over taskBeans; each element is cast to TaskListModule.ListBean, so the list
     * passed to setTaskBeans must hold only that type.
     */
    public int getBeanTaskNumber(int id) {
        if (taskBeans != null) {
            for (Object o : taskBeans) {
                TaskListModule.ListBean bean = (TaskListModule.ListBean) o;
                if (bean.getId() == id) {
                    return bean.getTask_number();
                }
            }
        }

        return 0;
    }

    private static HPTaskHelper instance;

    public static HPTaskHelper getInstance() {
        if (instance == null) {
            instance = new HPTaskHelper();
        }
        return instance;
    }

    public void setTaskBeans(List taskBeans) {
        this.taskBeans = taskBeans;
    }

    public void setTaskInfos(List taskInfos) {
        this.taskInfos = taskInfos;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    /**
     * Writes through getInstance rather than through the owner it is given, so the result always
     * lands in the singleton. Errors and unsuccessful statuses leave the previous bean list in
     * place.
     */
    static class TaskListObserver implements Observer<TaskListModule> {
        final HPTaskHelper owner;

        TaskListObserver(HPTaskHelper owner) {
            this.owner = owner;
        }

        @Override
        public void onNext(TaskListModule taskListModule) {
            if (HttpStatusHelp.isSuccess(taskListModule)) {
                HPTaskHelper.getInstance().setTaskBeans(taskListModule.getList());
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }
    }
}
