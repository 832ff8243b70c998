/*
 * Base for items that show text in a bottom-sheet list picker and report back to a callback.
 * loadHtml opens the picker with this object as its callback, and cancelling the sheet calls
 * onDismiss. Subclasses forward a chosen language through notifyLanguage.
 */
package app.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.picker.BottomSheetListPicker;
import com.daltador.alive.models.ModelLanguage;

public abstract class WebItemBase implements BottomSheetListPicker.BottomSheetCallback {
    public interface WebItemCallback {
        void onLanguageSelected(ModelLanguage model, View view);
        void onDismiss();
    }

    private BottomSheetListPicker webHelper;
    private WebItemCallback listener;
    private com.daltador.alive.entities.profile.UserSessionContext profile;
    private Context context;

    protected Context getContext() {
        return context;
    }

    WebItemBase(Context context, com.daltador.alive.entities.profile.UserSessionContext profile, WebItemCallback listener) {
        this.listener = listener;
        this.profile = profile;
        this.context = context;
        this.webHelper = new BottomSheetListPicker();
    }

    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        // Each call returns a new bundle holding only the "State" entry.
        bundle.putInt("State", 3);
        return bundle;
    }

    public View getView() {
        return webHelper.getRootView();
    }

    @Override
    public void onCancel() {
        // Forwards the sheet's cancel to the callback's onDismiss.
        listener.onDismiss();
    }

    protected void loadHtml(Context context, String text) {
        webHelper.show(context, text, this);
    }

    void notifyLanguage(ModelLanguage model, View view) {
        // With no callback, the selection is dropped.
        if (this.listener == null) {
            return;
        }

        listener.onLanguageSelected(model, view);
    }
}
