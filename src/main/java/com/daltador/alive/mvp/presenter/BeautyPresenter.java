/*
 * Supplies the list of beauty-effect options to a BeautyView. The constructor binds the presenter
 * to the view and then calls init. getItems builds a nine-entry list of labelled icons on first
 * use and returns the same list afterwards. A PendingRequest event, received while registered
 * between ON_CREATE and ON_DESTROY, calls reset and asks the view to refresh.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.beauty2.BeautyItem;
import app.contract.FlatListCallback;
import app.contract.BeautyView;

import events.PendingRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BeautyPresenter implements FlatListCallback {

    private BeautyView view;
    /**
     * Lazily built cache for getItems; null until the first call.
     */
    private List beautyItems;

    public BeautyPresenter(BeautyView view) {
        this.view = view;
        // The view gets the presenter before init runs, so anything init does can already reach
        // back to the view.
        this.view.setPresenter(this);
        init();
    }


    public void init() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /**
     * Each PendingRequest calls reset and then view.refresh, so the view redraws from getItems,
     * which still returns the cached list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetReceive(PendingRequest pendingRequest) {
        reset();
        view.refresh();
    }

    public void reset() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public List getItems() {
        // Built only on the first call; later calls return the same instance, so labels are
        // resolved from resources once.
        if (beautyItems == null) {
            beautyItems = new ArrayList();
            BeautyItem light = new BeautyItem(ContextHelper.getString(R.string.light), R.drawable.ic_beauty_light);
            BeautyItem whiten = new BeautyItem(ContextHelper.getString(R.string.whitening), R.drawable.ic_beauty_whiten);
            BeautyItem smooth = new BeautyItem(ContextHelper.getString(R.string.beauty), R.drawable.ic_beauty_smooth);
            BeautyItem redden = new BeautyItem(ContextHelper.getString(R.string.rosy), R.drawable.ic_beauty_redden);
            BeautyItem shrinkFace = new BeautyItem(ContextHelper.getString(R.string.facelift), R.drawable.ic_beauty_shrink_face);
            BeautyItem enlargeEye = new BeautyItem(ContextHelper.getString(R.string.big_eyes), R.drawable.ic_beauty_enlarge_eye);
            BeautyItem shrinkJaw = new BeautyItem(ContextHelper.getString(R.string.shrink_jaw), R.drawable.ic_beauty_shrink_jaw);
            BeautyItem narrowFace = new BeautyItem(ContextHelper.getString(R.string.narrow_face), R.drawable.ic_beauty_narrow_face);
            BeautyItem sharpen = new BeautyItem(ContextHelper.getString(R.string.sharpen), R.drawable.ic_beauty_sharpen);
            // Insertion order sets display order, which differs from creation order: redden is
            // added sixth at index 5, after shrinkFace and enlargeEye.
            beautyItems.add(light);
            beautyItems.add(whiten);
            beautyItems.add(smooth);
            beautyItems.add(shrinkFace);
            beautyItems.add(enlargeEye);
            beautyItems.add(redden);
            beautyItems.add(shrinkJaw);
            beautyItems.add(narrowFace);
            beautyItems.add(sharpen);
        }
        return beautyItems;
    }
}
