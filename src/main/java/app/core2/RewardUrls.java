/*
 * Runs initVersionedUrls for the chat host and "v4/apis/reward.php"; the class declares no
 * getters.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;

public class RewardUrls extends MethodsHolder {
    RewardUrls(String server) {
        initVersionedUrls(this, server, "v4/apis/reward.php");
    }
}
