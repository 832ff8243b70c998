/*
 * Keeps a process-wide list of live rooms to swipe between, plus a cursor mPosition and a list of
 * blacklisted uids. saveLives replaces the list and dealLives merges new rooms into it.
 * getCurrentLiveInfos returns the rooms around mPosition, while jumpDown and jumpUp step through
 * the list with wraparound, skipping blacklisted uids. All state lives in fields of the lazily
 * created INSTANCE.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.ArrayList;
import java.util.List;

public class LiveSwipeHelper {
    public List<LiveListData> mLives = new ArrayList<>();
    public static LiveSwipeHelper INSTANCE;
    public int mPosition;
    /**
     * Counts every blackAdd call, duplicates included, so it can exceed the number of distinct
     * uids in mBlackUids; isFullBad compares it with the list size.
     */
    public int mBlackCount;
    private List<Integer> mBlackUids = new ArrayList<>();
    public boolean isJump = false;
    public boolean isUP = false;
    public LiveListData mFromLiveData;

    public static LiveSwipeHelper getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new LiveSwipeHelper();
        }
        return INSTANCE;
    }

    public void blackAdd(int uid) {
        mBlackCount++;
        mBlackUids.add(uid);
    }

    public void blackClear() {
        mBlackCount = 0;
        mBlackUids.clear();
    }

    public void clear() {
        isJump = false;
        isUP = false;
        blackClear();
    }

    public void clearLives() {
        mLives.clear();
    }

    public void dealLives(List<LiveListData> lives, int open_uid) {
        if (null == lives || lives.isEmpty()) return;
        // The new rooms keep their order at the front, and older entries with the same uids are
        // dropped. Example: mLives [A,B,C], lives [C,D], open_uid D: temp becomes [C,D], mLives
        // becomes [A,B], D is moved first to give [D,C], and the result is [D,C,A,B].
        List<LiveListData> temp = new ArrayList<>();
        LiveListData open_liveInfo = null;
        for (int i = 0; i < lives.size(); i++) {
            if (lives.get(i).getUid() == open_uid) {
                open_liveInfo = lives.get(i);
            }
            for (int j = mLives.size() - 1; j >= 0; j--) {
                if (mLives.get(j).getUid() == lives.get(i).getUid()) {
                    mLives.remove(j);
                }
            }
            temp.add(lives.get(i));
        }
        if (null != open_liveInfo) {
            temp.remove(open_liveInfo);
            temp.add(0, open_liveInfo);
        }
        temp.addAll(mLives);
        mLives = temp;
    }

    public List<LiveListData> getCurrentLiveInfos() {
        final int size = mLives.size();
        if (size == 0 || mPosition < 0) {
            return null;
        }
        List<LiveListData> lives = new ArrayList<>();
        if (size == 1) {
            lives.add(mLives.get(0));
        } else {
            // Returns previous, current and next with wraparound. For 4 rooms and mPosition 0, the
            // indices are 3, 0, 1. For 2 rooms and mPosition 0, they are 1, 0, 1, so the same room
            // appears on both sides.
            if ((mPosition + size - 1) % size >= 0) {
                lives.add(mLives.get((mPosition + size - 1) % size));
                lives.add(mLives.get(mPosition % size));
                lives.add(mLives.get((mPosition + 1) % size));
            }
        }
        return lives;
    }

    public LiveListData getFromLiveData() {
        return mFromLiveData;
    }

    public int getPosition(int open_uid) {
        for (int i = 0; i < mLives.size(); i++) {
            if (mLives.get(i).getUid() == open_uid)
                return i;
        }
        // Falls back to the current cursor when the uid isn't in the list.
        return mPosition;
    }

    public boolean isBlack(LiveListData liveListData) {
        for (Integer value : mBlackUids) {
            if (liveListData.getUid() == value)
                return true;
        }
        return false;
    }

    public boolean isFullBad() {
        if (mLives == null || mBlackCount >= mLives.size()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isJump() {
        return isJump;
    }

    public int jumpDown(int goTo) {
        int position = getPosition(goTo);
        // Starts one step past the uid's index and moves forward until it reaches a uid not in
        // mBlackUids. If every entry is blacklisted the loop doesn't end, and with an empty list
        // get(0) throws.
        while (true) {
            position = loopJumpDown(position);
            LiveListData liveInfo = mLives.get(position);
            if (!isBlack(liveInfo))
                break;
        }
        return position;
    }

    public int jumpUp(int goTo) {
        int position = getPosition(goTo);
        // This is the mirror of jumpDown: it moves backward with wraparound and has the same
        // all-blacklisted and empty-list behavior.
        position = loopJumpUp(position);
        while (true) {
            LiveListData liveInfo = mLives.get(position);
            if (!isBlack(liveInfo))
                break;
            position = loopJumpUp(position);
        }
        return position;
    }

    public int loopJumpDown(int mPosition) {
        mPosition++;
        // Wraps the index using the singleton's list rather than this instance. With 3 rooms, 2
        // steps to 0, and loopJumpUp turns 0 into 2.
        return mPosition >= getInstance().mLives.size() ? 0 : mPosition;
    }

    public int loopJumpUp(int mPosition) {
        mPosition--;
        return mPosition < 0 ? getInstance().mLives.size() - 1 : mPosition;
    }

    public boolean removeBlack(int removeUid) {
        for (LiveListData value : mLives) {
            // Returns straight from inside the loop, so only the first match is removed and the
            // iterator isn't used again after the removal.
            if (value.getUid() == removeUid)
                return mLives.remove(value);
        }
        return false;
    }

    public void saveLives(List<?> lives) {
        // Accepts a mixed list. Plain LiveListData items and the three module wrapper types are
        // unwrapped to their LiveListData, entries with roomid 0 are dropped, and any other type
        // is ignored.
        mLives.clear();
        for (Object liveInfo : lives) {
            if (liveInfo instanceof LiveListData)
                if (((LiveListData) liveInfo).getRoomid() != 0)
                    mLives.add((LiveListData) liveInfo);
            if (liveInfo instanceof HomeMultiModule.LiveMultiList) {
                if (((HomeMultiModule.LiveMultiList) liveInfo).getData().getRoomid() != 0)
                    mLives.add(((HomeMultiModule.LiveMultiList) liveInfo).getData());
            }
            if (liveInfo instanceof HomeSubModule.LiveSingleList) {
                if (((HomeSubModule.LiveSingleList) liveInfo).getData().getRoomid() != 0)
                    mLives.add(((HomeSubModule.LiveSingleList) liveInfo).getData());
            }
            if (liveInfo instanceof HomeSingleModule.LiveSingleList) {
                if (((HomeSingleModule.LiveSingleList) liveInfo).getData().getRoomid() != 0)
                    mLives.add(((HomeSingleModule.LiveSingleList) liveInfo).getData());
            }
        }
    }

    public void setFromLiveData(LiveListData fromLiveData) {
        mFromLiveData = fromLiveData;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }
}
