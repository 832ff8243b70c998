/*
 * Binds a ModelLanguage's picture into an ImageView, either one that is passed in or a new one
 * built on the app context, and both start with FIT_CENTER scaling. Rebinding first hands the view
 * to the previous language's compareAndResetView, then lets the new language draw into it, or
 * clears the image when the new language is null.
 */
package app.ui.views;

import android.widget.ImageView;

import com.daltador.alive.common.controllers.IViewLanguage;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.ModelLanguage;

public class LanguageImageHolder implements IViewLanguage {
    
    private ModelLanguage language;
    private ImageView imageView;
    
    
    LanguageImageHolder() {
        this(new ImageView(ContextHelper.getContext()));
    }
    
    public ImageView getImageView() {
        return imageView;
    }
    
    LanguageImageHolder(ImageView view) {
        this.imageView = view;
        // The holder is stored as the view's tag so it can be fetched from the view.
        view.setTag(this);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void bindLanguage(ModelLanguage language) {
        if(this.language != null) {
            this.language.compareAndResetView(imageView);
        }
        this.language = language;

        if(language != null) {
            language.bindImage(imageView);
            
        } else {
            imageView.setImageDrawable(null);
        }
    }
    
    public LanguageImageHolder setScaleType(ImageView.ScaleType type) {
        imageView.setScaleType(type);
        return this;
    }
}
