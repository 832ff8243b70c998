/*
 * Displays one suggestion row with avatar and name. A click anywhere on the row reports the row's
 * bound item to an OnItemClickListener.
 */
package mention;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.IModelBase;

import app.chat2.BaseHolder;

public class SuggestionViewHolder extends BaseHolder implements SuggestionHolder, View.OnClickListener{

    private ImageView avatarView;
    private TextView nameView;
    private UserSessionContext profile;
    private OnItemClickListener clickListener;
    private SuggestionCellType adapter;

    private UserSessionContext getProfile() {
        return profile;
    }

    SuggestionViewHolder(UserSessionContext profile, ViewGroup parent, int layoutRes){
        super(parent, layoutRes);
        this.profile = profile;
    }

    /**
     * Casts to SuggestionItem, so only suggestion items may be bound here.
     */
    @Override
    public void bind(IModelBase item) {
        bindItem((SuggestionItem)item);
    }

    /**
     * Does nothing until setClickListener is called; the factory sets it right after creating the
     * holder.
     */
    @Override
    public void onClick(View v) {
        if (clickListener==null)
            return;

        this.clickListener.onItemClick((SuggestionItem)getModel());
    }

    /**
     * The entire row view is the click target.
     */
    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        view.setOnClickListener(this);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.avatarView = view.findViewById(R.id.imgAva);
        this.nameView = view.findViewById(R.id.txtName);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Calls the base bind first. It then loads the avatar after resolving its URL through the
     * session's URL provider.
     */
    public void bindItem(SuggestionItem item) {
        super.bind(item);
        ImageLoader.displayUrl(getProfile().getUrlProvider().resolveUrl(item.getAvatarUrl()),avatarView);
        this.nameView.setText(item.getUserName());
    }

    interface OnItemClickListener{
        void onItemClick(SuggestionItem model);
    }


    /**
     * Set by the factory together with the click listener.
     */
    public void setAdapter(SuggestionCellFactory adapter) {
        this.adapter = adapter;
    }


}
