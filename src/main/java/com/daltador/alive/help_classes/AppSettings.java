/*
 * Loads and saves the app's preference values through the get and put calls inherited from
 * BaseConfig, on a store named "settings_utils". These values cover push setup, survey versions
 * and dates, rating prompts and message-hiding flags. The fields keep their Java defaults until
 * load runs, because the constructor does not call it. Dates are stored as ISO 8601 strings and
 * converted with TimeFormatter in both directions. The two setters update a field and write it
 * back at once, under the same key that load reads.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;

import java.util.Date;

import constants.AppConstants;

public class AppSettings extends BaseConfig {
    private int pushType;
    private String pushUrl;
    private int pushGroupId;

    private String mailingListPrompt;
    private int surveyDataVersion;
    private int surveyNoticeVersion;
    private Date surveyNoticeDate;
    private Date surveyNoticeLastDate;
    private Date surveyDataDate;
    private boolean surveyAdDisplayed;

    private boolean firstStart;
    private boolean rateDontShowAgain;
    private Date rateFirstLaunchDate;
    private boolean doNotShowMessage;
    private boolean doNotShowNews;
    private boolean doNotShowLargeContent;
    private long rateLaunchCount;
    private Date remindLaterDate;
    private Date messageHiddenDate;
    private String forceUpdateJson;
    private int rateCounter;
    private boolean accAnswerShown;
    private String dataStamp;

    public AppSettings() {
        super(ContextHelper.getContext(), "settings_utils");
    }

    /**
     * Each get passes the default used when the key was never stored; for example firstStart
     * starts true and the counters start at 0.
     */
    public void load() {
        surveyDataVersion = get("surdv", 0);
        surveyDataDate = TimeFormatter.parseIso8601(get("surdd", ""));

        surveyNoticeVersion = get("surnv", 0);
        surveyNoticeDate = TimeFormatter.parseIso8601(get("surnd", ""));
        surveyNoticeLastDate = TimeFormatter.parseIso8601(get("surnlvd", ""));

        pushUrl = get("supu", "");
        mailingListPrompt = get("sumlp", "");
        pushGroupId = get("supgpi", AppConstants.PushGroup.DEFAULT_ID);
        pushType = get("suptm", AppConstants.PushType.NORMAL.value);
        surveyAdDisplayed = get("surad", false);

        firstStart = get("is_first_start", true);
        rateDontShowAgain = get("rate_dont_show_again", false);
        doNotShowLargeContent = get("do_not_show_large_content", false);
        doNotShowMessage = get("do_not_show_message", false);
        doNotShowNews = get("do_not_show_news", false);
        rateLaunchCount = get("rate_launch_count", 0);
        rateFirstLaunchDate = TimeFormatter.parseIso8601(get("rate_date_first_launch", ""));
        remindLaterDate = TimeFormatter.parseIso8601(get("date_remind_later_Message", ""));
        messageHiddenDate = TimeFormatter.parseIso8601(get("do_not_show_msg_date", ""));
        forceUpdateJson = get("json_force_update", "");
        rateCounter = get("rate_counter", 0);
        accAnswerShown = get("is_showed_acc_answer", false);
        dataStamp = get("dstamp", "");

        // When no first-launch date was parsed, the current time is stored through the setter. The
        // date is then fixed on the first load, and every later load reads it back instead of
        // resetting it.
        if (rateFirstLaunchDate == null) {
            setRateFirstLaunchDate(new Date());
        }
    }

    public void setRateFirstLaunchDate(Date date) {
        rateFirstLaunchDate = date;

        // Keep this key identical to the one read in load; otherwise the saved date is not found
        // and the next load overwrites it with the current time.
        put("rate_date_first_launch", TimeFormatter.formatIso8601(rateFirstLaunchDate));
    }

    public void setRateDontShowAgain(boolean value) {
        rateDontShowAgain = value;

        put("rate_dont_show_again", rateDontShowAgain);
    }
}
