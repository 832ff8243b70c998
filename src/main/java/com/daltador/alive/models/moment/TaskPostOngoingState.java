/*
 * Runnable that builds a feed post's display state and delivers it to a listener through the
 * environment's handler. For every post, run fills the name, relative creation time, nationality,
 * privileges, age and gender. Wallet, location text and category names are filled only when the
 * model is a moment. The category and geo helpers catch and log their own errors, but the wallet
 * check lets exceptions reach run. There each one is logged, and the partly filled result is still
 * posted in finally.
 */
package com.daltador.alive.models.moment;

import android.location.Location;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.location.ManagerLocation;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.HasStatus;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.TimeFormatter;

import app.catalog.StatusItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.feed2.PaymentInfo;
import app.feed2.AddressGeoEntry;

import app.chatlist.ChatManager;

import app.catalog2.ContentRepository;

public class TaskPostOngoingState implements Runnable {
    private final ChatManager.PostLoadListener _callback;
    private final ModelFeedCell _model;

    public TaskPostOngoingState(ModelFeedCell model, ChatManager.PostLoadListener callback) {
        _model = model;
        _callback = callback;
    }

    /**
     * Category ids with no matching interest in the content repository are skipped; after an
     * exception the names gathered so far are returned.
     */
    private static List<String> getCategories(ModelFeedCell model) {
        List<String> categories = new ArrayList<>();
        try {
            ContentRepository content = model.getEnvironment().getContentRepository();
            List<String> categoriesMoments = model.getCategoriesMoments();
            for (String categoryId : categoriesMoments) {
                StatusItem interest = content.findInterest(categoryId);
                if (interest != null) {
                    categories.add(interest.getText());
                }
            }
        }
        catch (Exception e) {
            LogHelper.error(e);
        }

        return categories;
    }

    private static String getGeo(ModelFeedCell model) {
        try {
            AddressGeoEntry addressEntry = model.getMoment().getAuthor().getGeo();
            if (addressEntry != null) {
                // Stored address text is used directly. Only without it are the coordinates
                // reverse-geocoded through the device location manager, in the user's locale.
                if (!StringHelper.isNullOrEmpty(addressEntry.getAddress())) {
                    return addressEntry.getAddress();
                }
                else {
                    Location location = new Location("");
                    location.setLongitude(addressEntry.getLon());
                    location.setLatitude(addressEntry.getLat());
                    Locale locale = LanguageUtils.getUserLocale(model.getEnvironment());
                    ManagerLocation.LocationDevice.LocationInfo locationInfo = new ManagerLocation().getLocationDevice().getLocationInfo(ProgramControllerHelper.getController(),
                            locale,
                            location);
                    // Only the first address line is used, and a null lookup result gives an empty
                    // string.
                    return locationInfo != null ? locationInfo.getAddress().getAddressLine(0) : "";
                }
            }
            else {
                return "";
            }
        }
        catch (Exception e) {
            LogHelper.error(e);
            return "";
        }
    }

    private static boolean hasWallet(ModelFeedCell model, ProfileDetails profile) {
        PaymentInfo payData = model.getMoment().getAttachment();
        List<HasStatus> accounts = model.getEnvironment().getAccount().getFinAccSettings().getProviderList();
        // bpd is an account whose status is 1; when none is found the profile's wallet status
        // decides alone.
        HasStatus bpd = Functions.find(accounts, item -> item
                .getStatus() == 1);
        // -1 means the profile's wallet state is unknown, so the moment's payment data decides
        if (bpd != null && bpd.getCount() == payData.getProvider() && profile.getWalletStatus() == -1) {
            return payData.getFinAccState() == 1;
        }
        else {
            return profile.getWalletStatus() == 1;
        }
    }


    @Override
    public void run() {
        final PostOngoingState result = new PostOngoingState();
        ModelFeedCell model = _model;
        try {
            ProfileDetails profile = model.getProxy();
            // The post id is passed so the name can carry it when ProfileTaskUtil allows.
            result.FirstName = ProfileTaskUtil.getProfileName(profile, model.getPostId());
            result.LastActivity = TimeFormatter.formatRelativeSince(model.getMoment().getCreatedDate(), 1);
            result.Nationality = model.getNationality();

            if (result.Nationality != null) {
                result.Nationality.prepare();
            }

            result.WithPrivileges = ProfileUtils.hasPrivileges(model.getProfilePrivilege());
            result.Age = model.getProfileAge();
            result.Gender = ProfileTaskUtil.getGender(profile);
            if (model.isMoment()) {
                result.HasWallet = hasWallet(model, profile);
                result.Geo = getGeo(model);
                result.Categories = getCategories(model);
            }
        }
        catch (Exception e) {
            LogHelper.error(e);
        }
        finally {
            // Runs even after an exception, so the listener always gets a result once this line is
            // reached.
            model.getEnvironment().getHandler().post(() -> _callback.onLoadingComplete(result));
        }
    }
}
