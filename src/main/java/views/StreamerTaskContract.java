package views;

import android.content.Context;

import com.daltador.alive.models.ModelVocab;

import app.ui.views.VocabItemView;

/**
 * Section row of a vocabulary list: a VocabItemView that, besides the pick and expand callbacks,
 * asks the list to scroll to its own position when it is expanded or collapsed.
 */
public class StreamerTaskContract extends VocabItemView {

    public interface SectionListener {
        void onVocabPicked(ModelVocab vocab);

        void onExpandToggled(boolean isExpanded);

        void onScrollToSection(boolean isExpanded, int position);
    }

    private final SectionForwarder forwarder;

    public StreamerTaskContract(Context context, SectionListener listener) {
        this(context, new SectionForwarder(listener));
    }

    private StreamerTaskContract(Context context, SectionForwarder forwarder) {
        super(context, forwarder);
        this.forwarder = forwarder;
    }

    @Override
    public void bind(ModelVocab vocab, int position) {
        forwarder.position = position;
        super.bind(vocab, position);
    }

    /**
     * Hands the row's callbacks to the section listener, with the position the row was bound at.
     */
    private static final class SectionForwarder implements VocabItemListener {
        private final SectionListener listener;
        private int position;

        SectionForwarder(SectionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPickVocab(ModelVocab vocab) {
            listener.onVocabPicked(vocab);
        }

        @Override
        public void onExpandToggled(boolean expand) {
            listener.onExpandToggled(expand);
            listener.onScrollToSection(expand, position);
        }
    }
}
