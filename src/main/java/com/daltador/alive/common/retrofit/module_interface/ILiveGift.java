package com.daltador.alive.common.retrofit.module_interface;

import java.util.List;

/**
 * A gift in the gift panels (bought or from the pack): price, limits, combo/batch sending and selection.
 */
public interface ILiveGift {
    int getBatch_countdown();

    int getCombo_countdown();

    int getFans_lv_from();

    int getFree_number();

    int getFrom_gold();

    int getId();

    String getImage();

    String getMark();

    int getMode();

    String getName();

    List<Integer> getNumber_list();

    String getPath();

    int getSelect_num();

    int getTag_id();

    int getTo_credits();

    int getTo_gold();

    int getType();

    int getUser_lv_from();

    boolean isIs_batch();

    boolean isIs_combo();

    boolean isIs_noble();

    boolean isIs_usable();

    boolean isPack();

    boolean isSelect();

    void setFree_number(int free_number);

    void setIs_usable(boolean is_usable);

    void setSelect(boolean select);

    void setSelect_num(int select_num);
}
