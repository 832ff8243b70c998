/*
 * Builds the registration info text for a TextView and turns the terms-of-use and privacy-policy
 * phrases inside it into colored LinkSpans. The constructor finds the TextView first and only then
 * builds the links, because setupLinks writes straight to that view. Each link takes its URL from
 * the profile tier's links. A click logs an "Action Login" event naming the link and opens the URL
 * in the device browser. setVisible lets the owner show or hide the text afterwards.
 */
package app.chat2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.utils.UrlUtils;

import app.core.AppContainer;
import app.vocab.spans.LinkSpan;

import java.util.HashMap;
import java.util.Map;

public class AboutTextHolder {

    private TextView aboutText;

    public AboutTextHolder(View root) {
        findViews(root);

        setupLinks(root);
    }

    private void setupLinks(View v) {
        String textString = ContextHelper.getString(R.string.facade_create_register_info) + " ";

        SpannableStringBuilder ss = new SpannableStringBuilder(textString);

        String terms = ContextHelper.getString(R.string.terms_of_use);
        // indexOf finds only the first occurrence. When the localized info text doesn't contain
        // the phrase it returns -1, so the text stays plain and gets no link.
        int start = textString.indexOf(terms);
        if (start != -1) {
            // The end offset is exclusive: a phrase found at 10 with length 12 covers characters
            // 10 through 21.
            int end = start + terms.length();
            LinkSpan span = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            String url = AppContainer.getProfileData().getProfileTier().getLinks().getTermsOfUse();
            // With an empty URL the tag stays null, so the span is still styled as a link but the
            // listener below ignores clicks on it.
            if (!TextUtils.isEmpty(url)) {
                span.tag = UrlUtils.buildUrl("", url);
            }


            span.setListener(new LinkSpan.OnLinkClickListener() {
                @Override
                public void onLinkClick(LinkSpan span, View widget) {
                    if (span.tag != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put("Action", "Terms Of Use Opened");
                        ServiceCallbacks.logWithExtras("Action Login", extras);

                        String url = (String) span.tag;
                        My.Device.openUrlInBrowser(ProgramControllerHelper.getController(), url);
                    }
                }
            });
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase outside
            // the link.
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String privacyPolicy = ContextHelper.getString(R.string.privacy_policy);
        // The privacy policy is handled the same way as the terms, on its own offsets in the same
        // string, so each link appears or not independently of the other.
        int startPrivacy = textString.indexOf(privacyPolicy);
        if (startPrivacy != -1) {
            int endPrivacy = startPrivacy + privacyPolicy.length();

            LinkSpan privacyPolicyLink = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            String url = AppContainer.getProfileData().getProfileTier().getLinks().getPrivacyPolicy();
            if (!TextUtils.isEmpty(url)) {
                privacyPolicyLink.tag = UrlUtils.buildUrl("", url);
            }


            privacyPolicyLink.setListener(new LinkSpan.OnLinkClickListener() {
                @Override
                public void onLinkClick(LinkSpan span, View widget) {
                    if (span.tag != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put("Action", "Privacy Policy Opened");
                        ServiceCallbacks.logWithExtras("Action Login", extras);

                        String url = (String) span.tag;
                        My.Device.openUrlInBrowser(ProgramControllerHelper.getController(), url);
                    }
                }
            });
            ss.setSpan(privacyPolicyLink, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        aboutText.setMovementMethod(SpanLinkMovementMethod.getInstance());
        aboutText.setText(ss);
    }

    private void findViews(View root) {
        aboutText = (TextView) root.findViewById(R.id.txtAbout);
    }

    public void setVisible(boolean visible) {
        // GONE also gives up the text's space in the layout, unlike INVISIBLE.
        aboutText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
