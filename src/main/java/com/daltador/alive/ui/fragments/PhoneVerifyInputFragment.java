/*
 * Collects a country code and phone number for verification and hands the result to a
 * VerifyCallback. Views are bound and wired in onViewCreated, and the PhoneVerification record
 * comes in through setPhoneInfo. Before each action, syncPhoneInfo copies the inputs into that
 * record. Then validatePhone and confirmNumber check it against the picked country and ask the
 * user to confirm it in a dialog. Only one dialog is open at a time, because dialogContainer holds
 * it until it is dismissed. A developer-mode menu passes a chosen result id to the callback, and
 * the already-have-SMS path first checks the entered data against the stored verification status.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ActivityLauncher;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.utils.UrlUtils;

import java.util.Locale;

import app.core2.AppConfig;
import app.model3.PhoneVerification;
import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.verify.CountrySelector;
import app.verify.PhoneNumberFormatter;
import app.vocab.spans.LinkSpan;
import phone.PhoneCode;
import phone.PhoneInputPresenter;

/**
 * Implements PhoneInputPresenter.Callback so the input presenter can report submit, dismiss and
 * code selection back to this fragment.
 */
public class PhoneVerifyInputFragment extends BaseAccountFragment implements View.OnClickListener,
        PhoneInputPresenter.Callback
{
    /**
     * Holds the dialog now on screen, or null. While it is set, showErrorDialog opens nothing and
     * validatePhone fails early, so dialogs never stack.
     */
    private DialogContainer dialogContainer;
    /**
     * Non-null while the developer menu exists; the menu listener clears it when the menu is
     * dismissed.
     */
    private ContextMenuPopup contextMenu;

    /**
     * The record that syncPhoneInfo and confirmNumber write and that every callback receives; most
     * handlers return early while it is null.
     */
    private PhoneVerification phoneInfo;

    private View cancelButton;
    private View continueButton;
    private View haveSmsButton;
    private View devOptionButton;

    private EditText phoneCodeInput;
    private EditText phoneNumberInput;
    private TextView aboutText;

    /**
     * Its tag carries a ModelCountryPhone once a country is chosen; any other tag makes the
     * country checks below fail.
     */
    private CountrySelector countryPicker;

    private VerifyCallback callback;

    private SearchProviders verifyController;

    /**
     * Created in initControls; it sees every click first and reports back through onSubmit,
     * onDismiss and onCodeSelected.
     */
    private PhoneInputPresenter inputController;

    /**
     * Needs the fields set by bindViews. Continue starts disabled and is enabled only when
     * onCodeSelected reports a valid code.
     */
    private void initControls(final View view)
    {
        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        haveSmsButton.setOnClickListener(this);

        continueButton.setEnabled(false);

        this.inputController = new PhoneInputPresenter(view.findViewById(R.id.controlInputPhone),
                getAccountSession(), this);

        setupTerms();
    }

    /**
     * Returns an empty string when there is no record or no full number; otherwise code 44 and
     * number 7700900123 give "+44 7700900123". Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private String formatPhoneLabel()
    {
        if(phoneInfo == null || TextUtils.isEmpty(phoneInfo.getFullNumber()))
            return "";

        return String.format(Locale.US, "+%d %s", phoneInfo.getPCode(), phoneInfo.getPNumber());
    }

    /**
     * Puts a clickable span over the terms phrase inside the terms sentence. If the translated
     * sentence doesn't contain the phrase, indexOf returns -1 and the text is shown with no link.
     */
    private void setupTerms()
    {
        String aboutString = ContextHelper.getString(R.string.by_clicking_continue_i_accept_the_terms_of_service) + " ";
        String linkString = ContextHelper.getString(R.string.terms_of_service);

        SpannableStringBuilder builder = new SpannableStringBuilder(aboutString);

        int startPos = aboutString.indexOf(linkString);

        if(startPos != -1)
        {
            // For a 16-character phrase that starts at index 33, the span covers 33 up to but not
            // including 49.
            int endPos = startPos + linkString.length();
            int linkColor = ContextHelper.getColor(R.color.lrp_orange15);

            LinkSpan span = new LinkSpan(linkColor);

            String userLanguage = LanguageUtils.getUserLanguage(getAccountSession());
            // The tag carries a URL built for the user's language; openTermsLink reads it back
            // when the span is tapped.
            span.tag = UrlUtils.buildUrl(userLanguage, "http://company.example/terms.php");
            span.setListener(PhoneVerifyInputFragment::openTermsLink);

            builder.setSpan(span, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without this movement method the TextView would not pass taps on to the span.
        aboutText.setMovementMethod(SpanLinkMovementMethod.getInstance());
        aboutText.setText(builder);
    }

    /**
     * Returns false with no dialog when the record is missing, a dialog is already open or no
     * activity is current. Otherwise it checks, in order, for a non-empty country code, a picked
     * country, a picked code equal to the entered digits, and a non-empty number. The first
     * failure shows its dialog and stops.
     */
    private boolean validatePhone()
    {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();

        if(phoneInfo == null || dialogContainer != null || activity == null)
            return false;

        String pCode = PhoneNumberFormatter.toDigitsString(phoneInfo.getPCode());

        if(TextUtils.isEmpty(pCode))
        {
            showErrorDialog(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.wrong_country_code),
                    ContextHelper.getString(R.string.ok),
                    null,
                    null,
                    null);
            return false;
        }

        Object pickerTag = countryPicker.getTag();

        if(!(pickerTag instanceof ModelCountryPhone))
        {
            showErrorDialog(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.wrong_country_code),
                    ContextHelper.getString(R.string.ok),
                    null,
                    null,
                    null);

            return false;
        }

        ModelCountryPhone pickedCountry = (ModelCountryPhone)pickerTag;

        // For example, entered code 1 with a picked country whose code is "44" fails here.
        if(!pCode.equals(pickedCountry.getPhoneCode()))
        {
            showErrorDialog(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.wrong_country_code),
                    ContextHelper.getString(R.string.ok),
                    null,
                    null,
                    null);
            return false;
        }

        if(TextUtils.isEmpty(phoneInfo.getPNumber()))
        {
            showErrorDialog(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.you_entered_an_invalid_phone_number),
                    ContextHelper.getString(R.string.ok),
                    null,
                    null,
                    null);
            return false;
        }

        return true;
    }

    /**
     * True only when the number's length equals one of the lengths allowed for the picked country;
     * no picked country or an empty length list gives false. With allowed lengths {9, 10},
     * "612345678" passes and "61234567" fails. confirmNumber uses the result only to choose the
     * question's wording, so it never blocks confirmation.
     */
    private boolean isPhoneLengthValid()
    {
        Object tag = countryPicker.getTag();
        ModelCountryPhone modelCountryPhone = tag instanceof ModelCountryPhone ?
                (ModelCountryPhone) tag : null;
        if (modelCountryPhone == null)
            return false;
        String phoneNumber = phoneInfo.getPNumber();
        int[] phoneLengths = modelCountryPhone.getPhoneLength();
        if (phoneLengths.length > 0)
        {
            for (int length : phoneLengths)
            {
                if (phoneNumber.length() == length)
                    return true;
            }
        }
        return false;
    }

    /**
     * Static, so it holds no fragment reference; the span's tag must be a String or the cast
     * throws.
     */
    private static void openTermsLink(LinkSpan linkSpan, View view)
    {
        String url = (String)linkSpan.tag;
        ActivityLauncher.openUrl(url);
    }

    /**
     * Runs on OK in the wrong-data dialog. It drops the previous session, hides the
     * already-have-SMS entry, clears the profile module's helper, and then goes on to the normal
     * confirmation.
     */
    private void onWrongDataConfirmed(DialogInterface dialog, int button)
    {
        phoneInfo.setHasPrevSession(false);
        haveSmsButton.setVisibility(View.GONE);
        getAccountSession().getProfileModule().getHelper().clear();
        confirmNumber();
    }

    /**
     * Clearing the reference lets showErrorDialog and validatePhone accept the next dialog.
     */
    private void onDialogDismissed(DialogInterface dialog)
    {
        if(dialogContainer != null)
            dialogContainer = null;
    }

    /**
     * Runs on OK in the confirmation dialog and hands the final record to the callback.
     */
    private void onCorrectNumberConfirmed(DialogInterface dialog, int button)
    {
        if(callback != null)
            callback.onPhoneConfirmed(phoneInfo);
    }

    /**
     * Must run before initControls and before anything reads the inputs. The country selector is
     * built over the country panel together with the code field.
     */
    private void bindViews(final View view)
    {
        aboutText = view.findViewById(R.id.txtAbout);
        cancelButton = view.findViewById(R.id.btnCancel);
        phoneCodeInput = view.findViewById(R.id.txtPhoneCode);
        phoneNumberInput = view.findViewById(R.id.txtPhoneNumber);
        devOptionButton = view.findViewById(R.id.btnDevOption);
        continueButton = view.findViewById(R.id.btnContinue);
        countryPicker = new CountrySelector(view.findViewById(R.id.pnlCountry), phoneCodeInput);
        haveSmsButton = view.findViewById(R.id.txtAlreadyHaveSms);
    }

    /**
     * Copies the on-screen inputs into phoneInfo, and returns early until bindViews has run. With
     * a picked country, the code, ISO2 region and short name come from the country, and the region
     * falls back to a lookup by code when the country has none. With no picked country, only the
     * code is taken from the digits typed in the code field. In both cases the number is the
     * trimmed text of the number field.
     */
    private void syncPhoneInfo()
    {
        if(this.phoneInfo == null || cancelButton == null)
            return;

        Object pickerTag = countryPicker.getTag();
        Integer pCode = null;
        String pIso2 = null;

        if(pickerTag instanceof ModelCountryPhone)
        {
            ModelCountryPhone model = (ModelCountryPhone)pickerTag;

            pCode = PhoneNumberFormatter.extractDigits(model.getPhoneCode());
            pIso2 = model.getCodeISO2();

            if(TextUtils.isEmpty(pIso2))
                pIso2 = PhoneNumberFormatter.getRegionCode(pCode.intValue());

            phoneInfo.setCountry(model.getShortName());
            phoneInfo.setCountryIso2(pIso2);
            phoneInfo.setPCode(pCode);
        }
        else
        {
            String pCodeText = phoneCodeInput.getText().toString().trim();
            pCode = PhoneNumberFormatter.extractDigits(pCodeText);
            phoneInfo.setPCode(pCode);
        }

        String pNumber = phoneNumberInput.getText().toString().trim();
        phoneInfo.setPNumber(pNumber);
    }

    /**
     * Opens a developer menu anchored on the dev option button. Choosing an item syncs the inputs
     * and hands the record and the item id to onDebugResult.
     */
    private void showDebugMenu()
    {
        if(dialogContainer != null && contextMenu != null)
            return;

        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();

        if(activity == null)
            return;

        final ContextMenuPopup.IContextMenuListener menuListener = new ContextMenuPopup.IContextMenuListener()
        {
            @Override
            public void onMenuDismissed()
            {
                // Clearing the field lets the next showDebugMenu call build a fresh menu.
                contextMenu = null;
            }

            @Override
            public void onItemSelected(final int itemId)
            {
                if(phoneInfo == null || cancelButton == null)
                    return;

                syncPhoneInfo();

                if(callback != null)
                    callback.onDebugResult(phoneInfo, itemId);
            }

        };

        contextMenu = new ContextMenuPopup(menuListener)
                .setLayoutResId(com.daltador.alive.common.R.layout.layout_context_menu)
                .setItemLayoutResId(com.daltador.alive.common.R.layout.layout_context_menu_item);

        // These ids are the values onDebugResult receives as verifyResult.
        contextMenu.addItem(0, null, "Success");
        contextMenu.addItem(1, null, "Choose Verification Auto");
        contextMenu.addItem(2, null, "Choose Verification SMS");
        contextMenu.addItem(3, null, "Verify SMS");
        contextMenu.addItem(4, null, "Verify SMS With Out Resend");
        contextMenu.addItem(10, null, "Temp Error");
        contextMenu.addItem(11, null, "Permanent Error");
        contextMenu.addItem(12, null, "Service Unavailable");
        contextMenu.addItem(13, null, "Max Attempt Reached");
        contextMenu.addItem(14, null, "Time Out");
        contextMenu.addItem(20, null, "Custom Error");
        contextMenu.addItem(30, null, "Invalid Phone");
        contextMenu.addItem(31, null, "Invalid Country Code");
        contextMenu.addItem(32, null, "Invalid Verify Code");
        contextMenu.addItem(33, null, "Phone Already Used");
        contextMenu.addItem(34, null, "Phone Cooldown");
        contextMenu.addItem(35, null, "Phone Not Trusted");
        contextMenu.addItem(36, null, "Invalid verify token");

        // A failure to show the menu is logged and ignored, so the screen stays usable.
        try
        {
            contextMenu.show(activity, devOptionButton, 0, 0);
        }
        catch (Exception e)
        {
            LogHelper.error(e);
            //supress any errors with menu
        }
    }

    /**
     * Opens at most one dialog; the call is silently dropped when one is already open or no
     * activity is current. The dismiss listener clears dialogContainer again afterwards.
     */
    private void showErrorDialog(final String title,
                                 final String message,
                                 final String positiveButton,
                                 final DialogInterface.OnClickListener onPositiveListener,
                                 final String negativeButton,
                                 final DialogInterface.OnClickListener onNegativeListener)
    {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();

        if(dialogContainer != null || activity == null)
            return;

        this.dialogContainer = Dialogs.createMessageDialog(activity,
                title,
                message,
                positiveButton,
                onPositiveListener,
                null,
                null,
                negativeButton,
                onNegativeListener
        );

        dialogContainer.setOnDismissListener(this::onDialogDismissed);
    }

    /**
     * After validation, it overwrites the code and country from the picked country and builds a
     * label such as "France\n+33 612345678", or just the number line when there is no country
     * name. Only then does it replace the number with the presenter's national number, so the
     * label shows the typed text. OK goes to onCorrectNumberConfirmed; Cancel is given no
     * listener.
     */
    private void confirmNumber()
    {
        if(validatePhone())
        {
            String countryName = null;
            Object pickerTag = countryPicker.getTag();

            if(pickerTag instanceof ModelCountryPhone)
            {
                ModelCountryPhone countryPick = (ModelCountryPhone)pickerTag;

                phoneInfo.setCountry(countryPick.getShortName());
                // validatePhone already required this code to equal the entered code's digit
                // string, so parsing it yields the same code.
                phoneInfo.setPCode(Integer.valueOf(countryPick.getPhoneCode()));

                countryName = countryPick.getName();
            }

            String countryPhoneInfo = !TextUtils.isEmpty(countryName) ?
                    String.format("%s\n%s", countryName, formatPhoneLabel()) : formatPhoneLabel();

            PhoneCode selectedCode = inputController.getSelectedCode();
            phoneInfo.setPNumber(selectedCode.nationalNumber);

            boolean isPhoneLengthValid = isPhoneLengthValid();

            String correctNumberString = isPhoneLengthValid ?
                    String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask), countryPhoneInfo) :
                    String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask_check_length), countryPhoneInfo);

            showErrorDialog(
                    ContextHelper.getString(R.string.phone_number_verification),
                    correctNumberString,
                    ContextHelper.getString(R.string.ok),
                    this::onCorrectNumberConfirmed,
                    ContextHelper.getString(R.string.app_cancel),
                    null);
        }
    }

    /**
     * Runs the same sync-and-confirm path as the Continue button.
     */
    @Override
    public void onSubmit()
    {
        syncPhoneInfo();
        confirmNumber();
    }

    @Override
    public void onDismiss()
    {
        hideMenu();
    }

    /**
     * The dev option button is shown and clickable only in developer mode; otherwise it is hidden
     * and its listener removed.
     */
    @Override
    protected void onAccountChanged(final UserSessionContext env)
    {
        super.onAccountChanged(env);

        if(AppConfig.getInstance().getLocalStore().isDeveloperMode())
        {
            devOptionButton.setOnClickListener(this);
            devOptionButton.setVisibility(View.VISIBLE);
        }
        else
        {
            devOptionButton.setOnClickListener(null);
            devOptionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowPopup(final View anchor, final Bundle arguments)
    {
        showView(anchor, arguments);
    }

    @Override
    public void onClick(View view)
    {
        // Every click reaches the input presenter first and is then matched by view id.
        inputController.onClick(view);

        if(view.getId() == cancelButton.getId())
        {
            if(callback != null)
                callback.onCancel();
        }
        else if(view.getId() == devOptionButton.getId())
        {
            showDebugMenu();
        }
        else if(view.getId() == continueButton.getId())
        {
            if(phoneInfo == null || cancelButton == null)
                return;

            syncPhoneInfo();
            confirmNumber();
        }
        else if(view.getId() == haveSmsButton.getId())
        {
            syncPhoneInfo();
            // If the entered data doesn't match the stored verification status, the user must
            // accept dropping it through onWrongDataConfirmed; otherwise the record goes straight
            // to onHaveSmsCode.
            if (!phoneInfo.matches(getAccountSession().getProfileModule().getHelper().getState().getStatus()))
            {
                showErrorDialog(null,
                        ContextHelper.getString(R.string.about_have_sms_code_and_have_wrong_data),
                        ContextHelper.getString(R.string.ok),
                        this::onWrongDataConfirmed,
                        null,
                        null);
                return;
            }

            if(callback != null)
                callback.onHaveSmsCode(phoneInfo);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_verifyphoneinput, container, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Saves the current inputs into phoneInfo whenever the screen pauses.
        syncPhoneInfo();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        verifyController = SearchFactory.create().withUserPhones(getAccountSession());

        // bindViews must come first, because initControls uses the views it binds.
        bindViews(view);
        initControls(view);
    }

    public void setPhoneInfo(PhoneVerification phoneInfo)
    {
        this.phoneInfo = phoneInfo;
    }

    public void setCallback(VerifyCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onCodeSelected(final PhoneCode code)
    {
        // The Continue button follows the validity of the presenter's selected code.
        continueButton.setEnabled(code.isValid());
    }

    /**
     * Receives this screen's results; the fragment makes each call only while a callback is set.
     */
    public interface VerifyCallback
    {
        /**
         * verifyResult is the id of the chosen developer menu item.
         */
        void onDebugResult(PhoneVerification phoneVerification, int verifyResult);
        void onPhoneConfirmed(PhoneVerification phoneVerification);
        void onCancel();
        boolean onHaveSmsCode(PhoneVerification phoneVerification);
    }
}
