package com.daltador.alive.common.retrofit.module_interface;

/**
 * A noble rank and the privileges that come with it.
 */
public interface INoble {
    int getDanmu();

    int getDanmu_gold();

    int getDanmu_overall();

    int getDanmu_overall_gold();

    int getFrame_id();

    String getIco();

    int getId();

    int getInto_id();

    String getName();

    String getPrivilege_ids();

    boolean isIs_chat_bg();

    boolean isIs_gift();

    boolean isIs_mysterious();
}
