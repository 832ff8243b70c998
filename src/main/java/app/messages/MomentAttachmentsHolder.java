/*
 * Shows a post draft's attachments in a vertical RecyclerView found inside the given view, backed
 * by a MomentsAdapter. bind hides the whole view when the draft has no images, audios, videos or
 * messages, and then passes the draft to the adapter. refresh only asks the adapter to collect the
 * items again and leaves visibility as it was.
 */
package app.messages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.DividerItemDecoration;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import app.model2.ICounts;
import app.model3.PostDraft;

public class MomentAttachmentsHolder extends BaseServiceHolder {

    private final Context context;
    private RecyclerView recyclerView;
    private MomentsAdapter adapter;
    private View view;

    public MomentAttachmentsHolder(Context context, UserSessionContext session, View view) {
        super(session);
        this.context = context;
        this.view = view;
        // The given view must contain a RecyclerView with id listData; otherwise the calls below
        // fail with a NullPointerException.
        recyclerView = view.findViewById(R.id.listData);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, 1);
        itemDecorator.setDivider(ContextHelper.getDrawable(R.drawable.divider_10dp));
        recyclerView.addItemDecoration(itemDecorator);

        adapter = new MomentsAdapter(context, session, view);

        recyclerView.setAdapter(adapter);
    }

    public ICounts getAdapter() {
        return adapter;
    }

    public void bind(PostDraft postDraft) {
        // Any one kind of content is enough to show the list, and the adapter is updated even when
        // the view is hidden.
        if (postDraft.hasImages() || postDraft.hasAudios() || postDraft.hasVideos() || postDraft.hasMessages()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        adapter.updateItems(postDraft);
    }

    public void refresh(PostDraft postDraft) {
        adapter.collectItems(postDraft);
    }
}
