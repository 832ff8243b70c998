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

    int getFrom_exp();

    int getFrom_gold();

    String getIcon();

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

    void setCombo_countdown(int combo_countdown);

    void setFree_number(int free_number);

    void setFrom_exp(int from_exp);

    void setFrom_gold(int from_gold);

    void setIcon(String icon);

    void setId(int id);

    void setImage(String image);

    void setIs_combo(boolean is_combo);

    void setIs_usable(boolean is_usable);

    void setMark(String mark);

    void setMode(int mode);

    void setName(String name);

    void setSelect(boolean select);

    void setSelect_num(int select_num);

    void setTag_id(int tag_id);

    void setTo_credits(int to_credits);

    void setTo_gold(int to_gold);

    void setType(int type);
}
