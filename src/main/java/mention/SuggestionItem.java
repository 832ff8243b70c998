/*
 * Suggestion row model: an IModelBase that also supplies avatar URL and name.
 */
package mention;

import com.daltador.alive.models.IModelBase;

public interface SuggestionItem extends IModelBase{
    String getAvatarUrl();
    String getUserName();
}
