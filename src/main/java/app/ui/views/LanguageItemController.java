/*
 * Shows a language as a flag image and a name, inside a controller over a layout passed at
 * creation. Instances come only from the static factories. createWithLanguage wraps the language
 * in an AdvancedModelLanguage with id 0 and binds it through the base class's bind. onModelBound
 * then fills in the label and the flag. Two flags decide whether the label is the short or the
 * full name and whether it is upper-cased. getParentController builds a fresh controller with the
 * same layout and flags and with click handling turned off.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.controllers.IViewLanguage;
import com.daltador.alive.models.AdvancedModelLanguage;
import com.daltador.alive.models.ModelLanguage;

public class LanguageItemController extends ControllerAdvanced implements IViewLanguage, View.OnClickListener {

    private ImageView flagView;
    private TextView nameView;
    private boolean useShortName;
    private boolean uppercase;

    private LanguageItemController(Context context, int layoutRes) {

        super(context, layoutRes);
        getView();
    }

    private String formatLabel(ModelLanguage language) {

        // A null language gives an empty label rather than an exception.
        if(language==null) return "";

        String shortName=useShortName?language.getShortName():language.getName();
        // toUpperCase() with no argument follows the device's default locale.
        return uppercase?shortName.toUpperCase():shortName;
    }

    public static LanguageItemController create(Context context, int layoutRes) {

        return new LanguageItemController(context, layoutRes);
    }

    public static LanguageItemController createWithLanguage(Context context, int layoutRes, ModelLanguage language) {

        LanguageItemController controller=LanguageItemController.create(context, layoutRes);
        controller.getView();
        controller.setLanguage(language);
        return controller;
    }

    @Override
    public IControllerPrototype getParentController() {

        return create(context, layoutId)
                .setShortName(useShortName)
                .setUppercase(uppercase)
                .clearClick(null);
    }

    /**
     * The listener argument is not used. The method only removes any click listener from the root
     * view and makes it non-clickable.
     */
    private LanguageItemController clearClick(LanguageItemListener languageItemListener) {

        view.setOnClickListener(null);
        view.setClickable(false);
        return this;
    }

    private LanguageItemController setShortName(boolean isShortName) {

        this.useShortName =isShortName;
        return this;
    }
    private LanguageItemController setUppercase(boolean uppercase) {

        this.uppercase =uppercase;
        return this;
    }

    @Override
    protected void onModelBound(Object model) {

        bindLanguage((AdvancedModelLanguage) model);
    }

    @Override
    protected void onModelUnbound(Object model) {

        resetLanguage((AdvancedModelLanguage) model);
    }

    @Override
    protected void initViews() {

        flagView=(ImageView) view.findViewById(R.id.imgValue);
        nameView=(TextView) view.findViewById(R.id.txtValue);
    }

    @Override
    public void onClick(View view) {

        int viewId=view.getId();
        if(viewId==this.view.getId()) {

        }
    }

    protected void bindLanguage(AdvancedModelLanguage language) {

        // The base binding runs before the name and flag are set.
        super.onModelBound(language);
        ModelLanguage lang=language.getModel();
        nameView.setText(formatLabel(lang));
        lang.bindImage(flagView);
    }

    protected void resetLanguage(AdvancedModelLanguage language) {

        super.onModelUnbound(language);
        // Skipped when no model is passed, so there is no model to reset.
        if(language!=null) {
            language.getModel().compareAndResetView(flagView);
        }
    }

    public void setLanguage(ModelLanguage language) {

        // Id 0 and position 0 are used for every language set this way.
        AdvancedModelLanguage model=new AdvancedModelLanguage(0);
        model.setData(language);
        bind(model, 0);
    }

    public interface LanguageItemListener {

    }
}
