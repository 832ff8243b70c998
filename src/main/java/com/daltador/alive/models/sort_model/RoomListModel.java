/*
 * Wraps either a room or a family entry for a sorted list. Family rows are matched by family ID
 * and ordered before room rows. Room rows are matched and ordered by room ID. getChangePayload
 * returns an Integer bit mask of the changed fields, which callers test with needUpdate.
 */
package com.daltador.alive.models.sort_model;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;

import java.util.ArrayList;
import java.util.List;

import sortlist.ListItem;

public class RoomListModel implements ListItem<RoomListModel> {
    private RoomListInfo room;
    private RoomFamilyInfo family;

    /**
     * Each flag uses a distinct bit (1, 2, 4, 8, 16, 32, 64, 128), so they can be OR-ed into one
     * mask. EMPTY means a matched row with no detected change.
     */
    public static final int UPDATE_ONLINE = 1;
    public static final int UPDATE_FAMILY_USER = 2;
    public static final int EMPTY = 0;
    public static final int UPDATE_COVER = 1 << 2;
    public static final int UPDATE_NAME = 1 << 3;
    public static final int UPDATE_NOTICE = 1 << 4;
    public static final int UPDATE_TAG = 1 << 5;
    public static final int UPDATE_COUNTRY = 1 << 6;
    public static final int UPDATE_FAMILY_NAME = 1 << 7;


    /**
     * Each element yields one row. An element that is neither a room nor a family still adds a row
     * with both fields null.
     */
    public static <T> List<RoomListModel> formatItem(List<T> input) {
        List<RoomListModel> res = new ArrayList<>();
        for (T item : input) {
            RoomListModel row = new RoomListModel();
            if (item instanceof RoomListInfo)
                row.setRoom((RoomListInfo) item);
            else if (item instanceof RoomFamilyInfo)
                row.setFamily((RoomFamilyInfo) item);

            res.add(row);
        }
        return res;
    }

    public static RoomListModel formatItem(RoomListInfo input) {
        RoomListModel res = new RoomListModel();
        res.setRoom(input);
        return res;
    }

    public static RoomListModel formatItem(RoomFamilyInfo input) {
        RoomListModel res = new RoomListModel();
        res.setFamily(input);
        return res;
    }


    /**
     * Family presence must agree on both sides, and two families compare by ID. Two rows holding
     * neither a room nor a family match each other. Rooms compare by ID.
     */
    @Override
    public boolean areItemsTheSame(RoomListModel model) {
        if (this.family != null && model.getFamily() == null)
            return false;
        if (this.family == null && model.getFamily() != null)
            return false;
        if (this.family != null && model.getFamily() != null)
            return this.family.getId() == model.getFamily().getId();

        if (this.room == null && model.getRoom() == null)
            return true;
        if (this.room != null && model.getRoom() == null)
            return false;
        else if (this.room == null && model.getRoom() != null)
            return false;

        return this.room.getId() == model.getRoom().getId();
    }

    @Override
    public boolean areContentsTheSame(RoomListModel model) {
        return false;
    }

    /**
     * Families sort first in ascending ID order, then rooms in ascending ID order, then rows with
     * no room. For example, a family row against a room row gives -1.
     */
    @Override
    public int compare(RoomListModel model) {
        LogUtils.verbose("RoomHelp", "family:" + (model.getFamily() == null));
        LogUtils.verbose("RoomHelp", "user:" + (model.getRoom() == null));
        if (this.family != null && model.getFamily() == null)
            return -1;
        else if (this.family == null && model.getFamily() != null)
            return 1;
        else if (this.family != null && model.getFamily() != null)
            return this.family.getId() - model.getFamily().getId();

        if (this.room == null && model.getRoom() == null)
            return 0;
        else if (this.room != null && model.getRoom() == null)
            return -1;
        else if (this.room == null && model.getRoom() != null)
            return 1;
        return this.room.getId() - model.getRoom().getId();
    }

    public Integer and(Integer result, int roomOnofflineStatus) {
        return (result & roomOnofflineStatus);
    }

    /**
     * True only when every bit of code is set in result. With result 12 (COVER|NAME), code 4 gives
     * true and code 16 gives false.
     */
    public boolean needUpdate(Integer result, int code) {
        return and(result, code).equals(code);
    }

    public Integer or(Integer result, int roomOnofflineStatus) {
        return (result | roomOnofflineStatus);
    }

    /**
     * Returns -1 for rows that are not the same item. Otherwise it returns a mask starting at
     * EMPTY. A matched family row always carries UPDATE_FAMILY_USER; for example, a changed party
     * count gives 1|2 = 3.
     */
    @Override
    public Object getChangePayload(RoomListModel model) {
        Integer result = -1;
        if (areItemsTheSame(model)) {
            result = EMPTY;
            if (this.family != null && model.getFamily() != null) {
                if (this.family.getSum_party() != model.getFamily().getSum_party())
                    result = or(result, UPDATE_ONLINE);

                // These string comparisons call equals on the current row's value, so each
                // compared field must be non-null on this side.
                if (!this.family.getCover().equals(model.getFamily().getCover()))
                    result = or(result, UPDATE_COVER);

                if (!this.family.getName().equals(model.getFamily().getName()))
                    result = or(result, UPDATE_FAMILY_NAME);

                result = or(result, UPDATE_FAMILY_USER);
            }

            if (this.room != null && model.getRoom() != null) {
                // Every differing field adds its bit. For example, a changed online string and a
                // changed title give 1|8 = 9.
                if (!this.room.getOnline__str().equals(model.getRoom().getOnline__str()))
                    result = or(result, UPDATE_ONLINE);

                if (!this.room.getCover().equals(model.getRoom().getCover()))
                    result = or(result, UPDATE_COVER);

                if (!this.room.getBulletin().equals(model.getRoom().getBulletin()))
                    result = or(result, UPDATE_NOTICE);

                if (!this.room.getTitle().equals(model.getRoom().getTitle()))
                    result = or(result, UPDATE_NAME);

                if (!this.room.getFlag_circle().equals(model.getRoom().getFlag_circle()))
                    result = or(result, UPDATE_COUNTRY);

                // A missing party tag counts as ID 0, so two rooms that both lack a tag compare
                // equal here.
                int id = this.room.getUser_party_tag() != null ? this.room.getUser_party_tag().getId() : 0;
                int id2 = model.getRoom().getUser_party_tag() != null ? model.getRoom().getUser_party_tag().getId() : 0;

                if (id != id2)
                    result = or(result, UPDATE_TAG);
            }
            return result;
        } else
            return result;
    }


    public RoomListInfo getRoom() {
        return room;
    }

    public void setRoom(RoomListInfo room) {
        this.room = room;
    }

    public RoomFamilyInfo getFamily() {
        return family;
    }

    public void setFamily(RoomFamilyInfo family) {
        this.family = family;
    }

}
