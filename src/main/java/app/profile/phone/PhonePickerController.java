/*
 * Drives a phone-number entry row made of a tappable area-code label, a flag image and a number
 * field, and keeps a PhoneCode snapshot of what is entered. The country is resolved from the
 * area-code digits through PhoneService's catalog, and the chosen country item is stored as the
 * tag of the area-code layout, which readSelection then reads. Edits in either field recompute the
 * snapshot and report it to the optional listener. Tapping the code or flag opens a searchable
 * country list in a bottom sheet. Initial values come from a Bundle or, failing that, from the
 * signed-in account.
 */
package app.profile.phone;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import catalog.CatalogItem;
import app.catalog.CountryItem;
import app.feed.adapters.ControlCellAdapter;
import phone.PhoneCode;
import phone.SimpleTextWatcher;
import design.DesignIds;
import app.search3.SearchResults;
import app.ui.search.SearchableListView;
import app.verify.PhoneNumberFormatter;

/**
 * Construction already fills the fields: bindViews, then bindListeners, then an account prefill.
 * Any method that touches the views assumes bindViews found all four.
 */
public class PhonePickerController implements View.OnClickListener {

    /**
     * onSubmit fires from the keyboard's Next action; onSelectionChanged fires with each
     * recomputed snapshot.
     */
    public interface PhoneSelectionListener {
        void onSubmit();
        void onSelectionChanged(PhoneCode selection);
    }

    private final View rootView;
    private final UserSessionContext profile;
    /**
     * Null until the three-argument constructor assigns it, and that happens after the delegated
     * constructor has prefilled. Updates during construction therefore only reach the selection
     * field.
     */
    private PhoneSelectionListener listener;
    /**
     * Its tag holds the chosen country item, or null when no code matches; readSelection returns
     * EMPTY while it is null.
     */
    private RelativeLayout areaCodeLayout;
    private TextView areaCodeView;
    private ImageView flagView;
    private EditText phoneInput;
    private BottomSheetDialog countryDialog;
    /**
     * Created on first use and reused each time the picker opens.
     */
    private ServiceBackedAdapter countryAdapter;
    private SimpleTextWatcher areaCodeWatcher;
    /**
     * Cached result of the last readSelection, returned by getSelection without re-reading the
     * views.
     */
    private PhoneCode selection = PhoneCode.EMPTY;

    public PhonePickerController(View rootView, UserSessionContext profile) {
        this.rootView = rootView;
        this.profile = profile;
        bindViews(rootView);
        bindListeners();
        prefillFromAccount(new Bundle());
    }

    public PhonePickerController(View rootView, UserSessionContext profile, PhoneSelectionListener listener) {
        this(rootView, profile);
        this.listener = listener;
    }

    /**
     * Runs only when an area code is shown, so the caret moves to the number's end only after a
     * country is set.
     */
    private void moveCursorToEnd() {
        if (!TextUtils.isEmpty(areaCodeView.getText())) {
            phoneInput.requestFocus();
            phoneInput.setSelection(phoneInput.getText().toString().length());
        }
    }

    private void dismissDialog() {
        if (countryDialog != null) {
            countryDialog.cancel();
        }
    }

    /**
     * Builds the snapshot from the trimmed number text, the area-code text parsed as an int, and
     * the tagged country's ISO2 code. Integer.parseInt accepts a leading plus, so "+44" parses as
     * 44. Any failure, such as an empty label, is logged and yields EMPTY.
     */
    private PhoneCode readSelection() {
        try {
            Object tag = areaCodeLayout.getTag();
            if (tag == null) {
                return PhoneCode.EMPTY;
            }

            return new PhoneCode(phoneInput.getText().toString().trim(),
                    Integer.parseInt(areaCodeView.getText().toString().trim()),
                    ((ModelCountry) tag).getCodeISO2());
        } catch (Exception e) {
            LogHelper.error(e);
            return PhoneCode.EMPTY;
        }
    }

    private void showCountryPicker() {
        if (rootView == null) {
            return;
        }
        final Context context = rootView.getContext();
        if (context == null) {
            return;
        }
        final SearchableListView listView = new SearchableListView(context, (ViewGroup) rootView, getCountryAdapter(), R.string.select_country, this::onCancelClicked);
        showDialog(listView.getView());
    }

    /**
     * The adapter pulls countries from PhoneService and sends a tapped row to onCountryPicked.
     */
    private ServiceBackedAdapter getCountryAdapter() {
        if (countryAdapter == null) {
            countryAdapter = new ServiceBackedAdapter(getPhoneService(), new ControlCellAdapter(this::onCountryPicked));
        }
        return countryAdapter;
    }

    /**
     * Both fields re-run the snapshot after every edit; area-code edits first look the code up as
     * a country. The closing restoreState call passes Code 0, so it changes nothing.
     */
    private void bindListeners() {
        areaCodeView.setOnClickListener(this);
        flagView.setOnClickListener(this);
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshSelection(PhonePickerController.this);
            }
        });
        phoneInput.setOnEditorActionListener(this::onEditorAction);
        areaCodeWatcher = new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(final Editable s) {
                searchCountry(s);
                refreshSelection(PhonePickerController.this);
            }
        };

        areaCodeView.addTextChangedListener(areaCodeWatcher);

        Bundle startState = new Bundle();
        startState.putInt("Code", 0);
        restoreState(startState);
    }

    private void onCancelClicked(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismissDialog();
        }
    }

    private void onCountryPicked(CatalogItem item) {
        setCountry((ModelCountryPhone) item);
        notifySelectionChanged();
        dismissDialog();
    }

    /**
     * Submits only on the Next action when both the number and the area code are non-empty. It
     * returns false so the keyboard still handles the action itself.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT && listener != null
                && phoneInput != null
                && areaCodeView != null
                && !StringHelper.isEmpty(phoneInput.getText().toString())
                && !StringHelper.isEmpty(areaCodeView.getText().toString())) {
            listener.onSubmit();
        }
        return false;
    }

    /**
     * Runs when the sheet is shown, so the country list opens at full height rather than at the
     * peek height.
     */
    private static void expandBottomSheet(DialogInterface d) {
        View fb = ((BottomSheetDialog) d).findViewById(DesignIds.design_bottom_sheet);
        if (fb != null) {
            // 3: expanded state
            BottomSheetBehavior.from(fb).setState(3);
        }
    }

    /**
     * Exact text match between the item's phone code and the typed pattern, so a prefix does not
     * match.
     */
    private static Boolean matchesPhoneCode(CharSequence codePattern, CatalogItem item) {
        final ModelCountryPhone i = (ModelCountryPhone) item;
        return i.getPhoneCode().contentEquals(codePattern);
    }

    private void bindViews(View view) {
        areaCodeLayout = (RelativeLayout) view.findViewById(R.id.rlAreaCode);
        areaCodeView = (TextView) view.findViewById(R.id.tvAreaCode);
        flagView = (ImageView) view.findViewById(R.id.ivArea);
        phoneInput = (EditText) view.findViewById(R.id.etInputPhone);
    }

    /**
     * Makes a new dialog on each call and keeps only the newest in countryDialog, the one that
     * dismissDialog cancels.
     */
    private void showDialog(View view) {
        if (view == null) {
            return;
        }
        resetDialog();
        countryDialog = new BottomSheetDialog(view.getContext());
        countryDialog.setOnShowListener(PhonePickerController::expandBottomSheet);
        countryDialog.setContentView(view);
        countryDialog.show();
    }

    private void resetDialog() {
    }

    private static void refreshSelection(PhonePickerController instance) {
        instance.notifySelectionChanged();
    }

    /**
     * Stores the fresh snapshot before notifying, so getSelection agrees with what the listener
     * just received.
     */
    private void notifySelectionChanged() {
        PhoneCode selection = this.selection = readSelection();
        if (listener != null) {
            listener.onSelectionChanged(selection);
        }
    }

    private static void applyCountry(PhonePickerController instance, ModelCountryPhone item) {
        instance.setCountry(item);
    }

    /**
     * A non-null item shows its flag, writes "+" and the code into the label, and tags the layout
     * with the item before reporting. With null, only the tag is cleared and the label keeps its
     * text.
     */
    private void setCountry(ModelCountryPhone item) {
        if (item != null) {
            flagView.setVisibility(View.VISIBLE);
            item.bindImage(flagView);
            areaCodeView.setText("+" + item.getPhoneCode());
            areaCodeView.setTag(item.getPhoneCode());
            moveCursorToEnd();
            areaCodeLayout.setTag(item);
            notifySelectionChanged();
        } else {
            areaCodeLayout.setTag(null);
        }
    }

    /**
     * Text that is blank after trimming clears the country tag. Otherwise it looks for the country
     * whose code equals the text. If the service has no loaded model yet, the lookup waits for
     * getReserve's asynchronous result and ignores failures and empty results; if the model is
     * loaded, it runs at once.
     */
    void searchCountry(CharSequence s) {
        if (!TextUtils.isEmpty(s.toString().toLowerCase().trim())) {
            if (getPhoneService().getModel() == null) {
                getPhoneService().getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults results) {
                        if (!results.isEmpty()) {
                            final ModelCountryPhone item = (ModelCountryPhone) Functions.find(results.getItems(), (CatalogItem it) -> matchesPhoneCode(s, it));
                            applyCountry(PhonePickerController.this, item);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            } else {
                setCountry((ModelCountryPhone) Functions.find(getPhoneService().getModel().getItems(), (CatalogItem it) -> matchesPhoneCode(s, it)));
            }
        } else {
            areaCodeLayout.setTag(null);
        }
    }

    protected PhoneService getPhoneService() {
        return CatalogsService.getService(PhoneService.class);
    }

    public PhoneCode getSelection() {
        return selection;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvAreaCode || id == R.id.ivArea) {
            showCountryPicker();
        }
    }

    /**
     * The "Code" and "Phone" bundle keys take priority. Only when both are missing does it fall
     * back to the account. With no phone on the account, it uses the calling code of the
     * nationality's ISO region and leaves the number empty. With phone state 1, the labels' name
     * is read as a region, and the summary has that many leading digits cut off. For example, code
     * 44 has two digits, so "441234567" becomes "1234567". A resulting code of 0 leaves the views
     * untouched.
     */
    public void prefillFromAccount(Bundle args) {
        if (profile == null) {
            return;
        }
        String phone = null;
        Integer code = 0;
        if (args != null) {
            code = args.getInt("Code");
            phone = args.getString("Phone");
        }

        if (code == 0 && TextUtils.isEmpty(phone)) {
            final ProfileLabels phones = profile.getAccount().getPhone();
            if (phones == null || phones.isEmpty()) {
                CountryService service = CatalogsService.getService(CountryService.class);
                CountryItem ci = service.getJson(profile.getAccount().getNationality());
                if (ci != null) {
                    code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(ci.getCountryData().getIsoCode());
                }
            } else if (profile.getAccount().getPhoneState() == 1) {
                try {
                    code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(phones.getName());
                    phone = phones.getSummary().substring(String.valueOf(code).length());
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        }

        if (code != 0) {
            searchCountry(PhoneNumberFormatter.toDigitsString(code));
            phoneInput.setText(phone);
        }
    }

    /**
     * Same bundle keys as prefillFromAccount, but with no account fallback: a missing or zero Code
     * does nothing.
     */
    public void restoreState(Bundle savedInstanceState) {
        String phone = null;
        Integer code = 0;
        if (savedInstanceState != null) {
            code = savedInstanceState.getInt("Code");
            phone = savedInstanceState.getString("Phone");
        }

        if (code != 0) {
            searchCountry(PhoneNumberFormatter.toDigitsString(code));
            phoneInput.setText(phone);
        }
    }
}
