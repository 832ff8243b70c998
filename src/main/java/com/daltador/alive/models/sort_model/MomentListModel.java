/*
 * Wraps moments for a sorted feed list and tells the list how two versions of a moment differ.
 * Moments that carry a tag highlight are matched by the highlight ID, and all other moments by
 * moment ID. Order is ascending moment ID. getChangePayload compares counters, flags, the row
 * state and the translation text, and returns one token naming the first difference found.
 */
package com.daltador.alive.models.sort_model;

import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sortlist.ListItem;

public class MomentListModel implements ListItem<MomentListModel> {

    /**
     * Payload tokens that carry no data. They are told apart by reference, so consumers must test
     * them with ==.
     */
    public static final Object UPDATE_LIKE = new Object();
    public static final Object UPDATE_LIKE_AND_COMMENT = new Object();
    public static final Object UPDATE_COMMENT = new Object();
    public static final Object UPDATE_TRANSLATE = new Object();
    public static final Object UPDATE_EMPTY = new Object();
    public static final Object UPDATE_VIDEO = new Object();
    public static final Object UPDATE_GIFT = new Object();
    public static final Object UPDATE_LIVE = new Object();
    public static final Object UPDATE_FOLLOW = new Object();
    private MomentInfo moment;
    /**
     * Translated text. getChangePayload compares it only when both the old and new row have one.
     */
    private String translate;
    private Intent extra;
    private String uid;
    /**
     * Defaults to 1. getChangePayload compares it between the old and new row to detect video or
     * live changes. The two-argument formatItem writes its state into the moment, not into this
     * field.
     */
    private int state=1;

    /**
     * Mutates each passed MomentInfo by setting its local type to state, so the caller's objects
     * change too.
     */
    public static List<MomentListModel> formatItem(List<MomentInfo> input,int state) {
        List<MomentListModel> res = new ArrayList<>();
        for (MomentInfo item : input) {
            MomentListModel row = new MomentListModel();
            item.setLocal_type(state);
            row.setMoment(item);
            res.add(row);
        }
        return res;
    }

    public static List<MomentListModel> formatItem(List<MomentInfo> input) {
        List<MomentListModel> res = new ArrayList<>();
        for (MomentInfo item : input) {
            MomentListModel row = new MomentListModel();
            row.setMoment(item);
            res.add(row);
        }
        return res;
    }

    public static MomentListModel formatItem(MomentInfo input) {
        MomentListModel res = new MomentListModel();
        res.setMoment(input);
        return res;
    }
    /**
     * Both rows need a moment set, or this throws NullPointerException. Two highlight moments
     * match when their highlight IDs match, even if their moment IDs differ. A highlight moment
     * never matches a plain one. Two plain moments compare by moment ID.
     */
    @Override
    public boolean areItemsTheSame(MomentListModel model) {
        MomentInfo.MomentTagHighlightBean src = this.moment.getMoment_tag_highlight();
        if(src!=null && model.getMoment().getMoment_tag_highlight()!=null)
            return this.moment.getMoment_tag_highlight().getId() == model.getMoment().getMoment_tag_highlight().getId();
        else if(this.moment.getMoment_tag_highlight()!=null && model.getMoment().getMoment_tag_highlight()==null)
            return false;
        else if(this.moment.getMoment_tag_highlight()==null && model.getMoment().getMoment_tag_highlight()!=null)
            return false;
        return this.moment.getId() == model.getMoment().getId();
    }

    @Override
    public boolean areContentsTheSame(MomentListModel model) {
        // Contents are never reported equal, so each matched row always goes on to
        // getChangePayload.
        return false;
    }

    @Override
    public int compare(MomentListModel model) {
        // Ascending moment ID by subtraction. For example, IDs 5 and 9 give -4, so 5 sorts first.
        return moment.getId() - model.getMoment().getId();
    }

    @Override
    public Object getChangePayload(MomentListModel model) {
        // Checks run in priority order and the first hit wins. A state change means video for
        // moments with a video URL and live for highlight moments. Next come a highlight follow
        // change, then a gift total change.
        LogUtils.verbose("MediaHelper", "getChangePayload");
        if (model.getState()!=state && !TextUtils.isEmpty(model.getMoment().getVideo_url()))
            return UPDATE_VIDEO;
        if (model.getState()!=state && model.getMoment().getMoment_tag_highlight()!=null)
            return UPDATE_LIVE;
        if (model.getMoment().getMoment_tag_highlight()!=null && this.moment.getMoment_tag_highlight()!=null && this.moment.getMoment_tag_highlight().isIs_follow() != model.getMoment().getMoment_tag_highlight().isIs_follow())
            return UPDATE_FOLLOW;
        if (model.getMoment().getSum_gift() != this.moment.getSum_gift())
            return UPDATE_GIFT;
        // The inner if/else is the whole body of this if. So once the praise count or the
        // own-praise flag changes, the result is UPDATE_LIKE_AND_COMMENT or UPDATE_LIKE. For
        // example, praise going from 3 to 4 with comments steady at 2 gives UPDATE_LIKE.
        if (model.getMoment().getSum_praise() != this.moment.getSum_praise() || (model.getMoment().isIs_praise() != this.moment.isIs_praise()))
            if (model.getMoment().getSum_comment() != this.moment.getSum_comment())
                return UPDATE_LIKE_AND_COMMENT;
            else
                return UPDATE_LIKE;

        if (model.getMoment().getSum_comment() != this.moment.getSum_comment())
            return UPDATE_COMMENT;

        // A translation that appears where there was none is not reported. That case falls through
        // to UPDATE_EMPTY.
        if (model.getTranslate() != null && this.translate != null)
            if (!model.getTranslate().equals(this.translate))
                return UPDATE_TRANSLATE;

        return UPDATE_EMPTY;
    }

    public MomentInfo getMoment() {
        return moment;
    }

    public void setMoment(MomentInfo moment) {
        this.moment = moment;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public Intent getExtra() {
        return extra;
    }

    public void setExtra(Intent extra) {
        this.extra = extra;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns this so the call can be chained onto a factory result.
     */
    public MomentListModel setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    /**
     * Equality and the hash use only the moment ID, so the two stay consistent in hash
     * collections. This differs from areItemsTheSame for highlight moments.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MomentListModel that = (MomentListModel) o;
        return that.getMoment().getId() == this.getMoment().getId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getMoment().getId());
    }

}
