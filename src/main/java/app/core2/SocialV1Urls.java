package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;

/**
 * Declares no fields or getters, so only its constructor call runs.
 */
public class SocialV1Urls extends MethodsHolder {

    public SocialV1Urls(String server) {
        initUrls(this, server, "social/v1");
    }
}
