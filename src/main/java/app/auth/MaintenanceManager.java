/*
 * Decides which maintenance rule, if any, applies to this installation and keeps it current. The
 * single eager instance stamps the installation protocol and registers a local broadcast receiver.
 * Rules are lazily loaded once from AppConfig into a MaintenanceMachine, and rules received later
 * are fed into the same machine. The static helpers all read the rule through ensureRuleLoaded, so
 * the first of them triggers the load.
 */
package app.auth;

import android.text.TextUtils;

import com.daltador.alive.authorize.ReceiverMaintenance;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.LogHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core2.AppConfig;
import maintenance.state.MaintenanceMachine;

public class MaintenanceManager {

    private MaintenanceMachine cache = new MaintenanceMachine();
    private ReceiverMaintenance receiver = new ReceiverMaintenance() {
        @Override
        public void onRuleReceived(MaintenanceRule rule) {
            applyRule(rule);
            updateRule(rule);
        }
    };

    public static MaintenanceManager instance = new MaintenanceManager();
    private final int protocolVersion;

    
    private MaintenanceManager() {
        // A stored protocol of 0 is replaced with 4, so a fresh installation counts as default
        // protocol; any other stored value is kept, e.g. 3 stays 3 and isDefaultProtocol then
        // returns false.
        protocolVersion = 4;
        
        if (AppConfig.getInstance().getInstallationProtocol() == 0) {
            AppConfig.getInstance().setInstallationProtocol(protocolVersion);
        }
        
        registerReceiver();
    }

    private void applyRule(MaintenanceRule rule) {
    }
    
    public static boolean checkAndShow() {

        MaintenanceRule maintenanceRule = instance.loadRule();
        if (!maintenanceRule.isEmpty()) {
            showDialog(maintenanceRule);
            return true;
        }

        return false;
    }
    private static Version currentVersion() {
        String versionName = My.Application.getVersionName();
        return Version.parse(versionName);
    }

    private MaintenanceRule loadRule() {
        return ensureRuleLoaded().getState().getRule();
    }
    
    public static MaintenanceRule getRule() {
        return instance.loadRule();
    }
    
    /**
     * Synchronized so the one-time load and the receiver updates in updateRule do not interleave;
     * after the first load the cached machine is returned as is.
     */
    private synchronized MaintenanceMachine ensureRuleLoaded() {
        if (cache.isUninitialized()) {
            try {
                String ruleString = AppConfig.getInstance().getMaintenance();
                
                if (!TextUtils.isEmpty(ruleString)) {
                    MaintenanceRule rule = new MaintenanceRule(ruleString);
                    // A rule without a version, or any rule on a non-default protocol, applies
                    // unchanged; otherwise it applies only while the app's version compares lower
                    // than the rule's version, and is cleared once the app reaches it.
                    if (!rule.hasVersion() || !isDefaultProtocol()) {
                        cache.update(rule);
                    } else {
                        Version configVersion = Version.parse(rule.getVersion());
                        if (currentVersion().compareTo(configVersion) >= 0) {
                            cache.update(MaintenanceRule.EMPTY);
                        } else {
                            cache.update(rule);
                        }
                    }
                } else {
                    if (isDefaultProtocol()) {
                        cache.update(MaintenanceRule.EMPTY);
                    } else {
                        // With nothing stored on a non-default protocol, a forced type-1 rule at
                        // the current version is synthesized, which MaintenanceDialog renders with
                        // its obsolete-installation fallback text.
                        cache.update(new MaintenanceRule(1).setForced(true).setVersion(My.Application.getVersionName()));
                    }
                }
                
            } catch (Exception ex) {
                // Any read or parse failure is treated as no rule.
                cache.update(MaintenanceRule.EMPTY);
                LogHelper.error(ex);
            } 
        }
        return cache;
    }
    
    public static boolean hasRule() {
        MaintenanceRule r = instance.loadRule();
        return r != null && !r.isEmpty();
    }
    
    public static boolean isDefaultProtocol() {
        return AppConfig.getInstance().getInstallationProtocol() == instance.protocolVersion;
    }
    
    private void registerReceiver() {
        LocalBroadcastManager.getInstance(ContextHelper.getContext()).registerReceiver(receiver, ReceiverMaintenance.getIntentFilter());
    }
    
    private synchronized void updateRule(final MaintenanceRule rule) {
        MaintenanceMachine machine = ensureRuleLoaded();
        machine.update(rule);
        showDialog(machine.getState().getRule());
    }
    
    private static void showDialog(final MaintenanceRule rule) {
    }
}
