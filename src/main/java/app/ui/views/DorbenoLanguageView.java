/*
 * Lazily builds a panel with a header, a RecyclerView fed by the given adapter, a language label
 * and a download-more button, and relays item clicks, long clicks and button clicks to an optional
 * listener. Tapping the language label opens a dialog that holds a single-choice ListView of
 * languages, made once and reused. Picking a row asks the selector to update the learning
 * language, tells the listener only when that call returns true, then dismisses the dialog. The
 * dialogContainer field guards against a second dialog, and its dismiss listener clears it.
 * onClick compares against views looked up in getView, so getView must run before clicks are
 * handled.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.AppConfig;
import app.model5.Dorbeno;
import app.dorbeno.DorbenoLanguageSelector;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.adapters.ProductListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.ModelLanguage;

/**
 * Hosts the dorbeno list and a header that opens a language chooser dialog. The view tree is
 * built lazily by getView().
 */
public class DorbenoLanguageView implements View.OnClickListener, DorbeNoItem.OnPhraseClickListener{

    /**
     * Host callbacks. Each is skipped while no listener is set.
     */
    public interface DorbenoLanguageListener {
        void onDorbenoSelected(app.model5.Dorbeno item);
        void onLanguageSelected();
        void onDownloadMoreClicked();
    }

    private View rootView;
    private final DorbenoLanguageSelector profileSource;
    private Context context;
    private TextView headerText;
    private TextView languageText;
    private RecyclerView itemsList;
    private View downloadMoreButton;

    private DorbenoLanguageListener listener;
    private ProductListAdapter dorbenoAdapter;

    private DialogContainer dialogContainer;
    private DialogView dialogView;

    private AdapterLanguage languageAdapter;
    private ListView languageListView;

    /**
     * The adapter must be non-null because it is used at once to register this object.
     */
    DorbenoLanguageView(Context context, DorbenoLanguageSelector profileSource, ProductListAdapter dorbenoAdapter){
        this.context = context;
        this.profileSource = profileSource;
        this.dorbenoAdapter = dorbenoAdapter;

        // Registers this view for item events, so dorbeno picks and finished downloads from the
        // adapter arrive here.
        this.dorbenoAdapter.setItemListener(this);
    }

    /**
     * Built on first use from the profile at that moment, so the language list is not recomputed
     * for later profile changes.
     */
    private AdapterLanguage obtainLanguageAdapter(){
        if(languageAdapter == null){
            UserSessionContext profile = getProfile();
            languageAdapter = new AdapterLanguage(context, profile,
                    R.layout.control_icontext, LanguageUtils
                    .getAvailableLanguages(profile));
        }
        return languageAdapter;
    }

    private UserSessionContext getProfile(){
        return getProfileSource().getProfile();
    }

    private ListView obtainLanguageListView(){
        if(languageListView == null){
            // The ListView takes the object from ProgramControllerHelper.getController() as its
            // Context, not the context passed to this view.
            languageListView = new ListView(ProgramControllerHelper.getController());
            languageListView.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            languageListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            languageListView.setAdapter(obtainLanguageAdapter());

            languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AdapterLanguage adapter = obtainLanguageAdapter();
                    ModelLanguage language = adapter.getItem(position);

                    // The && short-circuits, so onLanguageSelected fires only when the update
                    // reports true, while the dialog below is dismissed in either case.
                    if(getProfileSource().updateLearningLanguage(language.getShortName()) && listener != null){
                        listener.onLanguageSelected();
                    }

                    if(dialogContainer != null){
                        dialogContainer.dismiss();
                    }
                }
            });
        }
        return languageListView;
    }

    private void setupContent(){
        headerText.setText(
                ContextHelper.getString(R.string.please_select_dorbeno) + ":");

        // Items come only from the adapter given to the constructor.
        itemsList.setLayoutManager(new LinearLayoutManager(context));
        itemsList.setAdapter(dorbenoAdapter);

        // The label text is derived from the adapter's title through the current profile.
        languageText.setText(LanguageUtils.getLanguageNameForUser(getProfile(), dorbenoAdapter.getTitle()));

        downloadMoreButton.setOnClickListener(this);
        languageText.setOnClickListener(this);
    }

    private DorbenoLanguageSelector getProfileSource(){
        return profileSource;
    }

    private void findViews(){
        headerText = (TextView)rootView.findViewById(R.id.txtHeader);
        languageText = (TextView)rootView.findViewById(R.id.txtPbLanguage);
        itemsList = (RecyclerView)rootView.findViewById(R.id.lvItems);
        downloadMoreButton = rootView.findViewById(R.id.btnDownloadMore);
    }

    /**
     * Opens nothing if a dialog is already up (dialogContainer non-null) or no activity is
     * current.
     */
    private void showLanguageDialog(){
        if(dialogContainer != null){
            return;
        }

        Activity act = ProgramControllerHelper.getController().getCurrentActivity();
        if(act == null){
            return;
        }

        dialogView = new DialogView(context);

        // Starts at row 0 when the selector has no title; otherwise selectPosition on the adapter
        // supplies the row.
        int pos = 0;
        String title = getProfileSource().getLanguageTitle();
        if(!StringHelper.isEmpty(title)){
            pos = ((AdapterLanguage)obtainLanguageListView().getAdapter()).selectPosition(title);
        }
        dialogView.setContentView(obtainLanguageListView());
        dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        dialogView.setTitle(context.getResources().getString(R.string.choose_dorbeno_language));
        dialogContainer = Dialogs.createDialog(act, dialogView);
        // Clearing both fields here is what lets the next label tap open a new dialog.
        dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogView.release();
                dialogView = null;
                dialogContainer = null;
            }
        });

        // Copied into a final local so the Runnable below can capture it.
        final int position = pos;

        // scroll to the current language once the list has been shown
        obtainLanguageListView().postDelayed(new Runnable() {
            @Override
            public void run() {
                obtainLanguageListView().setSelection(position);
            }
        }, 1);
    }

    // interface
    @Override
    public void onPhraseLongClick(Dorbeno dorbeno) {
        // A long click reloads the app's local store instead of notifying the listener.
        AppConfig.getInstance().getLocalStore().reload();
    }

    @Override
    public void onPhraseClick(Dorbeno dorbeno) {
        if(listener != null){
            listener.onDorbenoSelected(dorbeno);
        }
    }

    // public
    public View getView(){
        // Inflated only once, with no parent. findViews must run before setupContent, which uses
        // the fields it fills.
        if(rootView == null){
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_phrasebookslist, null);
            findViews();
            setupContent();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Compares view ids, so the fields set in findViews must already be filled.
        if(v.getId() == downloadMoreButton.getId()){
            if(listener != null){
                listener.onDownloadMoreClicked();
            }

        }else if(v.getId() == languageText.getId()){
            showLanguageDialog();
        }
    }

    /**
     * Passing null silences every callback.
     */
    public void setListener(DorbenoLanguageListener listener){
        this.listener = listener;
    }

    /**
     * Only the dorbeno rows are redrawn. The language label keeps the text set in setupContent.
     */
    public void refreshList(){
        dorbenoAdapter.notifyDataSetChanged();
    }
}
