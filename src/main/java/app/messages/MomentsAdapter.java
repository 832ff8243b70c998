/*
 * Turns a PostDraft into rows for a RecyclerView and writes the rows back into the draft.
 * updateItems rebuilds the list from the draft in the order images, videos, audio clips, messages;
 * collectItems gathers the current entries back into the draft, so rows closed in between are left
 * out. Each view type gets its holder from the inner factory, and audio and message holders are
 * wrapped in a CloseContainer whose close button removes that entry.
 */
package app.messages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat5.ChatMessageContainer;
import app.feed2.AudioClip;
import app.feed2.BasicEntry;
import app.model2.ICounts;
import app.model3.PostDraft;
import app.ui.views.CloseContainer;
import app.ui.views.ModelBindable;

import chat.message.MessageEntry;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.TaggedValue;
import com.daltador.alive.models.ModelMomentMultiText;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.chat.entities.EntryChatMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds one flat list of TaggedValue entries. All images share one entry, and so do all videos.
 * Each audio clip and each text message gets an entry of its own. The ICounts methods count these
 * entries or read their list sizes.
 */
public class MomentsAdapter extends RecyclerView.Adapter implements ICounts {
    /**
     * These values serve both as TaggedValue tags and as RecyclerView view types, so they must
     * stay distinct.
     */
    private static final int DRAFT_AUDIO_ITEM = 0;
    private static final int DRAFT_IMAGE_ITEM = 1;
    private static final int DRAFT_VIDEO_ITEM = 2;
    private static final int DRAFT_MESSAGE_ITEM = 3;

    private ViewHolderFactory viewHolderFactory;
    private Context context;

    private List items = new ArrayList();
    private final View rootView;
    private final UserSessionContext user;

    public MomentsAdapter(Context context, UserSessionContext session,
                          View subscriptionView) {
        this.context = context;

        viewHolderFactory = new ViewHolderFactory();
        this.user = session;
        this.rootView = subscriptionView;
    }

    /**
     * Counts message entries, e.g. a draft with two parsed messages gives 2.
     */
    @Override
    public int getLikeCount() {
        int likeCount = 0;

        for (TaggedValue item : (List<TaggedValue>) items) {
            if (item.getType() == DRAFT_MESSAGE_ITEM) {
                ++likeCount;
            }
        }

        return likeCount;
    }

    /**
     * Returns the size of the video list held by the single video entry, or 0 when the draft had
     * no videos.
     */
    @Override
    public int getShareCount() {
        for (TaggedValue item : (List<TaggedValue>) items) {
            if (item.getType() == DRAFT_VIDEO_ITEM) {
                return ((List) item.getValue()).size();
            }
        }

        return 0;
    }

    /**
     * Returns the image count from the single image entry, e.g. 3 for a draft with three pictures,
     * or 0 without one.
     */
    @Override
    public int getViewCount() {
        for (TaggedValue item : (List<TaggedValue>) items) {
            if (item.getType() == DRAFT_IMAGE_ITEM) {
                return ((List) item.getValue()).size();
            }
        }

        return 0;
    }

    /**
     * Counts audio entries, one per clip.
     */
    @Override
    public int getReplyCount() {
        int replyCount = 0;

        for (TaggedValue item : (List<TaggedValue>) items) {
            if (item.getType() == DRAFT_AUDIO_ITEM) {
                ++replyCount;
            }
        }

        return replyCount;
    }

    @Override
    public int getItemViewType(int position) {
        return ((TaggedValue) items.get(position)).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModelBindable holder = viewHolderFactory.createHolder(viewType);

        // Only audio and message rows are closable; the wrapper then stands in as the bindable
        // whose view is used for the row.
        if (isMessageViewType(viewType)) {
            CloseContainer container = new CloseContainer(context);

            container.setContent(holder);
            container.setCloseListener((view) -> {
                removeItem(view);
            });

            holder = container;
        }

        // Image and video grids fill the row width (MATCH_PARENT). The other rows wrap their
        // content (WRAP_CONTENT).
        if (viewType == DRAFT_IMAGE_ITEM || viewType == DRAFT_VIDEO_ITEM) {
            holder.getView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            holder.getView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        return new RecyclerView.ViewHolder(holder.getView()) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaggedValue item = (TaggedValue) items.get(position);
        // The ModelBindable is read back from the row view's tag, so every holder view must carry
        // its bindable as tag.
        ModelBindable bindable = (ModelBindable) holder.itemView.getTag();

        bindable.bindModel(item.getValue());

        // The current position is stored in the close container so a close removes the entry at
        // that index; rebinding after each change keeps these indexes current.
        if (isMessageViewType(item.getType())) {
            ((CloseContainer) bindable).setContainerId(position);
        }
    }

    private boolean isMessageViewType(int viewType) {
        return viewType == DRAFT_AUDIO_ITEM || viewType == DRAFT_MESSAGE_ITEM;
    }

    /**
     * A message that fails to convert is logged and yields null, and the caller skips it.
     */
    private ModelMomentMultiText parseMultiText(JSONObject item) {
        EntryChatMessage message = null;

        try {
            message = EntryChatMessage.fromJSON(new MessageEntry(item));
        } catch (Exception e) {
            ErrorLogger.fatal2(e);
        }

        if (message == null) {
            return null;
        }

        return new ModelMomentMultiText(new ChatMessageContainer(message), user);
    }

    public void updateItems(PostDraft draft) {
        // The list is cleared first, so each call replaces every row; null or empty lists add no
        // entry.
        this.items.clear();

        List pictures = draft.getPictures();

        if (pictures != null && !pictures.isEmpty()) {
            items.add(new TaggedValue(DRAFT_IMAGE_ITEM, pictures));
        }

        List videos = draft.getVideos();

        if (videos != null && !videos.isEmpty()) {
            items.add(new TaggedValue(DRAFT_VIDEO_ITEM, videos));
        }

        List<AudioClip> audios = draft.getAudios();

        if (audios != null && !audios.isEmpty()) {
            for (AudioClip entry : audios) {
                items.add(new TaggedValue(DRAFT_AUDIO_ITEM, new ModelMomentDataAudio(user, entry)));
            }
        }

        List<BasicEntry> texts = draft.getMessages();

        if (texts != null && !texts.isEmpty()) {
            for (BasicEntry entry : texts) {
                // Messages that cannot be parsed get no entry and so are also missing when
                // collectItems writes the draft back.
                ModelMomentMultiText multiText = parseMultiText(entry.toJObject());

                if (multiText == null) {
                    continue;
                }

                items.add(new TaggedValue(DRAFT_MESSAGE_ITEM, multiText));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Builds all four lists from the current entries, even empty ones, and sets them on the draft
     * in one call; images and videos come from their single list entries, audio and messages from
     * each entry's model.
     */
    public void collectItems(PostDraft draft) {
        List pictures = new ArrayList<>();
        List audios = new ArrayList<>();
        List videos = new ArrayList<>();
        List messages = new ArrayList<>();

        for (TaggedValue item : (List<TaggedValue>) items) {
            if (item.getType() == DRAFT_IMAGE_ITEM) {
                pictures.addAll((List) item.getValue());
            } else if (item.getType() == DRAFT_AUDIO_ITEM) {
                audios.add(((ModelMomentDataAudio) item.getValue()).getEntry());
            } else if (item.getType() == DRAFT_MESSAGE_ITEM) {
                messages.add(((ModelMomentMultiText) item.getValue()).getEntry());
            } else if (item.getType() == DRAFT_VIDEO_ITEM) {
                videos.addAll((List) item.getValue());
            }
        }

        draft.setMedia(pictures, audios, videos, messages);
    }

    private void removeItem(CloseContainer view) {
        // Removes the entry at the position stored at bind time; the full refresh then rebinds the
        // rows so the remaining close containers get their new positions.
        items.remove(view.getContainerId());

        notifyDataSetChanged();
    }

    private class ViewHolderFactory {
        /**
         * Maps each view type to its holder; the picture, audio and message holders are created
         * against the adapter's root view, the video grid against the context.
         */
        public ModelBindable createHolder(int itemType) {
            switch (itemType) {
                case DRAFT_AUDIO_ITEM:
                    return new AudioMessageViewHolder((ViewGroup) rootView);
                case DRAFT_IMAGE_ITEM:
                    return new MomentPicturesGrid((ViewGroup) rootView, user);
                case DRAFT_VIDEO_ITEM:
                    return new MomentVideoGridView(context, user);
                case DRAFT_MESSAGE_ITEM:
                    return new MultiTextMessageViewHolder((ViewGroup) rootView);
            }

            return null;
        }
    }
}
