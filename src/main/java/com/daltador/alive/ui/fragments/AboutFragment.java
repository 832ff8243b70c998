/*
 * Builds the About settings screen. After the view is created, findViews binds the layout views
 * and row holders, and populateItems then fills in text and listeners and checks for an update.
 * Taps on plain rows and the back button go through onClick to the host's AboutNavigator; nothing
 * happens when there is no callback target. The server and version rows also get repeat-tap
 * detectors that swap in more detailed text. A red dot next to the version shows when the update
 * data in the activity's MainViewModel names a newer version than the installed one. Tapping the
 * dot opens a single update dialog.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.MultiClicker;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.help_classes.ActivityHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ServerEndpoint;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.dialogs.AppUpdateDialog;

import java.util.HashMap;
import java.util.Map;

import app.fragment.factory.NavigatorListener;

import app.ui.views.ArrowValueHolder;
import app.ui.views.ButtonHolder;
import app.ui.views.SettingsRowHolder;

import app.chat.sync.OpenChatTask;

public class AboutFragment extends BaseAccountFragment implements View.OnClickListener {

    //region UI fields
    private TextView headerText;
    private View backButton;

    private SettingsRowHolder versionRow;
    private SettingsRowHolder connectServerRow;
    private SettingsRowHolder startFlagsRow;
    private ArrowValueHolder needHelpRow;
    private ArrowValueHolder licenseRow;
    private ArrowValueHolder termsRow;
    private ArrowValueHolder privacyRow;
    private ButtonHolder rateRow;
    private ImageView versionRedDot;
    //endregion

    //region Click & Button Click events
    private void updateRedDot() {
        // Reads the current value of the activity-scoped view model once, without observing it, so
        // the dot reflects only the data present when populateItems runs.
        AppUpdateModule module = ViewModelHelper.getInstance().get(MainViewModel.class, requireActivity()).appUpdateData.getValue();
        // With no update data, the dot keeps the GONE state that findViews gave it.
        if (module == null || module.getData() == null) {
            return;
        }
        String versionName = module.getData().getVersion();
        Version current = Version.parse(My.Application.getVersionName());
        Version latest = Version.parse(versionName);
        // The dot is visible only when the installed version compares below the server's version;
        // an equal or newer installed version hides it.
        versionRedDot.setVisibility(current.compareTo(latest) < 0 ? View.VISIBLE : View.GONE);
    }

    private void populateItems() {
        headerText.setText(ContextHelper.getString(R.string.about));

        //Version
        versionRow.setCaptionText(ContextHelper.getString(R.string.version));
        // The installed version text and the resolved channel name are joined with a dot.
        versionRow.setValueText(My.Application.getVersionText() + "." + ChannelUtil.resolveChannel(getContext()));
        versionRow.setValueAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


        //Connect server
        connectServerRow.setCaptionText(ContextHelper.getString(R.string.location_server));
        connectServerRow.setValueText(ServerEndpoint.getEndpointName(ServerEndpoint.getStaticEndpoint()));
        connectServerRow.setValueAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        //Start Flags
        startFlagsRow.setCaptionText(ContextHelper.getString(R.string.start_flags));
        startFlagsRow.setValueAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Treated as a bit set: any positive value shows the row, but only bit 1 adds text. For
        // example, 3 shows "Dev Servers", while 2 shows the row with an empty value.
        int startFlags = OpenChatTask.resolvePresence(getAccountSession().getSyncEngine().getConnection());
        if (startFlags > 0) {
            startFlagsRow.setVisible(true);
            StringBuilder sb = new StringBuilder();
            if ((startFlags & 1) == 1) {
                sb.append("Dev Servers");
            }
            startFlagsRow.setValueText(sb.toString());
        } else {
            startFlagsRow.setVisible(false);
        }

        needHelpRow.setTextValue(ContextHelper.getString(R.string.need_help));

        rateRow.setDividerVisible(false);
        rateRow.setBackgroundColorRes(R.color.transparent);
        rateRow.setBackgroundResource(R.drawable.skin_btn_green);
        rateRow.setText(ContextHelper.getString(R.string.rate_application));
        rateRow.attachClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the controller reports itself blocked, the tap returns before anything is
                // logged.
                boolean suc = ProgramControllerHelper.getController().isBlocked(true);
                if (suc) {
                    return;
                }
                Map<String, String> extras = new HashMap();
                extras.put("Action", "Rate app");
                ServiceCallbacks.logWithExtras("Action About", extras);
                ActivityHelper.notifyActivityResumed(ProgramControllerHelper.getController().getCurrentActivity());
            }
        });
        // The rate row is fully configured but hidden, as is the need-help row just below, so
        // their listeners fire only if something later makes them visible.
        rateRow.setVisible(false);

        needHelpRow.setVisible(false);

        licenseRow.setTextValue(ContextHelper.getString(R.string.license_agreement));

        termsRow.setTextValue(getString(R.string.terms_of_use));

        privacyRow.setTextValue(getString(R.string.privacy_policy));

        needHelpRow.setOnRowClickListener(this);
        termsRow.setOnRowClickListener(this);
        privacyRow.setOnRowClickListener(this);
        licenseRow.setOnRowClickListener(this);
        backButton.setOnClickListener(this);
        versionRedDot.setOnClickListener(this);

        // Both detectors share clickListener, which tells the rows apart by view id. They are
        // built with a 1000 and 3 setting.
        new MultiClicker(connectServerRow.getItemView(), this.clickListener, 1000, 3);
        new MultiClicker(versionRow.getItemView(), this.clickListener, 1000, 3);
        updateRedDot();
    }

    /**
     * The field is created with the fragment, before any views exist; it touches the row holders
     * only when a callback arrives after populateItems.
     */
    private MultiClicker.Listener clickListener = new MultiClicker.Listener() {
        @Override
        public void onMultiClickComplete(View view) {
            if (view.getId() == connectServerRow.getItemViewId()) {
                String hostname = AboutFragment.this.getAccountSettings().getCsName();
                // With an empty chat server name, the row keeps the plain endpoint name.
                if (!TextUtils.isEmpty(hostname)) {
                    // For an endpoint named E and a chat host H, the value and the detail text
                    // both become "E (Chat: H)".
                    String endpoint = String.format("%s (Chat: %s)", ServerEndpoint.getEndpointName(ServerEndpoint.getStaticEndpoint()), hostname);
                    AboutFragment.this.connectServerRow.setValueText(endpoint);
                    AboutFragment.this.connectServerRow.setDetailText(endpoint);
                }
            } else if (view.getId() == versionRow.getItemViewId()) {
                // Replaces the combined version-and-channel text with the bare version name.
                AboutFragment.this.versionRow.setValueText(My.Application.getVersionName());
            }
        }
    };

    //endregion

    //region Utility methods
    private void findViews() {
        // getView() returns the view only after onCreateView, which is why this runs from
        // onViewCreated.
        headerText = getView().findViewById(R.id.txtHeader);
        backButton = getView().findViewById(R.id.btnBack);

        versionRow = new SettingsRowHolder(getView().findViewById(R.id.viewVersion));
        connectServerRow = new SettingsRowHolder(getView().findViewById(R.id.viewConnectServer));
        startFlagsRow = new SettingsRowHolder(getView().findViewById(R.id.viewStartFlags));
        needHelpRow = new ArrowValueHolder(getView().findViewById(R.id.viewNeedHelp));
        rateRow = new ButtonHolder(getView().findViewById(R.id.viewRateIt));
        licenseRow = new ArrowValueHolder(getView().findViewById(R.id.viewLicenseAgreement));
        termsRow = new ArrowValueHolder(getView().findViewById(R.id.viewTermsOfUse));
        privacyRow = new ArrowValueHolder(getView().findViewById(R.id.viewPrivacyPolicy));
        versionRedDot = getView().findViewById(R.id.ivVersionRedDot);
        // Hidden here until updateRedDot decides whether an update exists.
        versionRedDot.setVisibility(View.GONE);
    }
    //endregion

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the callback target does not implement
        // AboutNavigator. A null target turns every tap into a no-op.
        AboutNavigator navigator = (AboutNavigator) getCallbackTarget();
        if (navigator == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.viewNeedHelp) {
            navigator.openHelp();
        } else if (id == R.id.viewLicenseAgreement) {
            navigator.openLicense();
        } else if (id == R.id.viewTermsOfUse) {
            navigator.openTermsOfUse();
        } else if (id == R.id.viewPrivacyPolicy) {
            navigator.openPrivacyPolicy();
        } else if (id == R.id.btnBack) {
            navigator.onBack(this);
        } else if (id == R.id.ivVersionRedDot) {
            // The tag lookup keeps repeated taps from stacking a second update dialog.
            AppUpdateDialog dialog = (AppUpdateDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_app_update");
            if (dialog != null) {
                return;
            }
            dialog = AppUpdateDialog.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "dialog_app_update");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_aboutsettings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run first, because populateItems dereferences every field it sets.
        findViews();
        populateItems();
        ServiceCallbacks.logWarning("Show About");
    }

    //region Organization
    public interface AboutNavigator extends NavigatorListener {
        /**
         * Host-side navigation targets; onBack, which onClick also calls, comes from
         * NavigatorListener.
         */
        void openLicense();

        void openPrivacyPolicy();

        void openTermsOfUse();

        void openHelp();
    }
    //endregion

}
