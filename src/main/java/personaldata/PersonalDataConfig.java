/*
 * Single config instance over the file PersonalDataConfig.config, built by a holder class the
 * first time getInstance runs, which class initialization makes happen once. It keeps one boolean
 * under personal_data_not_show_again, read as false until set; the setter stores its argument
 * unchanged.
 */
package personaldata;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;

public class PersonalDataConfig extends BaseConfig {

    private abstract static class InstanceHolder {
        private static PersonalDataConfig instance = new PersonalDataConfig();

        static PersonalDataConfig getHolderInstance() {
            return instance;
        }
    }

    public static PersonalDataConfig getInstance() {
        return InstanceHolder.getHolderInstance();
    }

    private PersonalDataConfig() {
        super(ContextHelper.getContext(), "PersonalDataConfig.config");
    }

    public boolean isDataNotShowAgain() {
        return get("personal_data_not_show_again", false);
    }

    public void setDataNotShowAgain(boolean wasShown) {
        put("personal_data_not_show_again", wasShown);
    }
}
