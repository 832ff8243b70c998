package views;

import android.content.Context;
import android.graphics.Typeface;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.AdvancedModelInfo;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Text row of an advanced list: shows the bound AdvancedModelInfo's text with its gravity, font
 * and bold flag.
 */
public class InfoController extends ControllerAdvanced {
    private ControlTextView textView;

    public InfoController(Context context) {
        super(context, R.layout.control_text);
    }

    @Override
    public IControllerPrototype getParentController() {
        return new InfoController(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        textView = getView().findViewById(R.id.txtValue);
    }

    @Override
    protected void onModelBound(Object model) {
        bindInfo((AdvancedModelInfo) model);
    }

    private void bindInfo(AdvancedModelInfo info) {
        textView.setText(info.getText());
        textView.setGravity(info.getGravity());
        textView.setFont(info.getFont());
        textView.setTypeface(textView.getTypeface(), info.getBold() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
