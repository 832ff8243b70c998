/*
 * A separate preferences store, named by appending "_conversations" to the environment (env "prod"
 * gives "prod_conversations"), which also reports its changes to PreferenceNotifier.
 */
package app.core2;

import app.chat3.PreferenceNotifier;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;

import java.util.Locale;

public class ConversationsPreferences extends BaseConfig {

    public ConversationsPreferences(String env) {
        super(ContextHelper.getContext(), String.format(Locale.US, "%s_conversations", env));
        this.registerOnSharedPreferenceChangeListener( PreferenceNotifier.getInstance() );
    }

}
