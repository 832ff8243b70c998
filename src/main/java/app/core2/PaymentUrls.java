/*
 * Holds the payment URL and its callback URL, built by initVersionedUrls from the chat host and
 * "v4/apis/payment.php". getUnit returns the callback URL and getOrder the payment URL.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.TextPair;

public class PaymentUrls extends MethodsHolder implements
        TextPair {

    private String paymentCallbackUrl;
    private String paymentUrl;

    PaymentUrls(String server) {

        initVersionedUrls(this, server, "v4/apis/payment.php");
    }

    @Override
    public String getUnit() {
        return paymentCallbackUrl;
    }

    @Override
    public String getOrder() {
        return paymentUrl;
    }

}
