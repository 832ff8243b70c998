/*
 * Holds the index URL and its mirror, built by initVersionedUrls from the chat host and
 * "v4/apis/index.php". getLabel returns the first and getDescription the second.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.Identifiers;

class IndexUrls extends MethodsHolder implements
        Identifiers {

    private String indexUrl;
    private String indexMirrorUrl;

    IndexUrls(String server) {
        initVersionedUrls(this, server, "v4/apis/index.php");
    }

    @Override
    public String getLabel() {
        return indexUrl;
    }

    @Override
    public String getDescription() {
        return indexMirrorUrl;
    }
}
