/*
 * Wraps one row of the live list, which is either a multi-column live entry, a single-column live
 * entry, a banner, a tag or an empty placeholder, so that the list can match, order and diff the
 * rows. The static formatItem factories each fill exactly one kind. areItemsTheSame, compare and
 * equals all decide identity from the uid, the tag id or the kind alone. getChangePayload then ORs
 * the UPDATE_* bit flags into one Integer, and needUpdate tests that Integer one flag at a time.
 */
package com.daltador.alive.models.sort_model;

import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.ui.view.live.BannerController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sortlist.ListItem;

public class LiveListModel implements ListItem<LiveListModel> {
    /**
     * Each flag is a distinct power of two, so several can be ORed into one payload without
     * overlapping. EMPTY (0) marks a matching row whose content did not change.
     */
    public static final int EMPTY = 0;
    public static final int UPDATE_ONLINE = 1;
    public static final int UPDATE_FAMILY_USER = 2;
    public static final int UPDATE_COVER = 4;
    public static final int UPDATE_NAME = 8;
    public static final int UPDATE_NOTICE = 16;
    public static final int UPDATE_TAG = 32;
    public static final int UPDATE_COUNTRY = 64;
    public static final int UPDATE_LIVE = 128;
    public static final int UPDATE_RATIO = 256;
    public static final int UPDATE_LABEL = 512;
    public static final int UPDATE_STAND = 1024;
    /**
     * Starts at 1. When an old row and a new row have different values, getChangePayload sets
     * UPDATE_LIVE.
     */
    private int state = 1;
    private boolean isEmpty;
    private boolean isFollowEmpty;
    private HomeSubModule.LiveSingleList multiItem;
    private BannerController barItem;
    private HomeSingleModule.LiveSingleList singleItem;
    private TagInfo tag;

    public int getState() {
        return state;
    }

    private String leftTitle;

    private boolean isPlaySpecial;
    private boolean isNeedStopSpecial;
    private long playTime;

    public void setState(int state) {
        this.state = state;
    }

    public HomeSubModule.LiveSingleList getMultiItem() {
        return multiItem;
    }

    public HomeSingleModule.LiveSingleList getSingleItem() {
        return singleItem;
    }

    public BannerController getBarItem() {
        return barItem;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setFollowEmpty(boolean followEmpty) {
        isFollowEmpty = followEmpty;
    }

    public boolean isFollowEmpty() {
        return isFollowEmpty;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setMultiItem(HomeSubModule.LiveSingleList multiItem) {
        this.multiItem = multiItem;
    }

    public void setSingleItem(HomeSingleModule.LiveSingleList singleItem) {
        this.singleItem = singleItem;
    }

    public void setBarItem(BannerController barItem) {
        this.barItem = barItem;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public boolean getIsPlaySpecial() {
        return isPlaySpecial;
    }

    public void setIsPlaySpecial(boolean playSpecial) {
        isPlaySpecial = playSpecial;
    }

    public boolean getNeedStopSpecial() {
        return isNeedStopSpecial;
    }

    public void setNeedStopSpecial(boolean needStopSpecial) {
        isNeedStopSpecial = needStopSpecial;
    }

    public long getLastPlayTime() {
        return playTime;
    }

    public void setLastPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public TagInfo getTag() {
        return tag;
    }

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }

    /**
     * Returns false for every pair of rows.
     */
    public boolean areContentsTheSame(LiveListModel newItem) {
        return false;
    }


    /**
     * Kinds are checked in a fixed order, and rows of different kinds never match. Two live rows
     * match on their data uid and two tags match on their id. Any two empty placeholders match,
     * and any two banner rows match whatever controllers they hold. The wrapper of the matching
     * kind needs non-null getData() on both sides.
     */
    public boolean areItemsTheSame(LiveListModel y) {
        if (singleItem != null && y.getSingleItem() != null) {
            return singleItem.getData().getUid() == y.getSingleItem().getData().getUid();
        } else if (multiItem != null && y.getMultiItem() != null) {
            return multiItem.getData().getUid() == y.getMultiItem().getData().getUid();
        } else if (tag != null && y.getTag() != null) {
            return tag.getId() == y.getTag().getId();
        } else if (isEmpty && y.isEmpty()) {
            return true;
        } else if (barItem != null && y.getBarItem() != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when the two rows have the same identity under the same rules as areItemsTheSame,
     * and -1 otherwise. It never returns a positive value. Each branch can only return 0, so
     * checking multi before single does not change the result.
     */
    public int compare(LiveListModel other) {
        if (multiItem != null && other.getMultiItem() != null) {
            if (multiItem.getData().getUid() == other.getMultiItem().getData().getUid())
                return 0;
        }
        if (singleItem != null && other.getSingleItem() != null) {
            if (singleItem.getData().getUid() == other.getSingleItem().getData().getUid())
                return 0;
        }
        if (tag != null && other.getTag() != null) {
            if (tag.getId() == other.getTag().getId())
                return 0;
        }
        if (barItem != null && other.getBarItem() != null) {
            return 0;
        }
        if (isEmpty && other.isEmpty()) {
            return 0;
        }
        return -1;
    }

    /**
     * Returns -1 when the rows are not the same item. Otherwise it returns a bit set of what
     * changed. For example, a multi row whose online value and nickname both changed yields 0 | 1
     * | 8 = 9. Rows of different kinds never reach the field checks.
     */
    public Object getChangePayload(LiveListModel newItem) {
        // diff is set to EMPTY or -1 before any or() call, so or() never unboxes a null, and the
        // method never returns null.
        Integer diff = null;
        //=========与其他布局item比较=============
        if (areItemsTheSame(newItem)) {

            //与自己比较 是否内容改变了
            diff = EMPTY;

            //多个相同布局比较
            if (multiItem != null && newItem.getMultiItem() != null) {
                if (multiItem.getData().getOnline()
                        != newItem.getMultiItem().getData().getOnline()
                        )
                    diff = or(diff, UPDATE_ONLINE);

                // A null cover on this row is replaced by "" in its data so that equals has a
                // receiver. If the new row's cover is null, it then differs and UPDATE_COVER is
                // set.
                if (multiItem.getData().getCover() == null) {
                    multiItem.getData().setCover("");
                }
                if (!multiItem.getData().getCover().equals(newItem.getMultiItem().getData().getCover())) {
                    diff = or(diff, UPDATE_COVER);
                }

                // String.valueOf turns a null into the text "null", so two null nicknames compare
                // equal and nothing throws.
                if (!String.valueOf(multiItem.getData().getUser().getNickname()).equals(String.valueOf(newItem.getMultiItem().getData().getUser().getNickname())))
                    diff = or(diff, UPDATE_NAME);

                if (!String.valueOf(multiItem.getData().getUser().getFlag_circle()).equals(String.valueOf(newItem.getMultiItem().getData().getUser().getFlag_circle())))
                    diff = or(diff, UPDATE_COUNTRY);

                // A change in either W_ratio or H_ratio sets the one UPDATE_RATIO flag.
                if (multiItem.getW_ratio() != newItem
                        .getMultiItem().getW_ratio() || multiItem.getH_ratio() != newItem.getMultiItem().getH_ratio())
                    diff = or(diff, UPDATE_RATIO);

                if (!String.valueOf(multiItem.getData().getLb_ico()).equals(String.valueOf(newItem.getMultiItem().getData().getLb_ico())))
                    diff = or(diff, UPDATE_LABEL);

                if (!String.valueOf(multiItem.getData().getLt_ico()).equals(String.valueOf(newItem.getMultiItem().getData().getLt_ico())))
                    diff = or(diff, UPDATE_STAND);

            }

            // Single rows get the same checks as multi rows except Lt_ico, so they never set
            // UPDATE_STAND. Their cover is compared with Objects.equals, which handles null
            // without writing into the data.
            if (singleItem != null && newItem.getSingleItem() != null) {
                if (singleItem.getData().getOnline() != newItem.getSingleItem().getData().getOnline())
                    diff = or(diff, UPDATE_ONLINE);

                if (!Objects.equals(singleItem.getData().getCover(), newItem.getSingleItem().getData().getCover())) {
                    diff = or(diff, UPDATE_COVER);
                }

                if (!String.valueOf(singleItem.getData().getUser().getNickname()).equals(String.valueOf(newItem.getSingleItem().getData().getUser().getNickname())))
                    diff = or(diff, UPDATE_NAME);

                if (!String.valueOf(singleItem.getData().getUser().getFlag_circle()).equals(String.valueOf(newItem.getSingleItem().getData().getUser().getFlag_circle())))
                    diff = or(diff, UPDATE_COUNTRY);

                if (!String.valueOf(singleItem.getData().getLb_ico()).equals(String.valueOf(newItem.getSingleItem().getData().getLb_ico())))
                    diff = or(diff, UPDATE_LABEL);

                if (singleItem.getW_ratio() != newItem.getSingleItem().getW_ratio() || singleItem.getH_ratio() != newItem.getSingleItem().getH_ratio())
                    diff = or(diff, UPDATE_RATIO);

            }
            if (tag != null && newItem.getTag() != null) {
                // Ids already matched in areItemsTheSame, so this uses TagInfo.equals to detect
                // other tag changes.
                if (!tag.equals(newItem.getTag()))
                    diff = or(diff, UPDATE_TAG);
            }
            if (state != newItem.getState()) {
                diff = or(diff, UPDATE_LIVE);
            }

        } else {
            // The int -1 has every bit set, so needUpdate(-1, flag) is true for every flag.
            diff = -1;
        }
        //=========与其他布局item比较 End=============
        return diff;
    }

    public static LiveListModel formatItem(HomeSubModule.LiveSingleList item) {
        LiveListModel model = new LiveListModel();
        model.setMultiItem(item);
        return model;
    }

    /**
     * Gives a banner row. It matches any other banner row, whatever controller that row holds.
     */
    public static LiveListModel formatItem(BannerController item) {
        LiveListModel model = new LiveListModel();
        model.setBarItem(item);
        return model;
    }

    /**
     * Passing false gives a row with no kind set, which matches nothing in areItemsTheSame.
     */
    public static LiveListModel formatItem(boolean isEmpty) {
        LiveListModel model = new LiveListModel();
        model.setEmpty(isEmpty);
        return model;
    }

    public static LiveListModel formatItem(TagInfo item) {
        LiveListModel model = new LiveListModel();
        model.setTag(item);
        return model;
    }

    /**
     * Elements are cast to the single or the multi wrapper type depending on isSingle. An element
     * of the other type throws ClassCastException, and a null list throws on iteration.
     */
    public static <T> List<LiveListModel> formatItem(List<T> list, boolean isSingle) {
        List<LiveListModel> newList = new ArrayList<>();
        if (isSingle) {
            for (T t : list) {
                LiveListModel model = new LiveListModel();
                model.setSingleItem((HomeSingleModule.LiveSingleList) t);
                newList.add(model);
            }
        } else {
            for (T t : list) {
                LiveListModel model = new LiveListModel();
                model.setMultiItem((HomeSubModule.LiveSingleList) t);
                newList.add(model);
            }
        }
        return newList;
    }

    public static List<HomeSubModule.LiveSingleList> changeToLiveSingleList(List<LiveListData> cacheData) {
        List<HomeSubModule.LiveSingleList> list = new ArrayList<>();
        if (cacheData != null) {
            for (LiveListData liveInfo : cacheData) {
                HomeSubModule.LiveSingleList data = new HomeSubModule.LiveSingleList();
                data.setData(liveInfo);
                data.setW_ratio(176);
                data.setH_ratio(210);
                data.setLine(2);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * True only if every bit of flat is set in diff. For example, with diff 9 and UPDATE_NAME (8),
     * 9 & 8 = 8, which is true. With UPDATE_COVER (4), 9 & 4 = 0, which is false. A null diff
     * throws on unboxing.
     */
    public boolean needUpdate(Integer diff, int flat) {
        return and(diff, flat) == flat;
    }

    public Integer or(Integer diff, int flat) {
        return diff | flat;
    }

    public Integer and(Integer diff, int flat) {
        return diff & flat;
    }

    /**
     * Uses the same kind-by-kind matching as areItemsTheSame, but it first requires both objects
     * to be of the exact same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveListModel model = (LiveListModel) o;

        if (multiItem != null && model.getMultiItem() != null
                && multiItem.getData().getUid() == model.getMultiItem().getData().getUid()) {
            return true;
        } else if (singleItem != null && model.getSingleItem() != null
                && singleItem.getData().getUid() == model.getSingleItem().getData().getUid()) {
            return true;
        } else if (tag != null && model.getTag() != null && tag.getId() == model.getTag().getId()) {
            return true;
        } else if (isEmpty && model.isEmpty()) {
            return true;
        } else if (barItem != null && model.getBarItem() != null) {
            return true;
        }
        return false;
    }

    /**
     * Adds up one part per filled kind. A multi row with uid 5 gives Objects.hash(5) = 31 + 5 =
     * 36, a single row with uid 5 gives 5, a banner gives 1 and an empty placeholder gives 0.
     */
    @Override
    public int hashCode() {
        int multiHash = 0;
        int singleHash = 0;
        int barHash = 0;
        int tagHash = 0;
        if (multiItem != null) {
            multiHash = Objects.hash(multiItem.getData().getUid());
        }
        if (singleItem != null) {
            singleHash = Integer.valueOf(singleItem.getData().getUid()).hashCode();
        }
        if (barItem != null) {
            barHash = Integer.valueOf(1).hashCode();
        }
        if (tag != null) {
            tagHash = Integer.valueOf(tag.getId()).hashCode();
        }
        return (multiHash + singleHash + barHash + tagHash);
    }
}
