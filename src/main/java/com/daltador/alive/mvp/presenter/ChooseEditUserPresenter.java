/*
 * Routes panel-change events from the event bus to the view, which switches to or opens one of
 * three fragments named by tag. Events arrive only between subscribe on create and unsubscribe on
 * destroy, and always on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.BirthdayResultEvent;

import app.contract.EmptyCallback;
import app.contract.StringIntCallback;

public class ChooseEditUserPresenter implements EmptyCallback {

    private StringIntCallback view;

    public ChooseEditUserPresenter(StringIntCallback view) {
        this.view = view;
        // Done in the constructor so the view holds the presenter before this presenter is
        // registered for events.
        view.setPresenter(this);
    }

    // Kind 0 only switches the panel; any other kind picks the panel and opens it at the index.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(BirthdayResultEvent event) {
        if (event.getKind() == 0) {
            // With kind 0 the index picks the fragment: 1 is gender, 2 nationality and 3 birthday.
            // Any other index does nothing.
            switch (event.getIndex()) {
                case 1:
                    view.switchFragment("choose_gender_fragment");
                    break;
                case 2:
                    view.switchFragment("choose_national_fragment");
                    break;
                case 3:
                    view.switchFragment("choose_birthday_fragment");
                    break;
                default:
                    break;
            }
        } else {
            // Here the kind picks the fragment with the same 1 to 3 mapping, and the index is
            // passed through, so kind 2 with index 5 opens the nationality fragment with 5. Kinds
            // outside 1 to 3 are ignored.
            switch (event.getKind()) {
                case 1:
                    view.openFragment("choose_gender_fragment", event.getIndex());
                    break;
                case 2:
                    view.openFragment("choose_national_fragment", event.getIndex());
                    break;
                case 3:
                    view.openFragment("choose_birthday_fragment", event.getIndex());
                    break;
                default:
                    break;
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

}
