/*
 * Shared screen for the help lists: a header, a label, a close button and a recycler list.
 * Subclasses supply the title, label, adapter and argument parsing. onViewCreated binds the views,
 * reads the arguments, then calls bindContent, which builds the adapter and attaches it with a
 * linear layout manager. Restoring state repeats the last two steps with the saved bundle.
 */
package app.help;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.search3.SearchSource;
import com.daltador.alive.R;
import com.daltador.alive.adapters.ListBackedAdapter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import java.util.List;

public abstract class ListWithTitleFragment
    extends BaseAccountFragment
    implements View.OnClickListener
{

    private AttractionsRecyclerView list;
    private ListBackedAdapter adapter;

    protected TextView titleView;
    private View closeButton;
    private TextView categoriesTitleView;

    /**
     * Only arguments and content are rebuilt; this relies on the views already being bound from
     * onViewCreated.
     */
    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        readArguments(savedInstanceState);
        bindContent(getAccountSession());
    }

    /**
     * The target is cast without a check, so a non-null target that does not implement Callbacks
     * throws ClassCastException; a null target comes back as null.
     */
    public Callbacks getCallbacks() {
        return (Callbacks) super.getCallbackTarget();
    }

    /**
     * Requires bindViews first. Each call creates a new adapter, which replaces the earlier one
     * together with its items.
     */
    void bindContent(UserSessionContext environment) {
        titleView.setTypeface(Typeface.DEFAULT);
        titleView.setText(getTitleText());
        categoriesTitleView.setText(getLabelText());

        closeButton.setOnClickListener(this);

        adapter = createAdapter();

        list.setLayoutManager(
            new SpeedyLinearLayoutManager(
                list.getContext()
            )
        );

        list.setAdapter(adapter);
    }

    void bindViews(View container) {
        titleView = container.findViewById(R.id.txtHeader);

        closeButton = container.findViewById(R.id.btnClose);
        categoriesTitleView = container.findViewById(R.id.txtCategoriesTitle);

        list = container.findViewById(R.id.listData);
    }

    /**
     * Items go to the adapter from the latest bindContent, so this must not run before
     * bindContent.
     */
    protected void showItems(List list) {
        adapter.setItems(list);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled here; subclasses with extra buttons call super and then
        // check their own ids.
        if (v.getId() == R.id.btnClose) {
            Callbacks callbacks = getCallbacks();
            if (callbacks != null) {
                callbacks.onClose(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_with_title, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before bindContent because the subclass texts and adapter depend on
        // fields set by readArguments, such as the title.
        bindViews(view);

        readArguments(getArguments());

        bindContent(getAccountSession());
    }

    protected abstract String getLabelText();
    protected abstract String getTitleText();
    protected abstract ListBackedAdapter createAdapter();
    /**
     * May receive null, since getArguments can return null; CategoriesFragment ignores the bundle
     * and SubCategoriesFragment checks for null.
     */
    abstract void readArguments(Bundle arguments);

    /**
     * Host contract for data and navigation. onSubCategorySelected receives the category key,
     * subcategory key, category label and subcategory title, in that order.
     */
    public interface Callbacks {
        SearchSource getDataSource();

        void onCategorySelected(
            String category,
            String title
        );

        void onSubCategorySelected(
                String category,
                String subCategory,
                String categoryLabel,
                String title
        );

        void onClose(BaseNestedFragment fragment);
        void onBack(BaseNestedFragment fragment);
    }

}
