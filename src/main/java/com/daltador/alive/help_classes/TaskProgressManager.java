/*
 * Keeps an in-memory, lazily built view of task progress and publishes changes over the default
 * EventBus. Two caches are filled on first use from HPTaskHelper, with completion worked out from
 * counts in LocalDataHelper. taskInfos drives the unreceived-reward count posted as CountHolder,
 * and taskListBeans drives per-item updates posted as TaskItemHolder. Every mutator loads its
 * cache first and returns quietly when the source has no data, and clear drops both caches so the
 * next call rebuilds them.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.TaskListModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.TaskItemHolder;
import events.CountHolder;

public class TaskProgressManager {

    private List<TaskInfo> taskInfos;
    private static TaskProgressManager instance;

    private List<TaskListModule.ListBean> taskListBeans;

    public static TaskProgressManager getInstance() {
        if (instance == null) {
            instance = new TaskProgressManager();
        }
        return instance;
    }

    private void loadTaskListBeans() {
        // Built only once; if the source list is null or empty, the cache stays null and the next
        // call tries again.
        if (taskListBeans == null) {
            if (HPTaskHelper.getInstance().getTaskBeans() != null && !HPTaskHelper.getInstance().getTaskBeans().isEmpty()) {
                String taskTitle = HPTaskHelper.getInstance().getTaskTitle();
                taskListBeans = new ArrayList<>();
                for (TaskListModule.ListBean bean : (List<TaskListModule.ListBean>) HPTaskHelper.getInstance().getTaskBeans()) {
                    int localDataTaskCount = LocalDataHelper.getTaskCount(taskTitle, bean.getId());
                    // A task counts as complete when the stored count is nonzero and reaches
                    // task_number. With task_number 3, a count of 3 or 5 completes it, while 0
                    // never does.
                    bean.setComplete(localDataTaskCount != 0 && localDataTaskCount >= bean.getTask_number());
                    taskListBeans.add(bean);
                }
            }
        }
    }

    private void loadTaskInfos() {
        if (taskInfos == null) {
            if (HPTaskHelper.getInstance().getTaskInfos() != null && !HPTaskHelper.getInstance().getTaskInfos().isEmpty()) {
                String taskTitle = HPTaskHelper.getInstance().getTaskTitle();
                taskInfos = new ArrayList<>();
                for (TaskInfo bean : HPTaskHelper.getInstance().getTaskInfos()) {
                    // Only types 2 and 3 are checked against local progress, and type 7 is always
                    // complete. Other types are left out of the cache, so they never count and
                    // cannot be changed here.
                    if (bean.getTask_type() == 2 || bean.getTask_type() == 3) {
                        int localDataTaskProgress = LocalDataHelper.getTaskProgress(taskTitle, bean.getTask_type());
                        bean.setIs_complete(localDataTaskProgress != 0 && localDataTaskProgress >= bean.getTask_number());
                        taskInfos.add(bean);
                    }
                    if (bean.getTask_type() == 7) {
                        bean.setIs_complete(true);
                        taskInfos.add(bean);
                    }
                }
            }
        }
    }

    public int getUnreceivedCount() {
        loadTaskInfos();
        int count = 0;
        if (taskInfos != null) {
            for (TaskInfo bean : taskInfos) {
                if (bean.isIs_complete() && !bean.isIs_receive()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void clear() {
        if (taskInfos != null) {
            taskInfos.clear();
            taskInfos = null;
        }
        if (taskListBeans != null) {
            taskListBeans.clear();
            taskListBeans = null;
        }
    }

    public void completeTaskType(int type) {
        loadTaskInfos();
        if (taskInfos == null) {
            return;
        }

        for (TaskInfo info : taskInfos) {
            if (info.getTask_type() == type) {
                info.setIs_complete(true);
            }
        }

        // The count is worked out again over the whole cache after the change and posted, so
        // listeners get the new total.
        EventBus.getDefault().post(new CountHolder(getUnreceivedCount()));
    }

    public void completeTaskById(int id, int count) {
        loadTaskListBeans();
        if (taskListBeans == null) {
            return;
        }

        for (TaskListModule.ListBean bean : taskListBeans) {
            if (bean.getId() == id) {
                bean.setComplete(true);
                // Stored as whole completed rounds: count 7 with task_number 3 gives 2.
                bean.setCompleteCount(count / bean.getTask_number());
                EventBus.getDefault().post(new TaskItemHolder(bean));
                // Stops at the first bean with this id, unlike setTaskComplete, which updates
                // every match.
                break;
            }
        }
    }

    public void setTaskComplete(int id, boolean isComplete) {
        loadTaskListBeans();
        if (taskListBeans == null) {
            return;
        }

        for (TaskListModule.ListBean bean : taskListBeans) {
            if (bean.getId() == id) {
                bean.setComplete(isComplete);
                int count = bean.getCompleteCount();
                if (isComplete) {
                    // The completed count only goes up on completion; unmarking leaves it
                    // unchanged.
                    ++count;
                }
                bean.setCompleteCount(count);
                EventBus.getDefault().post(new TaskItemHolder(bean));
            }
        }
    }

    public void completeTaskByType(int type, int count) {
        loadTaskListBeans();
        if (taskListBeans == null) {
            return;
        }

        for (TaskListModule.ListBean bean : taskListBeans) {
            // Beans with id 8 are never touched by type-based updates.
            if (bean.getId() == 8) {
                continue;
            }
            // Each matching bean gets its own post, so one call can send several TaskItemHolder
            // events.
            if (bean.getTask_type() == type) {
                bean.setComplete(true);
                bean.setCompleteCount(count / bean.getTask_number());
                EventBus.getDefault().post(new TaskItemHolder(bean));
            }
        }
    }

    public void setTaskVideoStatus(int type, int status) {
        loadTaskListBeans();
        if (taskListBeans == null) {
            return;
        }

        for (TaskListModule.ListBean bean : taskListBeans) {
            // Same id-8 exclusion as completeTaskByType.
            if (bean.getId() == 8) {
                continue;
            }
            if (bean.getTask_type() == type) {
                bean.setVideo_status(status);
                EventBus.getDefault().post(new TaskItemHolder(bean));
            }
        }
    }

    public void receiveTaskReward(int type) {
        loadTaskInfos();
        List<TaskInfo> taskInfos = this.taskInfos;
        if (taskInfos == null) {
            return;
        }

        for (TaskInfo bean : taskInfos) {
            if (bean.getTask_type() == type) {
                bean.setIs_receive(true);
            }
        }

        // Marking rewards as received lowers the unreceived count posted here.
        EventBus.getDefault().post(new CountHolder(getUnreceivedCount()));
    }
}
