/*
 * Holds one URL from initUrls, called with an empty relative path on the travel host, and returns
 * it through getLabel.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.help_classes.Labeled;

public class RootUrls extends MethodsHolder implements Labeled {

    private String rootUrl;

    public RootUrls(String server) {
        initUrls(this, server, "");
    }

    @Override
    public String getLabel() {
        return rootUrl;
    }
}
