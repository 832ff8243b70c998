/*
 * Orders task level configs by ascending level; AnchorCenterDialog sorts its ladder config list
 * with it.
 */
package com.daltador.alive.ui.dialogs;

import com.daltador.alive.common.retrofit.module.TaskListNewModule;

import java.util.Comparator;

/**********************************
 * 等级排序
 **********************************/
class LevelComparator implements Comparator{

    @Override
    public int compare(Object o1, Object o2) {
        TaskListNewModule.TaskListBean.configBean item1 = (TaskListNewModule.TaskListBean.configBean)o1;
        TaskListNewModule.TaskListBean.configBean item2 = (TaskListNewModule.TaskListBean.configBean)o2;
        // Subtraction goes negative when item1's level is lower, so lower levels come first.
        return item1.getLevel() - item2.getLevel();
    }
}
