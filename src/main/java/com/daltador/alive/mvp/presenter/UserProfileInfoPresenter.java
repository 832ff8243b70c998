/*
 * Feeds a profile-info view with profile data and a selection state received over EventBus, and
 * shows a local clock for the profile that moves forward once a minute. EventBus registration
 * follows the lifecycle owner's ON_CREATE and ON_DESTROY. The disposable container is made in the
 * constructor and cleared on destroy, which also stops the clock.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.log.LogWriter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.ModulePositionHolder;

import app.contract.BaseModuleView;
import app.contract.UserProfileInfoPresenterContract;

public class UserProfileInfoPresenter implements UserProfileInfoPresenterContract {

    private CompositeDisposable disposables;

    /**
     * Created on the first requestLocalTime call; once it is non-null, later calls do nothing.
     */
    private Calendar calendar;

    private BaseModuleView view;

    public UserProfileInfoPresenter(BaseModuleView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(ModulePositionHolder event) {
        // Position 1 carries a profile module and position 2 a selection; any other position is
        // ignored.
        switch (event.getPosition()) {
            case 1:
                view.showProfile(event.getModule());
                break;
            case 2:
                view.showSelected(event.getSelected());
                break;
        }
    }

    @Override
    public void requestLocalTime(String time) {

        try {
            SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            if (calendar == null) {
                calendar = Calendar.getInstance();
                calendar.setTime(localFormat.parse(time));

                // The same formatter is switched to the display pattern, so an input ending in
                // 14:05:00 is shown as 02:05 PM, and the ticker captures this display pattern.
                localFormat.applyPattern("hh:mm a");
                view.showLocalTime(localFormat.format(calendar.getTime()));

                disposables.add(Flowable.interval(1, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aLong -> updateTime(localFormat, aLong),
                                LogWriter::logError));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void updateTime(SimpleDateFormat format, Long aLong) {
        // The clock advances by adding one minute per tick instead of rereading the device time,
        // so 02:05 PM becomes 02:06 PM after the first tick.
        calendar.add(Calendar.MINUTE, 1);
        view.showLocalTime(format.format(calendar.getTime()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

}
