/*
 * Builds one icon-and-text view per ModelLanguage by inflating through IconTextViewFactory. It
 * then sets the name on txtValue and lets the language bind its own image into imgValue. Returns
 * null for a null language or a null context.
 */
package app.view.language;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.models.ModelLanguage;

public class LanguageViewFactory {

    private final Context context;

    private LanguageViewFactory(final Context context) {
        this.context = context;
    }

    public static LanguageViewFactory create(final Context context) {
        return new LanguageViewFactory(context);
    }

    public View createView(final ModelLanguage language) {
        if(language == null) return null;

        final var view = IconTextViewFactory.create(context).inflate();

        if(view != null) {
            ((ControlTextView)view.findViewById(R.id.txtValue)).setText(language.getName());
            language.bindImage((ImageView)view.findViewById(R.id.imgValue));
        }

        return view;
    }
}
