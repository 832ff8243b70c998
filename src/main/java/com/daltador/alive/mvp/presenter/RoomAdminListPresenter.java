/*
 * Loads a party room's admin list page by page and revokes admins, sending the signed-in user's
 * uid and the party id to UserApi each time. Requests run on the io scheduler and answer on the
 * main thread. Each subscription joins one CompositeDisposable, which is cleared when the owning
 * lifecycle reaches ON_DESTROY. The constructor registers the presenter with its view, so the view
 * can call in before any load. Page position lives in pageIndex, which every loadAdmins call reads
 * and moves.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.RoomAdminContract;
import app.contract.BlockListView;

public class RoomAdminListPresenter implements RoomAdminContract{
    private BlockListView view;
    private ProfileSource userSession;
    private int partyId;
    /**
     * Holds the Disposable of every request in flight. clear() cancels them but leaves the
     * container usable, so calls made after destroy still subscribe and are tracked.
     */
    private CompositeDisposable disposables;
    /**
     * The last page number asked for. It is 0 until the first refresh or first load sets it to 1.
     */
    private int pageIndex;

    public RoomAdminListPresenter(BlockListView view, ProfileSource userSession, int partyId) {
        this.view = view;
        this.userSession = userSession;
        this.partyId = partyId;
        disposables = new CompositeDisposable();
        // Registering here gives the view a presenter as soon as this object exists, before any
        // request is made.
        view.setPresenter(this);
    }

    /**
     * Runs only when this object is added as an observer of a Lifecycle. Until then, nothing
     * cancels pending requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        disposables.clear();
    }

    @Override
    public void loadAdmins(LoadType type) {
        // Refresh and first load restart at page 1, and any other type asks for the next page. For
        // example, a refresh followed by two load-more calls requests pages 1, 2 and 3. The index
        // moves before the request is sent; a failed load-more gives its page back.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE){
            pageIndex = 1;
        }else {
            pageIndex++;
        }
        // A copy of this call's page, so the error path can tell whether another call has moved
        // pageIndex since this one was sent.
        final int requestedPage = pageIndex;
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("pageindex", pageIndex)
                .put("party_id", partyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomAdminList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlockListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BlockListModule module) {
                        // The load type is handed back unchanged, so the view knows which kind of
                        // load this page answers. A failed page is given back and reported, as on
                        // an error.
                        if (!HttpStatusHelp.isSuccess(module)) {
                            onError(null);
                            return;
                        }
                        view.showAdminList(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is given back only if pageIndex still equals this call's page.
                        // For example, if page 3 fails and nothing else ran, pageIndex drops to 2
                        // and the next load-more asks for 3 again. If a refresh meanwhile set it
                        // to 1, it is left at 1.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // A null module is how the view learns this load failed. It comes with the
                        // same type the request was made for.
                        view.showAdminList(null, type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void revokeAdmin(int blackUid, int index) {
        // The admin being revoked is sent as to_uid. The reply carries no data, so only its status
        // matters.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("to_uid", blackUid)
                .put("party_id", partyId)
                .put("uid", userSession.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomAdminDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The row goes only once the server agrees; a refused revoke keeps it.
                        if (HttpStatusHelp.isSuccess(module)) {
                            // index is the row position the caller passed and is handed back
                            // unchanged, so it must still point at the same row when the reply
                            // arrives.
                            view.removeAdmin(index);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
