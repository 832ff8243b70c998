package app.dorbeno;

import androidx.annotation.NonNull;

import com.daltador.alive.common.models.IModelDecorator;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

import org.json.JSONArray;

import app.model5.PhraseItem;
import app.model5.Dorbeno;
import app.model5.DorbenoCategoryItem;
import dorbeno.PhraseCallback;
import dorbeno.PhraseEventAdapter;

/**
 * Phrase-book data operations. Updates report through PhraseCallback, and sendMessage reports
 * through PhraseEventAdapter.
 */
public interface ChatDataSource {
    void addMessage(PhraseItem phraseItem);

    /**
     * Builds raw items from a JSON array, in the context of the given dorbeno.
     */
    List parseItems(@NonNull Dorbeno dorbeno, @NonNull JSONArray items);

    void deleteMessage(PhraseItem phraseItem);

    boolean hasMessage(PhraseItem phraseItem);

    void removeMessage(PhraseItem phraseItem);

    UserSessionContext getProfile();

    int getCount();

    String getTitle(@NonNull Dorbeno dorbeno);

    void updateMessage(@NonNull Dorbeno dorbeno, PhraseCallback callback);

    void updateText(@NonNull Dorbeno dorbeno, @NonNull String text, PhraseCallback callback);

    /**
     * Changes status for one category of the dorbeno and reports the result through the
     * callback.
     */
    void updateStatus(@NonNull Dorbeno dorbeno, @NonNull DorbenoCategoryItem category,  PhraseCallback callback);

    void setListener(PhraseCallback callback);

    void sendMessage(String text, PhraseItem phraseItem, @NonNull Dorbeno dorbeno, IModelDecorator viewModel, PhraseEventAdapter callback);

    void markSent(@NonNull Dorbeno dorbeno, PhraseCallback callback);

    void setLimit(int limit);
}
