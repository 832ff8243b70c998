/*
 * Drives a phone entry form made of a country picker, a country-code field and a number field, and
 * reports each change to a Callback as a PhoneCode. Typing a code looks up the matching country in
 * the phone catalog, loading the catalog first if needed. Picking a country from the popup list
 * writes its code back into the code field without running that lookup again. Each edit rebuilds
 * the selection from the picker's tag and both fields, so the tag must be set before a selection
 * is committed. State is restored from a Bundle or, failing that, from the account's phone or
 * nationality.
 */
package phone;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileLabels;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelCountryPhone;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.catalog.CountryItem;
import app.feed.adapters.ControlCellAdapter;
import catalog.CatalogItem;
import app.search3.SearchResults;
import app.ui.search.SearchableListView;
import app.verify.CountrySelector;
import app.verify.PhoneNumberFormatter;
import app.ui.views.CountryViewHolder;

public class PhoneInputPresenter implements View.OnClickListener
{
    private final View     view;
    private final Callback    callback;
    private final UserSessionContext account;

    private CountrySelector  countryPicker;
    private EditText         codeInput;
    private EditText         numberInput;
    private ServiceBackedAdapter adapter;
    private PhoneCode        selectedCode = PhoneCode.EMPTY;
    private SimpleTextWatcher numberWatcher;

    public interface Callback
    {
        void onCodeSelected(PhoneCode code);

        void onShowPopup(View rootView, Bundle bundle);

        void onDismiss();

        void onSubmit();
    }

    /**
     * Views must be bound and listeners attached before restoreState, which writes into the fields
     * and the picker; an empty Bundle makes it fall back to the account.
     */
    public PhoneInputPresenter(View view, UserSessionContext account, Callback listener)
    {
        this.view = view;
        this.account = account;
        this.callback = listener;
        this.bindViews(view);
        this.bindListeners();
        this.restoreState(new Bundle());
    }

    /**
     * Moves focus to the code field while it is blank, otherwise to the number field, and places
     * the cursor after the existing text.
     */
    private void focusEmptyField()
    {
        if (TextUtils.isEmpty(this.codeInput.getText()))
        {
            this.codeInput.requestFocus();
            this.codeInput.setSelection(this.codeInput.getText().toString().length());
        }
        else
        {
            this.numberInput.requestFocus();
            this.numberInput.setSelection(this.numberInput.getText().toString().length());
        }
    }

    private void dismiss()
    {
        if (this.callback != null)
        {
            this.callback.onDismiss();
        }
    }

    /**
     * Returns EMPTY when no country is tagged on the picker, or when building fails, for example
     * when the code field is blank or not an integer and parseInt throws; the error is logged
     * rather than passed on.
     */
    private PhoneCode buildPhoneCode()
    {
        try
        {
            Object tag = this.countryPicker.getTag();
            if (tag == null)
            {
                return PhoneCode.EMPTY;
            }

            return new PhoneCode(
                this.numberInput.getText().toString().trim(),
                Integer.parseInt(this.codeInput.getText().toString().trim()),
                ((ModelCountry)tag).getCodeISO2());
        }
        catch (Exception error)
        {
            LogHelper.error(error);
            return PhoneCode.EMPTY;
        }
    }

    private void showCountryPicker()
    {
        if (this.view == null)
        {
            return;
        }

        Context context = this.view.getContext();
        if (context == null)
        {
            return;
        }

        // Clicks in the list view are routed to onCancelClicked, which reacts only to the cancel
        // button; country rows reach onCountryPicked through the adapter instead.
        SearchableListView base =
            new SearchableListView(context, (ViewGroup)this.view, this.getCountryAdapter(), R.string.select_country,
                clicked -> this.onCancelClicked(clicked));

        this.showPopup(base.getView(), this.createStateBundle());
    }

    private ServiceBackedAdapter getCountryAdapter()
    {
        // Created lazily on first use and reused by every later popup.
        if (this.adapter == null)
        {
            ControlCellAdapter control = new ControlCellAdapter(country -> this.onCountryPicked(country));
            this.adapter = new ServiceBackedAdapter(this.getPhoneService(), control);
        }

        return this.adapter;
    }

    private Bundle createStateBundle()
    {
        Bundle     result = new Bundle();

        result.putInt("State", 3);
        return result;
    }

    private void bindListeners()
    {
        // Any change to the number rebuilds and reports the selection.
        this.numberInput.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable edit)
            {
                PhoneInputPresenter.this.commitSelection();
            }
        });

        this.numberInput.setOnEditorActionListener((view, action, event) -> onEditorAction(view, action, event));

        // Kept in a field so setCodeTextSilently can detach and reattach it; it resolves the
        // country for the typed code first, then commits.
        this.numberWatcher = new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable edit)
            {
                PhoneInputPresenter.this.searchCountryByCode(edit);
                PhoneInputPresenter.this.commitSelection();
            }
        };

        this.codeInput.addTextChangedListener(this.numberWatcher);
        this.countryPicker.setValueClickListener(this);
    }

    /**
     * Writes the code without firing the lookup watcher, so applying a country does not search for
     * that country again and loop.
     */
    private void setCodeTextSilently(String code)
    {
        this.codeInput.removeTextChangedListener(this.numberWatcher);
        this.codeInput.setText(code);
        this.codeInput.addTextChangedListener(this.numberWatcher);
    }

    private void onCancelClicked(View view)
    {
        if (view.getId() == R.id.btnCancel)
        {
            this.dismiss();
        }
    }

    private void onCountryPicked(CatalogItem country)
    {
        // The picked row is cast to ModelCountryPhone and applied, and the popup is closed only
        // after the selection has been reported.
        this.applyCountry((ModelCountryPhone)country);
        this.commitSelection();
        this.dismiss();
    }

    private boolean onEditorAction(TextView view, int action, KeyEvent key)
    {
        // Only editor action 5 with both fields filled calls onSubmit; false is always returned,
        // so the editor's default handling of the action still runs.
        if ((action != 5) || (this.callback == null) ||
            (this.numberInput == null) || (this.codeInput == null))
        {
            return false;
        }

        if (StringHelper.isNullOrEmpty(this.numberInput.getText().toString()) || (StringHelper.isNullOrEmpty(this.codeInput.getText().toString())))
        {
            return false;
        }

        this.callback.onSubmit();
        return false;
    }

    private static Boolean matchesPhoneCode(CharSequence broadcastID, CatalogItem catalog)
    {
        // contentEquals compares characters, so typed text "44" matches a catalog code "44"
        // whatever CharSequence type holds the text.
        return ((ModelCountryPhone)catalog).getPhoneCode().contentEquals(broadcastID);
    }

    private void bindViews(View view)
    {
        this.codeInput = view.findViewById(R.id.txtPhoneCode);
        this.numberInput = view.findViewById(R.id.txtPhoneNumber);
        this.countryPicker = new CountrySelector(view.findViewById(R.id.pnlCountry), this.codeInput);
    }

    private void showPopup(View view, Bundle bundle)
    {
        if (this.callback != null)
        {
            this.callback.onShowPopup(view, bundle);
        }
    }

    private void commitSelection()
    {
        // The rebuilt value is stored before the callback, so getSelectedCode already returns it
        // inside onCodeSelected.
        PhoneCode value = this.selectedCode = buildPhoneCode();

        if (this.callback != null)
        {
            this.callback.onCodeSelected(value);
        }
    }

    private void applyCountry(ModelCountryPhone phone)
    {
        if (phone != null)
        {
            View content =
                CountryViewHolder.inflate(this.view.getContext(), R.layout.control_icontext, phone).getView();
            // The tag must be set before commitSelection, because buildPhoneCode reads it and
            // would return EMPTY without it.
            this.setCodeTextSilently(phone.getPhoneCode());
            this.focusEmptyField();
            this.countryPicker.setContent(content);
            this.countryPicker.setTag(phone);
            this.commitSelection();
        }
        else
        {
            // A null country, as when no catalog entry matches, clears the picker so later commits
            // report EMPTY.
            this.countryPicker.setContent(null);
            this.countryPicker.setTag(null);
        }
    }

    void searchCountryByCode(CharSequence text)
    {
        if (TextUtils.isEmpty(text.toString().toLowerCase().trim()))
        {
            this.countryPicker.setTag(null);
            this.countryPicker.setContent(null);
            return;
        }

        // With no loaded model, the catalog is fetched and the match is applied in onSuccess, so
        // the result arrives later; a failure or an empty result leaves the picker as it was.
        if (this.getPhoneService().getModel() == null)
        {
            // Catalog not loaded yet: load it first, then look up the code
            PhoneService reserve = this.getPhoneService();

            BaseService.ICatalogsCallback callback = new BaseService.ICatalogsCallback()
            {
                // This local copy shadows the outer static helper inside the callback.
                private Boolean matchesPhoneCode(CharSequence broadcastID, CatalogItem catalog)
                {
                    return ((ModelCountryPhone)catalog).getPhoneCode().contentEquals(broadcastID);
                }

                @Override
                public void onFailure(Throwable error)
                {
                }

                @Override
                public void onSuccess(SearchResults results)
                {
                    if (!results.isEmpty())
                    {
                        // The first item whose phone code equals the text wins; no match gives
                        // null, which applyCountry treats as a clear.
                        ModelCountryPhone phone = (ModelCountryPhone)
                                Functions.findFirst(results.getItems(), (CatalogItem item) -> matchesPhoneCode(text, item));
                        PhoneInputPresenter.this.applyCountry(phone);
                    }
                }
            };

            reserve.getReserve(callback);
        }
        else
        {
            ModelCountryPhone phone = (ModelCountryPhone)
                Functions.findFirst(this.getPhoneService().getModel().getItems(),
                       (CatalogItem item) -> matchesPhoneCode(text, item));
            this.applyCountry(phone);
        }
    }

    /**
     * Overridable so subclasses can supply the catalog service; it is also reached from the
     * constructor through restoreState.
     */
    protected PhoneService getPhoneService()
    {
        return CatalogsService.getService(PhoneService.class);
    }

    public PhoneCode getSelectedCode()
    {
        return this.selectedCode;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == this.countryPicker.getValuePanelId())
        {
            this.showCountryPicker();
        }
    }

    public void restoreState(Bundle bundle)
    {
        // Without an account nothing is restored; a missing key reads as 0 or null, which sends an
        // empty Bundle on to the account fallback below.
        if (this.account == null)
        {
            return;
        }

        Integer saved = 0 ;
        String  phone = null;

        if (bundle != null)
        {
            saved = bundle.getInt("Code");
            phone = bundle.getString("Phone");
        }

        if ((saved == 0) && (TextUtils.isEmpty(phone)))
        {
            ProfileLabels phones = this.account.getAccount().getPhone();

            // With no saved phone, the country code is derived from the region of the account's
            // nationality, and the number stays empty.
            if ((phones == null) || (phones.isEmpty()))
            {
                CountryService  countryService = CatalogsService.getService(CountryService.class);
                CountryItem country = countryService.getJson(this.account.getAccount().getNationality());

                if (country != null)
                {
                    saved = PhoneNumberUtil.getInstance().getCountryCodeForRegion(country.getCountryData().getIsoCode());
                }
            }
            else if ((this.account.getAccount().getPhoneState() == 1))
            {
                // The phone's name is used as the region and the summary's leading code digits are
                // cut off; for code 44 and summary "447700900123" the number becomes "7700900123".
                // A failure is logged and any code already found is kept.
                try
                {
                    saved = PhoneNumberUtil.getInstance().getCountryCodeForRegion(phones.getName());
                    phone = phones.getSummary().substring(String.valueOf(saved).length());
                }
                catch (Exception error)
                {
                    LogHelper.error(error);
                }
            }
        }

        // A code of 0 means nothing was found, so the fields stay untouched; PhoneNumberUtil
        // returns 0 for an unknown region.
        if (saved != 0)
        {
            this.searchCountryByCode(PhoneNumberFormatter.toDigitsString(saved));
            // Setting the number fires its watcher, which commits even while the country lookup
            // above may still be pending.
            this.numberInput.setText(phone);
        }
    }

    public void saveState(Bundle bundle)
    {
        // Writes the same Code and Phone keys that restoreState reads; blank fields are left out,
        // so they restore as 0 or null.
        if (!TextUtils.isEmpty(this.codeInput.getText()))
        {
            bundle.putInt("Code", Integer.parseInt(this.codeInput.getText().toString()));
        }

        if (!TextUtils.isEmpty(this.numberInput.getText()))
        {
            bundle.putString("Phone", String.valueOf(this.numberInput.getText()));
        }
    }

    void setPhoneNumber(String phone)
    {
        // A null or empty number is ignored, which leaves any existing text in place.
        if ((this.numberInput == null) || (StringHelper.isNullOrEmpty(phone)))
        {
            return;
        }

        this.numberInput.setText(phone);
    }
}
