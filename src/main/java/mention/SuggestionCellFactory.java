/*
 * Creates suggestion row holders. It maps each suggestion item to its view type and, for type 100,
 * builds a SuggestionViewHolder. The holder is wired with the session profile, the click listener
 * and this factory.
 */
package mention;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IModelBase;

public class SuggestionCellFactory implements SuggestionCellType {
    private final SuggestionViewHolder.OnItemClickListener listener;
    private final UserSessionContext profile;

    SuggestionCellFactory(UserSessionContext profile, SuggestionViewHolder.OnItemClickListener listener){
        this.listener = listener;
        this.profile = profile;
    }

    /**
     * Casts to SuggestionItem, so only suggestion items may reach this adapter.
     */
    @Override
    public int getViewType(IModelBase model) {
        return getViewType((SuggestionItem)model);
    }

    public UserSessionContext getProfile() {
        return profile;
    }

    @Override
    public SuggestionHolder createViewHolder(ViewGroup parent, int viewType) {
        SuggestionViewHolder holder = null;
        // Only type 100, the type ProfileSuggestionItem reports, has a layout. Other types yield a
        // null holder, which skips the wiring below.
        switch (viewType){
            case 100:{
                holder = new SuggestionViewHolder(getProfile(), parent, R.layout.layout_cell_usersuggestion);
                break;
            }
        }
        if (holder != null){
            holder.setClickListener(listener);
            holder.setAdapter(this);
        }
        return holder;
    }

    public int getViewType(SuggestionItem model){
        return model.getViewType();
    }

}
