/*
 * Builds the text and title for a maintenance notice from a MaintenanceRule and shows it as a
 * one-button dialog. getMessage and getHeader pick the rule's text in the user's language and fall
 * back to built-in strings, and show places both in a dialog.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public class MaintenanceDialog extends BaseServiceHolder {

    private final MaintenanceRule rule;

    public MaintenanceDialog(MaintenanceRule rule) {
        super(null);
        this.rule = rule;
    }

    private String getLanguage() {
        return LanguageUtils.getUserLanguage(getEnvironment());
    }

    public String getMessage() {

        String msg = "";
        MaintenanceRule rule = getRule();
        int maintenanceId = rule.getType();
        // Types 0, 1 and 2 use the rule's localized message, and only 1 and 2 fall back to the
        // obsolete-installation string; -11 and -10 use fixed strings, and any other type gives an
        // empty message. Example: type 2 with an empty message for the language shows the
        // obsolete-installation text.
        switch (maintenanceId) {
           
            case 0:
                msg = rule.getMessage(getLanguage());
                break;
            case 1:
            case 2:

                msg = rule.getMessage(getLanguage());
                if (TextUtils.isEmpty(msg)) {
                    msg = ContextHelper.getString(R.string.obsolete_installation_protocol);
                }
                break;
            case -11:
                msg = ContextHelper.getString(R.string.session_service_isnt_available);
                break;

            case -10:
                msg = ContextHelper.getString(R.string.no_internet_connection);
                break;
        }

        return msg;
    }

    public MaintenanceRule getRule() {
        return rule;
    }

    public void show(Activity environment) {
        // A null activity shows nothing.
        if (environment == null) {
            return;
        }

        TextView view = (TextView) View.inflate(environment, R.layout.layout_dialoglinkedtextview, null);
        view.setText(getMessage());
        Dialogs.createViewDialog(environment, view, getHeader(), ContextHelper.getString(R.string.ok), null, null, null);
    }

    public String getHeader() {
        String header = getRule().getTitle(getLanguage());
        if (TextUtils.isEmpty(header)) {
            header = ContextHelper.getString(R.string.upgrade_required);
        }
        
        return header;
    }
}
