/*
 * Hosts the About pages inside a nested navigator, opens the license, privacy and terms documents
 * in the browser screen, and opens the help tutorial. The navigator comes from createNestedManager
 * and shows pages by tag, with "about" as the root page. Both back paths use the same rule. The
 * nested page gets the first chance to handle back. Otherwise any page other than "about" returns
 * to "about", and only at the root does back go further: onLocalBack returns false, and onBack
 * passes this fragment to the callback target's NavigatorListener.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import navigation.AboutNavigator;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.NavigatorListener;
import app.intents.BrowserIntent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;

public class AboutHostFragment extends BaseAccountFragment implements AboutFragment.AboutNavigator, NavigatorListener {

    public void openLicense() {
        openWebDoc(ShareSettingHelper.getInstance().getLicense(), null,
                ContextHelper.getString(R.string.license_agreement));
    }

    /**
     * Returns true when back was consumed, either by the nested page itself or by jumping back to
     * the "about" root. Returns false when there is no nested page, or the "about" page did not
     * handle back, so the caller can close this host.
     */
    public boolean onLocalBack() {
        BaseNestedFragment fragment = getNestedParent();
        if (fragment != null) {
            if (!fragment.onLocalBack()) {
                if(!"about".equals(fragment.getTag())) {
                    navigateTo("about");
                    return true;
                }
            } else {
                return true;
            }
        }

        return false;
    }


    /**
     * The document is shown in the user's language from the account session, and the browser
     * screen is attached to the host activity.
     */
    private void openWebDoc(String url, String source, String title) {
        BrowserIntent.launch(url, source, title, getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    @Override
    public void openPrivacyPolicy() {
        openWebDoc(ShareSettingHelper.getInstance().getPrivacy(), null,
                ContextHelper.getString(R.string.privacy_policy));
    }

    @Override
    public void openTermsOfUse() {
        openWebDoc(ShareSettingHelper.getInstance().getTerms(), null,
                ContextHelper.getString(R.string.terms_of_service));
    }

    @Override
    public void openHelp() {
        openTutorial("Getting_help");
    }

    /**
     * Does nothing while the controller reports blocked, or when it has no current activity.
     * Otherwise it starts an in-app tutorial page, not an external browser, with a back button,
     * chosen by refName.
     */
    private void openTutorial(String refName) {
        if (!ProgramControllerHelper.getController().isBlocked(true)) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity != null) {
                BrowserIntent intent = new BrowserIntent(activity);
                intent.setOpenExternal(false);
                intent.setShowType(BrowserIntent.ShowType.TUTORIAL);
                intent.setHeaderText(ContextHelper.getString(R.string.tutorials));
                intent.setShowBackButton(true);
                intent.setReferenceName(refName);
                activity.startActivity(intent.getIntent());
            }
        }
    }

    @Override
    public void onBack(BaseNestedFragment fragment) {
        Fragment frag = getNestedParent();
        if(frag != null && !"about".equals(frag.getTag())) {
            navigateTo("about");
        } else {
            // At the root, back is passed upward. This assumes the callback target implements
            // NavigatorListener, and a null target makes back a no-op.
            NavigatorListener listener = (NavigatorListener) getCallbackTarget();
            if (listener != null) {
                listener.onBack(this);
            }
        }
    }

    @Override
    protected BaseFragmentNavigator createNestedManager() {
        return new AboutNavigator(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state keeps the restored page. Without saved state, the root is shown only when
        // restoring from the arguments fails.
        if (savedInstanceState == null && !restoreFragmentFromState(getArguments())) {
            navigateTo("about");
        }
        // Logged every time the view is created, restored pages included.
        ServiceCallbacks.logWarning("Show About");
    }
}
