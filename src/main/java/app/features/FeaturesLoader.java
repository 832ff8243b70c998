/*
 * Hands a dialog's data to the inherited handler. The dialog is null-checked, then its source and
 * target go to process together with a callback. When the callback runs, it stores the dialog's
 * feature map on this loader through applyFeatures and setFeatures.
 */
package app.features;

import app.dialogs.BaseDialog;
import app.handlers.ReferralBaseHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class FeaturesLoader extends ReferralBaseHandler {

    @Override
    protected void loadFeatures(BaseDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "featuresData");
        // Callback that hands the feature map to the base handler
        final class ApplyFeaturesCallback extends Lambda<Unit> implements Function0<Unit> {

            ApplyFeaturesCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeFeatures();
                return Unit.INSTANCE;
            }

            public final void invokeFeatures() {
                FeaturesLoader.applyFeatures(FeaturesLoader.this, dialog.getFeatures());
            }
        }
        // The callback captures the dialog and reads getFeatures only when it is invoked, not when
        // it is created here.
        process(dialog.getSource(), dialog.getTarget(), new ApplyFeaturesCallback());
    }

    public static final void applyFeatures(FeaturesLoader loader, LinkedHashMap map) {
        loader.setFeatures(map);
    }
}
