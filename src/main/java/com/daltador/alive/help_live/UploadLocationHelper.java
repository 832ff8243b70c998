/*
 * Gets device location after asking for the location permission. It either uploads the coordinates
 * or turns them into location info for a caller. Both paths share one ManagerLocation through a
 * single shared instance. uploadLocation waits one second, requests the permission, and when it is
 * granted with location enabled and a last known fix, posts uid, lat and lng. Granted or refused,
 * it then records locationKey as true and posts a LocationSuccessEvent. getLocation resolves the
 * last fix into location info on a new thread and hands it to the listener on the main thread.
 */
package com.daltador.alive.help_live;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.LocationSuccessEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

public class UploadLocationHelper {

    /**
     * The one location manager that both public methods read the device location from.
     */
    private ManagerLocation _managerLocation = new ManagerLocation();
    private static UploadLocationHelper INSTANCE;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static UploadLocationHelper getInstance(){
        if(INSTANCE == null)
            INSTANCE = new UploadLocationHelper();
        return INSTANCE;
    }

    /**
     * The coordinates are sent under the "uid" key using the userToken argument.
     */
    public void uploadLocation(Activity context, String userToken){
        // Waits 1000 ms before asking for the permission. The permission callback then runs the
        // rest of the flow.
        new Handler().postDelayed(() -> ProgramControllerHelper.getController().getPermissionExecutor()
                .request(context, EPermission.LOCATION, (permission, allow, hasRequest) -> {
                            // Only results for the location permission are handled, and any other
                            // permission is ignored.
                            if (permission == EPermission.LOCATION) {
                                if (allow) {
                                    if (_managerLocation.getLocationDevice().isLocationEnabled(ContextHelper.getContext())) {
                                        Location location = _managerLocation.getLocationDevice().getLastKnownLocation(ContextHelper.getContext());
                                        if (location != null) {
                                            RequestBody requestParams = new RequestBodyBuilder()
                                                    .put("uid", userToken)
                                                    .put("lat", location.getLatitude())
                                                    .put("lng", location.getLongitude())
                                                    .build();
                                            // The request has no observeOn, so its callbacks run
                                            // on the io thread. Only errors are logged.
                                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).latlng(requestParams)
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(new Observer<EmptyModule>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }
                                                        @Override
                                                        public void onNext(EmptyModule baseModule) {

                                                        }
                                                        @Override
                                                        public void onError(Throwable e) {
                                                            LogUtils.verbose("IMHelp", "location: error");
                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }
                                                    });
                                        }
                                    }
                                    // Reached whenever permission is granted, even when location
                                    // is disabled or no fix exists. In those cases the flag is
                                    // stored and the event posted without any upload.
                                    GlobalData.getInstance().putBoolean(GlobalDef.locationKey, true);
                                    EventBus.getDefault().post(new LocationSuccessEvent());
                                } else {
                                    GlobalData.getInstance().putBoolean(GlobalDef.locationKey, true);
                                    EventBus.getDefault().post(new LocationSuccessEvent());
                                    ContextHelper.showToast(ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT);
                                }

                            }
                        }
                ), 1000);
    }

    /**
     * Delivers location info to the listener only when permission is granted, location is enabled
     * and a last known fix exists. In the other granted cases nothing is delivered and no toast is
     * shown.
     */
    public void getLocation(Activity context, UserSessionContext profileSession2, ILocationListener listener) {
        ProgramControllerHelper.getController().getPermissionExecutor()
                .request(context, EPermission.LOCATION, (permission, allow, hasRequest) -> {

                    if (permission == EPermission.LOCATION) {

                        if (allow) {
                            if (_managerLocation.getLocationDevice().isLocationEnabled(ContextHelper.getContext())) {
                                Location location = _managerLocation.getLocationDevice().getLastKnownLocation(ContextHelper.getContext());
                                // The locale comes from the user session, so the resolved location
                                // info follows the user's language setting.
                                if (location != null) {
                                    Locale locale = LanguageUtils.getUserLocale(profileSession2);
                                    // The lookup runs on a new thread and emits a single item, and
                                    // the result is observed on the main thread. Failures are
                                    // passed to LogHelper.error instead of the listener.
                                    Flowable.create((FlowableOnSubscribe<ManagerLocation.LocationDevice.LocationInfo>) e -> {
                                        ManagerLocation.LocationDevice.LocationInfo locationInfo = _managerLocation.getLocationDevice().getLocationInfo(ContextHelper.getContext(), locale, location);
                                        e.onNext(locationInfo);
                                    }, BackpressureStrategy.DROP)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(locationInfo -> {
                                                // A null listener means the lookup still runs but
                                                // its result is dropped.
                                                if(listener != null){
                                                    listener.success(locationInfo);
                                                }
                                            }, LogHelper::error);
                                }
                            }
                        } else {
                            // Only a refused permission produces this toast in getLocation.
                            ContextHelper.showToast(ContextHelper.getString(R.string.cant_get_last_known_location), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Receives the resolved location info on the main thread when getLocation succeeds.
     */
    public interface ILocationListener {
        void success(ManagerLocation.LocationDevice.LocationInfo locationInfo);
    }
}
