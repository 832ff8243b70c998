/*
 * Supplies the list of face-reshaping beauty options to its view and relays reset requests from
 * the event bus. getItems builds the list on its first call and returns the same cached list
 * afterwards. PendingRequest events reach onResetReceive only between the ON_CREATE registration
 * and the ON_DESTROY unregistration, and each one calls reset and then the view's onReset.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.PendingRequest;

import app.beauty2.BeautyItem;

import app.contract.MicroSurgeryView;
import app.contract.MicroSurgeryPresenterContract;

public class MicroSurgeryPresenter implements MicroSurgeryPresenterContract {

    private MicroSurgeryView view;
    /**
     * Raw list of BeautyItem entries; it stays null until the first getItems call.
     */
    private List beautyItems;

    public MicroSurgeryPresenter(MicroSurgeryView view) {
        this.view = view;
        view.setPresenter(this);
        init();
    }

    @Override
    public List getItems() {
        // Builds 15 items on the first call, each pairing a localized label from a string resource
        // with a drawable icon, and the order here is the order the view receives. Labels are read
        // only once, so a later locale change does not alter a list already built.
        if (beautyItems == null) {
            beautyItems = new ArrayList<>();
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.thin_face), R.drawable.ic_beauty_thin_face));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.chin), R.drawable.ic_beauty_chin));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.forehead), R.drawable.ic_beauty_forehead));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.thin_nose), R.drawable.ic_beauty_thin_nose));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.long_nose), R.drawable.ic_beauty_long_nose));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.mouth_type), R.drawable.ic_beauty_mouth_type));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.closer_nose_to_lips), R.drawable.ic_beauty_philtrum));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.eye_distance), R.drawable.ic_beauty_eye_distance));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.eye_angle), R.drawable.ic_beauty_eye_angle));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.wider_eye_edge), R.drawable.ic_beauty_open_canthus));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.brighter_eyes), R.drawable.ic_beauty_bright_eye));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.remove_dark_circles), R.drawable.ic_beauty_remove_dark_circles));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.remove_smile_lines), R.drawable.ic_beauty_remove_nasolabial_folds));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.whiten_teeth), R.drawable.ic_beauty_white_teeth));
            beautyItems.add(new BeautyItem(ContextHelper.getString(R.string.simmer_cheekbones), R.drawable.ic_beauty_thin_cheekbone));
        }
        return beautyItems;
    }

    public void reset() {
    }


    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the PendingRequest, so
     * the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetReceive(PendingRequest cmd) {
        reset();
        view.onReset();
    }

    public void init() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration needs at least one @Subscribe method, which onResetReceive provides;
        // registering twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Pairs with the ON_CREATE registration, so the bus no longer holds this presenter after
        // destroy.
        EventBus.getDefault().unregister(this);
    }
}
