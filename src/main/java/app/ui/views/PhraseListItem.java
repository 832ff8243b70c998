/*
 * Renders one phrase in a list row, showing its text and a favourite icon, and forwards taps to a
 * PhraseActionListener. Binding attaches the row to a PhraseItem as its IViewPhrase, passes it the
 * mask list from updateChildren and repaints the row. The phrase can then call back to invalidate,
 * show a toast or ask for the vocab list. A busy flag blocks taps while a toast or a vocab request
 * is pending, and the vocab choice is shown in a dialog whose selection updates the given mask.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core2.AppConfig;
import app.model5.PhraseItem;
import app.model5.SortableItem;
import app.dorbeno.ItemHolder;
import dorbeno.PhraseEventAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.dorbeno.IViewPhrase;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.ModelVocab;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhraseListItem extends HudRow implements IViewPhrase, View.OnClickListener {
    public interface PhraseActionListener {
        void onPhraseClicked(PhraseItem phrase);

        void onDismissed();

        void onDialogToggled(boolean showing);
    }

    private View itemView;
    private TextView nameText;
    private ImageView favIcon;
    private PhraseItem phrase;
    /**
     * Mask list handed over by updateChildren and passed to each newly bound phrase; until it is
     * set, phrases receive null.
     */
    private List list;
    private boolean multiSelect;
    private Context context;

    private DialogContainer dialog;
    private PhraseActionListener listener;
    /**
     * Set while a notification or a vocab request is pending; while it is true, onClick ignores
     * taps and showNotification returns early.
     */
    private boolean busy;

    public PhraseListItem(Context context, HudRootView hudRoot, PhraseActionListener listener) {
        super(hudRoot);
        this.context = context;
        this.listener = listener;
    }

    private void bindListeners() {
        itemView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        // Both the row and the name text send their clicks to onClick.
        nameText.setFocusable(false);
    }

    private void bindViews() {
        nameText = (TextView) itemView.findViewById(R.id.txtName);
        favIcon = (ImageView) itemView.findViewById(R.id.imgFavorites);
    }

    private void refreshName() {
        nameText.setText(phrase.getMainText(), TextView.BufferType.SPANNABLE);
        setFavorite(phrase.isFavorite());
    }

    private void setFavorite(boolean favorite) {
        if (favorite) {
            favIcon.setVisibility(View.VISIBLE);
            ImageLoader.showResource(favIcon, R.drawable.ic_chat_added_as_favorite);
        } else {
            favIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView() {
        // Inflated once; later calls return the same view, so bindExtra and showNotification can
        // call createView freely.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.control_phraselistitem, null);
            itemView.setTag(this);
            bindViews();
            bindListeners();
        }
        return itemView;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void unbind() {
    }

    @Override
    public void bind(SortableItem item, int position) {
        bindExtra(item, position, 0, 0);
    }

    @Override
    public void bindExtra(SortableItem item, int position, int padding, int extra) {
        super.bindExtra(item, position, padding, extra);
        // A recycled row first detaches from the phrase it showed before, then clears busy and
        // attaches to the new one.
        if (phrase != null) {
            phrase.detach(this);
        }
        busy = false;
        // The item must be a PhraseItem; other SortableItem types fail the cast.
        phrase = (PhraseItem) item;
        phrase.attach(this);
        phrase.setMasks(list);
        // extra sets only the top padding, and the other sides take padding; bind passes zero for
        // both.
        createView().setPadding(padding, extra, padding, padding);
        refreshName();
    }

    @Override
    public void updateChildren(boolean multiSelect, List list) {
        this.multiSelect = multiSelect;
        this.list = list;
    }

    @Override
    public void invalidate() {
        refreshName();
    }

    public void showVocabDialog(Collection items, final IVocabMask vocabMask) {
        // Only one dialog at a time: when one is already open, the call just clears busy.
        if (dialog == null) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            // Without a current activity no dialog is made, and busy stays set until the row is
            // rebound.
            if (activity == null) {
                return;
            }

            VocabsListView vocabs = new VocabsListView(context, new VocabsListView.VocabSelectionListener() {
                @Override
                public void onVocabSelected(ModelVocab selection) {
                    // Picking a vocab closes and forgets the dialog, hands the chosen vocab to the
                    // mask and tells the listener the list was dismissed.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }

                    vocabMask.invalidate(selection.getVocab());
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }
            });

            View showVocabsPanel = vocabs.getView();
            vocabs.setVocabs(items);
            DialogView dialogView = new DialogView(context);
            dialogView.setContentView(showVocabsPanel);
            dialogView.setColorScheme(DialogView.EColorScheme.WhiteVocabs);
            dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
            dialogView.setTitle(ContextHelper.getString(R.string.select_one));
            dialog = Dialogs.createDialog(activity, dialogView);
            // Back and outside taps do not cancel the dialog; its dismiss listener clears both the
            // field and busy, so the row takes taps again.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PhraseListItem.this.dialog = null;
                    busy = false;
                }
            });

            if (listener != null) {
                // The listener hears false once the dialog is built, after true was sent when the
                // list was requested.
                listener.onDialogToggled(false);
            }
        } else {
            busy = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are swallowed while busy.
        if (busy) {
            return;
        }

        if (v.getId() == itemView.getId() || v.getId() == nameText.getId()) {
            if (listener != null) {
                listener.onPhraseClicked(phrase);
            }
        }
    }

    @Override
    public void onStateChanged(EAudioState state) {
    }

    @Override
    public void showNotification() {
        if (busy)
            return;
        // Setting busy here blocks taps and further notifications until the delayed runnable below
        // clears it 100 ms later.
        busy = true;

        // The toast sits at the top, centred, and is raised above the row's top edge by the
        // indent_70 dimension.
        Rect wrapRect = ViewHelper.getRect(createView());
        String text = ContextHelper.getString(R.string.replace_this_with_as_appropriate_when_recording);
        Toast toast = ContextHelper.makeToast(ContextHelper.getContext(), text, Toast.LENGTH_SHORT);
        Resources resources = ContextHelper.getContext().getResources();
        int offset = resources.getDimensionPixelSize(R.dimen.indent_70);
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, wrapRect.top - offset);
        toast.show();

        // allow taps again after a short delay
        itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                busy = false;
            }
        }, 100);
    }

    @Override
    public void showVocabList(final IVocabMask vocabMask) {
        if (listener != null) {
            listener.onDialogToggled(true);
        }

        // The once-flag in the user session makes the extra event log only on the first request;
        // the general event is logged on every call.
        if (!AppConfig.getInstance().getUserSession().isShowVocabListOnce()) {
            AppConfig.getInstance().getUserSession().setShowVocabListOnce(true);
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Action", "Show Vocab List once");
            ServiceCallbacks.logWithExtras("Action Chat", attributes);
        }

        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("Action", "Show Vocab List");
        ServiceCallbacks.logWithExtras("Action Chat", attributes);
        // busy stays set until the vocab dialog is dismissed, or until a repeat call finds a
        // dialog already open.
        busy = true;
        phrase.addToList(vocabMask.getReferenceName(), new PhraseEventAdapter() {
            @Override
            public void onChanged(ItemHolder item) {
                super.onChanged(item);
                // A null holder produces no dialog.
                if (item != null) {
                    showVocabDialog(item.getItems(), vocabMask);
                }
            }
        });
    }
}
