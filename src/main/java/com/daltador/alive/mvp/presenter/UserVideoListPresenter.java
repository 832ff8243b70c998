/*
 * Presenter for a user's video list that follows the lifecycle: ON_CREATE registers it on the
 * default EventBus and creates the disposables, and ON_DESTROY unregisters and clears them. It
 * reacts to ModulePositionHolder events on the main thread. Its nested VideoListObserver stores
 * each subscription in the shared composite and handles only replies that HttpStatusHelp reports
 * as successful.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ModulePositionHolder;

import app.presenter.LifecycleView;

import contract.VideoListView;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserVideoListPresenter implements LifecycleView {

    private CompositeDisposable  disposables;

    static CompositeDisposable getDisposables(UserVideoListPresenter presenter) {
        return presenter.disposables;
    }

    // No view is ever attached to this presenter.
    static VideoListView getView(UserVideoListPresenter presenter) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfile(ModulePositionHolder positionHolder){
        // Only events for position 1 are handled; events for any other position are ignored.
        if(positionHolder.getPosition()==1){
            positionHolder.getModule();
            throw null;
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        EventBus.getDefault().unregister(this);
        // clear cancels pending list requests and, unlike dispose, keeps the composite reusable.
        disposables.clear();
    }

    static class VideoListObserver implements Observer<VideoListModule> {
        final UserVideoListPresenter presenter;

        VideoListObserver(UserVideoListPresenter videoListPresenter) {
            presenter = videoListPresenter;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(VideoListModule module) {
            // Replies that fail the status check are dropped without touching the view.
            if (HttpStatusHelp.isSuccess(module)) {
                UserVideoListPresenter.getView(this.presenter);
                module.getList();
                throw null;
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Needs ON_CREATE to have run first, since the composite is null before then.
            UserVideoListPresenter.getDisposables(this.presenter).add(disposable);
        }
    }
}
