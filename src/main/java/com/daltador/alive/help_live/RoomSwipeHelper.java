/*
 * Keeps one process-wide list of rooms and the index of the current one, and serves the current
 * room together with its neighbours.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.models.sort_model.RoomListModel;

import java.util.ArrayList;
import java.util.List;

public class RoomSwipeHelper {

    public List<RoomListInfo> mRooms = new ArrayList<>();
    public int mPosition;

    public static RoomSwipeHelper INSTANCE;

    public static RoomSwipeHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RoomSwipeHelper();
        }
        return INSTANCE;
    }

    public void saveRooms(List<RoomListModel> list, RoomListModel roomListModel) {
        mRooms.clear();
        for (RoomListModel roomListModel1 : list) {
            RoomListInfo room = roomListModel1.getRoom();
            if (room != null) {
                mRooms.add(room);
            }
        }

        if (roomListModel.getRoom() != null) {
            // indexOf compares with equals and gives -1 when the room is absent, which makes
            // getCurrentRoomInfos return null.
            mPosition = mRooms.indexOf(roomListModel.getRoom());
        } else {
            mPosition = 0;
        }
    }

    public void saveRooms(List<RoomListInfo> roomListInfos, int position) {
        mRooms.clear();
        mRooms.addAll(roomListInfos);

        // The position is stored unchecked; getCurrentRoomInfos wraps it by the list size.
        this.mPosition = position;
    }

    public void clearRooms() {
        mRooms.clear();
    }

    public List<RoomListInfo> getCurrentRoomInfos() {
        int size = mRooms.size();

        if (size == 0 || (mPosition < 0)) {
            return null;
        }
        List<RoomListInfo> rooms = new ArrayList<>();
        if (size == 1) {
            rooms.add(mRooms.get(0));
        } else {
            if ((mPosition + size - 1) % size < 0) {
                return rooms;
            }
            // Previous, current and next with wraparound: with 5 rooms at position 0 the indices
            // are 4, 0, 1; with 2 rooms at position 1 they are 0, 1, 0, so a room repeats.
            rooms.add(mRooms.get((mPosition + size - 1) % size));
            rooms.add(mRooms.get(mPosition % size));
            rooms.add(mRooms.get((mPosition + 1) % size));
        }
        return rooms;
    }
}
