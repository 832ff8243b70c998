/*
 * Fills one list row with a Dorbeno's name and tag, a note when the chosen language is
 * unsupported, and a downloaded icon. bindPhrase registers this row as the phrase's callback and
 * updates the icon from the map it is given. Clicks and long clicks on the row go to
 * OnPhraseClickListener with the phrase that was bound last.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LanguageUtils;
import app.chat2.ImageViewProvider;
import app.model5.Dorbeno;

import java.util.List;
import java.util.Map;

/**
 * List row for one dorbeno. The view is inflated on first getView, and bindPhrase needs those
 * views to exist already.
 */
public class DorbeNoItem implements ImageViewProvider, View.OnClickListener, View.OnLongClickListener {

    public interface OnPhraseClickListener {
        void onPhraseLongClick(Dorbeno phrase);
        void onPhraseClick(Dorbeno phrase);
    }

    private Context context;
    private View rootView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView languagesView;
    private ImageView stateView;
    private Map downloadedPhrases;
    /**
     * Set once at construction; used for the language support check and the note text.
     */
    private String languageCode;
    private TextView noteView;
    private Dorbeno phrase;
    private OnPhraseClickListener listener;

    public DorbeNoItem(Context context, String languageCode) {
        this.context = context;
        this.languageCode = languageCode;
    }

    private void bindViews() {
        avatarView = (ImageView) rootView.findViewById(R.id.imgAva);
        nameView = (TextView) rootView.findViewById(R.id.txtName);
        languagesView = (TextView) rootView.findViewById(R.id.txtLanguages);
        stateView = (ImageView) rootView.findViewById(R.id.imgState);
        noteView = (TextView) rootView.findViewById(R.id.txtNote);
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(this);
    }

    /**
     * The icon shows only when the phrase has at least one language and every one of them is a key
     * of downloadedPhrases. With languages en and fr and only en in the map, the icon is hidden,
     * and an empty language list also hides it. The map must not be null when the list is
     * non-empty.
     */
    private void updateDownloadState(Dorbeno phrase) {
        boolean phrasesAreDownloaded = false;
        if(phrase.getLanguages().size() > 0) {
            phrasesAreDownloaded = true;
            for(String item : (List<String>) phrase.getLanguages()) {
                if(!downloadedPhrases.containsKey(item)) {
                    phrasesAreDownloaded = false;
                    break;
                }
            }
        }

        if(phrasesAreDownloaded) {
            ImageLoader.showResource(stateView, R.drawable.ic_chat_pb_downloaded);
            stateView.setVisibility(View.VISIBLE);
        }
        else {
            stateView.setImageDrawable(null);
            stateView.setVisibility(View.GONE);
        }
    }

    public View getView() {
        if(rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.control_phrsebookitem, null);
            rootView.setTag(this);
            bindViews();
        }
        return rootView;
    }


    /**
     * When languageCode is supported the note is cleared and removed; otherwise it is filled from
     * the note_translation_not_available format with the language name from LanguageUtils.
     */
    public void bindPhrase(Dorbeno phrase, Map downloadedPhrases) {
        if(this.phrase != null)
            this.phrase.addListener(this);
        this.downloadedPhrases = downloadedPhrases;
        this.phrase = phrase;
        this.phrase.setCallback(this);
        nameView.setText(this.phrase.getName());
        languagesView.setText(this.phrase.getTag());
        if(this.phrase.isLanguageSupported(languageCode)) {
            noteView.setText("");
            noteView.setVisibility(View.GONE);
        }
        else {
            noteView.setText(String.format(ContextHelper.getString(R.string.note_translation_not_available), LanguageUtils.getRequestLanguageName(phrase,languageCode)));
            noteView.setVisibility(View.VISIBLE);
        }
        updateDownloadState(this.phrase);
    }

    public void setListener(OnPhraseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until getView has bound the views.
     */
    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == rootView.getId()) {
            if(listener != null)
                listener.onPhraseClick(phrase);
        }
    }

    /**
     * Consumes the long press only when a listener receives it; with no listener it returns false
     * and leaves the press unhandled.
     */
    @Override
    public boolean onLongClick(View v) {
        if(v.getId() == rootView.getId()) {
            if(listener != null){
                listener.onPhraseLongClick(phrase);
                return true;
            }
        }
        return false;
    }
}
