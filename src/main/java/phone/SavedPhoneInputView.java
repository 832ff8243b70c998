/*
 * Phone input that starts from the app's stored priority phone rather than a user account. It
 * passes a null account, so the base restoreState returns at once during construction, and
 * restoreLastPhone fills the fields afterwards.
 */
package phone;

import android.view.View;

import app.core2.AppConfig;
import app.verify.PhoneNumberFormatter;
import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.PhoneService;

public class SavedPhoneInputView extends PhoneInputPresenter
{
    public SavedPhoneInputView(View view, Callback listener)
    {
        super(view, null, listener);
    }

    public void restoreLastPhone()
    {
        JEntryPhone phone = AppConfig.getInstance().getPriorityPhone();

        if (phone != null)
        {
            String code = PhoneNumberFormatter.toDigitsString(phone.getCode());
            // The number is set before the code lookup, which may finish later and then commit the
            // selection.
            this.setPhoneNumber(phone.getName());
            this.searchCountryByCode(code);
        }
    }

    @Override
    protected PhoneService getPhoneService()
    {
        return CatalogsService.getService(PhoneService.class);
    }
}
