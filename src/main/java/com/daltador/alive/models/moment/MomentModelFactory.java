/*
 * Static builders that turn lists of raw feed, user and activity data into model objects, keeping
 * input order. Each list builder returns a new list, which is empty for null input. The comment
 * and feed builders drop items whose createInstance returns null. The follower and notice builders
 * make one model per input, and the user proxy builder drops repeated ids. Only a private
 * constructor exists, so the class is used through its static methods.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.models.user_proxy.AdvancedModelUserProxy;

import app.model2.IUserIdentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.feed2.ActivityEntry;
import app.feed2.Broadcast;

public class MomentModelFactory {
    private MomentModelFactory() {
    }

    /**
     * Single-comment form of commentModels, with no guid check and a possibly null result passed
     * straight through.
     */
    public static IFeedEntry commentModel(UserSessionContext environment, Broadcast data, ModelFeedCell parentModel) {
        return ModelFeedComment.createInstance(environment, data, parentModel);
    }

    /**
     * dateGroups is shared state that callers pass in and this method mutates: the guids of the
     * comments seen so far. A broadcast whose guid is already in it is skipped, so across calls
     * each comment is kept once. A guid is recorded even when createInstance returns null, so
     * later broadcasts with that guid are skipped too. With null or empty datas, dateGroups is not touched and may be null.
     */
    public static List<IFeedEntry> commentModels(UserSessionContext environment, List<Broadcast> datas,
                                                 ModelFeedCell parentModel, Collection<String> dateGroups) {
        if (datas == null || datas.isEmpty()) {
            return new ArrayList<IFeedEntry>();
        }

        // Capacity is the input size, the most the result can hold, since items can only be
        // dropped.
        List<IFeedEntry> models = new ArrayList<IFeedEntry>(datas.size());
        for (Broadcast data : datas) {
            if (dateGroups.add(data.getGuid())) {
                ModelFeedComment model = ModelFeedComment.createInstance(environment, data, parentModel);
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    /**
     * Unlike commentModels, no guid check is made here, so a repeated broadcast yields a second
     * model.
     */
    public static List<IFeedEntry> feedModels(UserSessionContext environment, List<Broadcast> datas) {
        if (datas == null) {
            return new ArrayList<IFeedEntry>();
        }

        List<IFeedEntry> models = new ArrayList<IFeedEntry>(datas.size());
        for (Broadcast data : datas) {
            // A null from createInstance leaves no entry for that broadcast.
            ModelFeedCell model = ModelFeedCell.createInstance(environment, data);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Every identity gets a model, with no filtering or duplicate check.
     */
    public static List<IFollowerModel> followerModels(UserSessionContext environment, List<IUserIdentity> datas) {
        if (datas == null) {
            return new ArrayList<IFollowerModel>();
        }

        List<IFollowerModel> models = new ArrayList<IFollowerModel>(datas.size());
        for (IUserIdentity data : datas) {
            ModelFollower model = new ModelFollower(environment, data);
            models.add(model);
        }
        return models;
    }

    /**
     * Every activity entry gets a model, with no filtering or duplicate check.
     */
    public static List<IFeedEntry> noticesModels(UserSessionContext environment, List<ActivityEntry> datas) {
        if (datas == null) {
            return new ArrayList<IFeedEntry>();
        }

        List<IFeedEntry> models = new ArrayList<IFeedEntry>(datas.size());
        for (ActivityEntry data : datas) {
            ModelNotice model = new ModelNotice(environment, data);
            models.add(model);
        }
        return models;
    }

    public static List<AdvancedModelUserProxy> userProxies(UserSessionContext environment, Collection<String> userIDs) {
        if (userIDs == null) {
            return new ArrayList<AdvancedModelUserProxy>();
        }

        // used holds ids seen in this call only, so the first occurrence wins; e.g. ids a, b, a
        // give two proxies, for a then b.
        Set<String> used = new HashSet<String>();
        List<AdvancedModelUserProxy> proxies = new ArrayList<AdvancedModelUserProxy>(userIDs.size());
        for (String userID : userIDs) {
            if (used.add(userID)) {
                AdvancedModelUserProxy proxy = new AdvancedModelUserProxy(environment, userID);
                proxies.add(proxy);
            }
        }
        return proxies;
    }
}
