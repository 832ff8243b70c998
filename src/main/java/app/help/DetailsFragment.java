/*
 * Form where the user writes a title and description for a chosen category and subcategory.
 * Arguments supply the category keys, display titles, initial text and an action code;
 * onViewCreated binds the views, reads the arguments and sets up the controls, in that order.
 * Submit first checks that both fields are non-blank. It then packs the category path and trimmed
 * text into a ProfileLink and hands it, with the action code, to the callbacks target. Close goes
 * through the navigator callbacks; back uses the activity's own back handling.
 */
package app.help;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.fragment.factory.NavigatorListener;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileLink;
import com.daltador.alive.help_classes.TextLimitHelper;
import com.daltador.alive.help_classes.TextLimiter;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends BaseAccountFragment implements View.OnClickListener {
    /**
     * Action code from the "Action" argument, -1 when absent, passed through unchanged to
     * onSubmit.
     */
    private int action;
    private String category;
    private String categoryTitle;
    private View backButton;
    private TextView categoryView;
    private View closeButton;
    private TextView descriptionCounter;
    private EditText descriptionInput;
    private String descriptionText;
    private TextView headerView;
    private String subCategory;
    private String subCategoryTitle;
    private EditText titleInput;
    private TextView titleCounter;
    private String titleText;
    private View submitButton;

    /**
     * Host contract for the finished post; onSubmit is only called when the callback target is
     * present.
     */
    public interface DetailsCallbacks extends AccountProvider {
        void onSubmit(ProfileLink post, int action);
    }

    private void submitPost() {
        DetailsCallbacks callbacks = (DetailsCallbacks) getCallbackTarget();
        if (callbacks != null) {
            ProfileLink contentPaths = new ProfileLink();

            // Path order is fixed: index 0 holds the category key and index 1 the subcategory key.
            // SubCategoriesFragment reads index 1 to detect reused subcategories. Either key is
            // null if its argument was missing.
            List paths = new ArrayList();
            paths.add(this.category);
            paths.add(this.subCategory);

            contentPaths.setPaths(paths);
            // Both fields are trimmed, so "  Hi  " is sent as "Hi", the same form validateInput
            // checks.
            contentPaths.setTitle(String.valueOf(this.titleInput.getText().toString().trim()));
            contentPaths.setText(String.valueOf(this.descriptionInput.getText().toString().trim()));

            callbacks.onSubmit(contentPaths, this.action);
        }
    }

    /**
     * Missing string keys fall back to "", except category and subcategory, which stay null.
     */
    private void readArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }

        this.category = arguments.getString("Category");
        this.subCategory = arguments.getString("SubCategory");
        this.action = arguments.getInt("Action", -1);
        this.titleText = arguments.getString("Title", "");
        this.descriptionText = arguments.getString("Description", "");
        this.categoryTitle = arguments.getString("CategoryTitle", "");
        this.subCategoryTitle = arguments.getString("SubCategoryTitle", "");
    }

    /**
     * A field holding only spaces trims to empty and fails, so a message is shown and nothing is
     * submitted.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(this.titleInput.getText().toString().trim()) || TextUtils.isEmpty(this.descriptionInput.getText().toString().trim())) {
            showMessage(ContextHelper.getString(R.string.write_something_before_posting));
            return false;
        }
        return true;
    }

    /**
     * The saved bundle becomes the arguments, so later reads see the restored values. Controls are
     * then re-initialised on the current view, which relies on bindViews having already run.
     */
    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        setArguments(savedInstanceState);

        readArguments(savedInstanceState);
        initControls(getView());
    }

    void bindViews(View container) {
        this.headerView = (TextView) container.findViewById(R.id.txtHeader);
        this.closeButton = container.findViewById(R.id.btnClose);
        this.backButton = container.findViewById(R.id.btnBack);
        this.categoryView = (TextView) container.findViewById(R.id.txtCategory);
        this.titleInput = (EditText) container.findViewById(R.id.txtTitle);
        this.titleCounter = (TextView) container.findViewById(R.id.txtCounterTitle);
        this.descriptionInput = (EditText) container.findViewById(R.id.txtDescription);
        this.descriptionCounter = (TextView) container.findViewById(R.id.txtCounterDescript);
        this.submitButton = container.findViewById(R.id.btnSubmit);
    }

    void initControls(View container) {
        // The "Category > Subcategory" line is set only when both display titles are non-empty;
        // otherwise the view keeps its layout text.
        if (!(StringHelper.isEmpty(this.categoryTitle) || StringHelper.isEmpty(this.subCategoryTitle))) {
            this.categoryView.setText(String.format("%s > %s", new Object[]{this.categoryTitle, this.subCategoryTitle}));
        }
        this.headerView.setText(ContextHelper.getString(R.string.add_description));
        this.headerView.setTypeface(Typeface.DEFAULT);

        this.backButton.setVisibility(View.VISIBLE);

        this.titleInput.setText(this.titleText);
        // Max length and counter use the same limit, 20 for the title and 256 for the description,
        // so the cap and the counter agree.
        TextLimitHelper.setMaxLength(this.titleInput, 20);
        TextLimiter.bindCounter(this.titleInput, this.titleCounter, 20);
        this.descriptionInput.setText(this.descriptionText);
        TextLimitHelper.setMaxLength(this.descriptionInput, 256);
        TextLimiter.bindCounter(this.descriptionInput, this.descriptionCounter, 256);

        this.closeButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NavigatorListener callbacks;
        int id = v.getId();
        // Close is routed through the navigator callbacks, while back hides the keyboard and
        // defers to the activity's back handling.
        if (id == R.id.btnClose) {
            callbacks = (NavigatorListener) getCallbackTarget();
            if (callbacks != null) {
                callbacks.onBack(this);
            }
        } else if (id == R.id.btnBack) {
            hideKeyboard();
            getActivity().onBackPressed();
        } else if (id == R.id.btnSubmit && validateInput()) {
            submitPost();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_help_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: the views must be bound and the fields filled from the arguments
        // before initControls reads both.
        bindViews(view);
        readArguments(getArguments());
        initControls(view);
    }
}
