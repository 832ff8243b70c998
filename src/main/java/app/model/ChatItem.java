/*
 * Realm record that serves both as a ChatMessage and as a multi-type list entity: its numeric type
 * and whichever related object is attached decide the adapter view type. One Profile field answers
 * as sender, live room, video info and profile, while title and text map onto the dateline and
 * uuid fields. Selection and expansion flags sit beside the content. Only title, text, msg, those
 * two flags and the read flag can be set.
 */
package app.model;

import android.text.TextUtils;

import app.beauty2.ChatMessage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.realm.RealmObject;

public class ChatItem extends RealmObject implements ChatMessage, MultiItemEntity {
    private int type;

    private String key;

    // Stored under the names LocalDataHelper's queries read: the IM message id (getText) and the
    // notice's date (getTitle).
    private String uuid;

    private String dateline;

    /**
     * List UI state kept on the stored record; both start false.
     */
    private boolean selected = false;
    private boolean expanded = false;

    private Settings2 parent;

    private Settings2 child;

    private UserInfo msg;

    private Profile extra;

    private Section header;

    private Tag tag;

    private Review footer;

    private Range stats;

    private Ranking info;

    /**
     * Queried by this name ("is_read") in LocalDataHelper.
     */
    private boolean is_read;

    private boolean pinned;

    public ChatItem() {

    }

    // Picks the adapter view type from the record type and the content attached to it.
    @Override
    public int getItemType() {
        // Type 101 gives 1 when the Ranking's first slot is empty and 2 otherwise. Without a
        // Ranking it skips every later branch, since each tests another type, and returns 0.
        if (type == 101) {
            if (info != null) {
                if (TextUtils.isEmpty(info.getFirst())) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }

        if (type == 102) {
            if (extra != null) {
                return 3;
            }
        }

        // The description wins over the extras: a header with text and three extras gives 3, empty
        // text with two extras gives 2, and neither gives 1.
        if (type == 103) {
            if (header != null) {
                if (!TextUtils.isEmpty(header.getDescription())) {
                    return 3;
                }

                if (!header.getExtra().isEmpty()) {
                    return 2;
                }

                return 1;
            }
        }

        if (type == 105) {
            if (tag != null) {
                return 4;
            }
        }

        // Unknown types, and known types whose content is missing, end here at 0.
        return 0;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getTitle() {
        return dateline;
    }

    public String getText() {
        return uuid;
    }

    public Tag getTag() {
        return tag;
    }

    public Ranking getInfo() {
        return info;
    }

    public Section getHeader() {
        return header;
    }

    @Override
    public Profile getSender() {
        return extra;
    }

    public Review getFooter() {
        return footer;
    }

    public Range getStats() {
        return stats;
    }

    public Settings2 getParent() {
        return parent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public UserInfo getMsg() {
        return msg;
    }

    public void setTitle(String value) {
        this.dateline = value;
    }

    public void setText(String value) {
        this.uuid = value;
    }

    public void setExpanded(boolean value) {
        this.expanded = value;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public void setMsg(UserInfo value) {
        this.msg = value;
    }

    public Settings2 getChild() {
        return child;
    }

    /**
     * The live room of a type-102 record: its attached Profile.
     */
    public Profile getLive() {
        return extra;
    }

    public Profile getVideoInfo() {
        return extra;
    }

    public Profile getProfile() {
        return extra;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Only writer of is_read; ChatItem has no getter for it.
     */
    public void setRead(boolean value) {
        this.is_read = value;
    }
}
