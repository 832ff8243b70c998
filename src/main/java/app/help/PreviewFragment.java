/*
 * Read-only preview of a help post: title and description come from the arguments, plus a
 * translation area with a progress animation. The expand button drives toggleTranslation, which
 * chooses a state from showingTranslation, whether translated text exists and the collapsed flag.
 * The close button and local back both close the activity. onViewCreated binds the views, reads
 * the arguments and then initialises the controls.
 */
package app.help;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.minevo.HelpSection;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import errors.ActivityUtils;

public class PreviewFragment extends BaseHelpFragment implements View.OnClickListener {

    private HelpSection categoryItem;
    private TextView titleTranslateView;
    private TextView descriptionTranslateView;
    private ImageView expandButton;
    private ImageViewAnimator progressAnimator;
    private View translatePanel;

    private String category;
    private View closeButton;
    /**
     * Starts true in the constructor, so the first toggle with translated text expands the panel.
     */
    private boolean collapsed;
    private String title;
    private String description;
    private TextView descriptionView;
    private TextView headerView;
    private boolean showingTranslation;
    private TextView subCategoryView;
    private String subCategory;
    private HelpSection subCategoryItem;
    private TextView titleView;
    private View translateActions;

    public PreviewFragment() {
        collapsed = true;
    }

    /**
     * Title and description default to ""; category and subcategory stay null when missing.
     */
    private void readArguments() {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        this.category = arguments.getString("Category");
        this.subCategory = arguments.getString("SubCategory");
        this.title = arguments.getString("Title", "");
        this.description = arguments.getString("Description", "");
    }

    private void onExpandChanged(boolean expand) {
    }

    /**
     * Three states. While showingTranslation is set, the panel is hidden and the progress
     * animation runs. When translated text exists, the panel toggles between expanded and
     * collapsed. With no translation, the whole translation area is hidden.
     */
    private void toggleTranslation() {
        if (showingTranslation) {
            translatePanel.setVisibility(View.GONE);
            translateActions.setVisibility(View.VISIBLE);
            expandButton.setVisibility(View.GONE);

            progressAnimator.setVisibility(View.VISIBLE);
            progressAnimator.startAnimation();
        } else if (hasTranslation()) {
            // Expanding shows the unfold icon and clears collapsed; collapsing shows the takeback
            // icon and sets it, so two taps return to the starting state.
            if (collapsed) {
                translatePanel.setVisibility(View.VISIBLE);
                expandButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_unfold_nor));
                expandButton.setVisibility(View.VISIBLE);
                collapsed = false;
                onExpandChanged(true);
            } else {
                translatePanel.setVisibility(View.GONE);
                expandButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_takeback_nor));
                expandButton.setVisibility(View.VISIBLE);
                onExpandChanged(false);
                collapsed = true;
            }

            translateActions.setVisibility(View.VISIBLE);

            // Once translated text exists, the animation is stopped and hidden whichever way the
            // panel toggled.
            progressAnimator.setVisibility(View.GONE);
            progressAnimator.stopAnimation();
        } else {
            translatePanel.setVisibility(View.GONE);
            translateActions.setVisibility(View.GONE);

            progressAnimator.setVisibility(View.GONE);
            progressAnimator.stopAnimation();
        }

    }

    /**
     * Any character in either translated view counts, so a translated title alone is enough to
     * allow toggling.
     */
    private boolean hasTranslation() {
        return titleTranslateView.getText().length() > 0 || descriptionTranslateView.getText().length() > 0;
    }

    /**
     * The activity is closed first, and the base back result is still returned.
     */
    @Override
    public boolean onLocalBack() {
        ActivityUtils.close(getActivity());
        return super.onLocalBack();
    }

    void bindViews(View container) {
        headerView = container.findViewById(R.id.txtHeader);
        closeButton = container.findViewById(R.id.btnClose);
        subCategoryView = container.findViewById(R.id.txtSubCategoryTitle);
        titleView = container.findViewById(R.id.txtTitle);
        descriptionView = container.findViewById(R.id.txtDescription);
        translatePanel = container.findViewById(R.id.pnlTranslate);
        titleTranslateView = container.findViewById(R.id.txtTitleTranslate);
        descriptionTranslateView = container.findViewById(R.id.txtDescriptionTranslate);
        progressAnimator = container.findViewById(R.id.progressTranslate);
        translateActions = container.findViewById(R.id.pnlTranslateActions);
        expandButton = container.findViewById(R.id.btnTranslateExpand);
    }

    void initControls(View container) {
        // When categoryItem or subCategoryItem is null, its view keeps the text from the layout.
        if (categoryItem != null) {
            headerView.setText(categoryItem.getTitle());
        }

        if (subCategoryItem != null) {
            subCategoryView.setText(subCategoryItem.getTitle());
        }

        titleView.setText(title);
        descriptionView.setText(description);

        closeButton.setOnClickListener(this);

        // The three loading frames are registered here, before any toggle can start the animation.
        progressAnimator.setFrames(500,
                new int[]{
                        R.drawable.ic_loading_left, R.drawable.ic_loading_centre, R.drawable.ic_loading_right
                }
        );

        expandButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Close ends the activity directly instead of going through host callbacks.
        if (id == R.id.btnClose) {
            ActivityUtils.close(getActivity());
        } else if (id == R.id.btnTranslateExpand) {
            toggleTranslation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        readArguments();

        initControls(view);
    }
}
