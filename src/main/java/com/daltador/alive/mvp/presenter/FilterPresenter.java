/*
 * Holds a fixed, ordered catalogue of filter entries, each made of a display label, an icon and a
 * model key, and serves it to a filter panel view. Choosing an index records that entry's position
 * and key in memory and announces the key on the EventBus. The lasting choice lives in the
 * FilterConfig singleton. getPosition reads the position and key back from it, and unsubscribe,
 * run on ON_DESTROY, writes the in-memory pair into it. A selection therefore survives only if the
 * lifecycle reaches ON_DESTROY and no getPosition call overwrites it first.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FilterItem;
import com.daltador.alive.help_live.FilterConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.FilterChangeEvent;

import app.contract.FilterPanelView;
import app.contract.PositionView;

/**
 * 滤镜
 */

public class FilterPresenter implements PositionView {
    private Context context;
    private FilterPanelView view;
    /**
     * Raw list whose elements are all FilterItem, so readers cast each element back. An index into
     * this list is the position that selectFilter takes and that FilterConfig stores.
     */
    private List filterItems;
    /**
     * Current selection, kept in step with model. They start as 0 and null and change only when
     * selectFilter or getPosition sets them.
     */
    private int position;
    private String model;

    public FilterPresenter(Context context,FilterPanelView view){
        this.view = view;
        this.context = context;
        // Registration happens before initFilterItems runs, so a view that calls getData inside
        // setPresenter receives null.
        view.setPresenter(this);
        initFilterItems();
    }

    /**
     * Selecting an index stores its model key and posts it in a FilterChangeEvent event. Nothing is
     * persisted here; that happens only in unsubscribe().
     */
    @Override
    public void selectFilter(int position) {
        // Rejects a missing list and an index past the end. With the 64 entries built below,
        // indices 0 to 63 pass, while 64 returns without changing the stored selection or posting
        // anything.
        if(filterItems == null || filterItems.size() <= position){
            return;
        }
        this.position = position;
        // Kept so that unsubscribe can persist the key along with the index.
        this.model = ((FilterItem)filterItems.get(position)).model;
        EventBus.getDefault().post(new FilterChangeEvent(((FilterItem)filterItems.get(position)).model));
    }

    /**
     * Replaces any earlier list with a new one on each call, and resolves labels through
     * ContextHelper rather than the context field. Order is significant: an entry's index is what
     * selectFilter receives and what FilterConfig stores. Inserting, removing or moving a line
     * changes what every saved position after it points to.
     */
    public void initFilterItems(){
        filterItems = new ArrayList();
        // Index 0 carries the cancel icon and the key origin. It is the entry that the unset
        // position field (0) points to.
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.filter_original),R.drawable.icon_beauty_filter_cancel,"origin"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_1),R.drawable.icon_beauty_filter_bailiang_1,"bailiang1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_2),R.drawable.icon_beauty_filter_bailiang_2,"bailiang2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_3),R.drawable.icon_beauty_filter_bailiang_3,"bailiang3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_4),R.drawable.icon_beauty_filter_bailiang_4,"bailiang4"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_5),R.drawable.icon_beauty_filter_bailiang_5,"bailiang5"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_6),R.drawable.icon_beauty_filter_bailiang_6,"bailiang6"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.bailiang_7),R.drawable.icon_beauty_filter_bailiang_7,"bailiang7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_1),R.drawable.icon_beauty_filter_fennen_1,"fennen1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_2),R.drawable.icon_beauty_filter_fennen_2,"fennen2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_3),R.drawable.icon_beauty_filter_fennen_3,"fennen3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_5),R.drawable.icon_beauty_filter_fennen_5,"fennen5"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_6),R.drawable.icon_beauty_filter_fennen_6,"fennen6"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_7),R.drawable.icon_beauty_filter_fennen_7,"fennen7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.fennen_8),R.drawable.icon_beauty_filter_fennen_8,"fennen8"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_1),R.drawable.icon_beauty_filter_natural_1,"ziran1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_2),R.drawable.icon_beauty_filter_natural_2,"ziran2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_3),R.drawable.icon_beauty_filter_natural_3,"ziran3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_4),R.drawable.icon_beauty_filter_natural_4,"ziran4"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_5),R.drawable.icon_beauty_filter_natural_5,"ziran5"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_6),R.drawable.icon_beauty_filter_natural_6,"ziran6"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_7),R.drawable.icon_beauty_filter_natural_7,"ziran7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.ziran_8),R.drawable.icon_beauty_filter_natural_8,"ziran8"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_1),R.drawable.icon_beauty_filter_texture_gray_1,"zhiganhui1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_2),R.drawable.icon_beauty_filter_texture_gray_2,"zhiganhui2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_3),R.drawable.icon_beauty_filter_texture_gray_3,"zhiganhui3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_4),R.drawable.icon_beauty_filter_texture_gray_4,"zhiganhui4"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_5),R.drawable.icon_beauty_filter_texture_gray_5,"zhiganhui5"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_6),R.drawable.icon_beauty_filter_texture_gray_6,"zhiganhui6"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_7),R.drawable.icon_beauty_filter_texture_gray_7,"zhiganhui7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.zhiganhui_8),R.drawable.icon_beauty_filter_texture_gray_8,"zhiganhui8"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_1),R.drawable.icon_beauty_filter_peach_1,"mitao1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_2),R.drawable.icon_beauty_filter_peach_2,"mitao2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_3),R.drawable.icon_beauty_filter_peach_3,"mitao3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_4),R.drawable.icon_beauty_filter_peach_4,"mitao4"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_5),R.drawable.icon_beauty_filter_peach_5,"mitao5"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_6),R.drawable.icon_beauty_filter_peach_6,"mitao6"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_7),R.drawable.icon_beauty_filter_peach_7,"mitao7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.mitao_8),R.drawable.icon_beauty_filter_peach_8,"mitao8"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_1),R.drawable.icon_beauty_filter_lengsediao_1,"lengsediao1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_2),R.drawable.icon_beauty_filter_lengsediao_2,"lengsediao2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_3),R.drawable.icon_beauty_filter_lengsediao_3,"lengsediao3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_4),R.drawable.icon_beauty_filter_lengsediao_4,"lengsediao4"));
        // Key numbers are not consecutive within a group (this one goes 4, 7, 8, 11). A key cannot
        // be worked out from an index by arithmetic and has to be read from the list.
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_7),R.drawable.icon_beauty_filter_lengsediao_7,"lengsediao7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_8),R.drawable.icon_beauty_filter_lengsediao_8,"lengsediao8"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.lengsediao_11),R.drawable.icon_beauty_filter_lengsediao_11,"lengsediao11"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.nuansediao_1),R.drawable.icon_beauty_filter_nuansediao_1,"nuansediao1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.nuansediao_2),R.drawable.icon_beauty_filter_nuansediao_2,"nuansediao2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_1),R.drawable.icon_beauty_filter_gexing_1,"gexing1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_2),R.drawable.icon_beauty_filter_gexing_2,"gexing2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_3),R.drawable.icon_beauty_filter_gexing_3,"gexing3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_4),R.drawable.icon_beauty_filter_gexing_4,"gexing4"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_5),R.drawable.icon_beauty_filter_gexing_5,"gexing5"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_7),R.drawable.icon_beauty_filter_gexing_7,"gexing7"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_10),R.drawable.icon_beauty_filter_gexing_10,"gexing10"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.gexing_11),R.drawable.icon_beauty_filter_gexing_11,"gexing11"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.xiaoqingxin_1),R.drawable.icon_beauty_filter_xiaoqingxin_1,"xiaoqingxin1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.xiaoqingxin_3),R.drawable.icon_beauty_filter_xiaoqingxin_3,"xiaoqingxin3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.xiaoqingxin_4),R.drawable.icon_beauty_filter_xiaoqingxin_4,"xiaoqingxin4"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.xiaoqingxin_6),R.drawable.icon_beauty_filter_xiaoqingxin_6,"xiaoqingxin6"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.heibai_1),R.drawable.icon_beauty_filter_heibai_1,"heibai1"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.heibai_2),R.drawable.icon_beauty_filter_heibai_2,"heibai2"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.heibai_3),R.drawable.icon_beauty_filter_heibai_3,"heibai3"));
        filterItems.add(new FilterItem(ContextHelper.getString(R.string.heibai_4),R.drawable.icon_beauty_filter_heibai_4,"heibai4"));
    }

    /**
     * Returns the field itself, so callers see, and can change, the same list this presenter
     * indexes into.
     */
    @Override
    public List getData() {
        return filterItems;
    }

    @Override
    public int getPosition() {
        // Creates the FilterConfig singleton from the application context the first time it is
        // needed. unsubscribe makes the same check before writing.
        if(FilterConfig.getInstance() == null){
            FilterConfig.with(ContextHelper.getContext());
        }
        // Overwrites the in-memory pair with the persisted one. A selection made through
        // selectFilter and not yet saved by unsubscribe is dropped when this runs.
        position = FilterConfig.getInstance().getPosition();
        model = FilterConfig.getInstance().getModel();
        return position;
    }

    /**
     * No set-up is needed on ON_CREATE, because the list is already built in the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){

    }

    /**
     * Persists whatever pair is in memory, which is 0 and null if neither selectFilter nor
     * getPosition ever ran.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        if(FilterConfig.getInstance() == null){
            FilterConfig.with(ContextHelper.getContext());
        }
        FilterConfig.getInstance().putPosition(position);
        FilterConfig.getInstance().putModel(model);
    }
}
