/*
 * Drives one list row for an installable product, showing its title, a size line and two action
 * buttons whose icons, colours and click handlers follow the product's EProductAction. Binding a
 * model registers this controller as the model's view, so progress and action changes come back
 * through onProgressChanged and onActionChanged; unbinding detaches it. applyProductState is the
 * single switch that picks one of six visual states, and it skips the redraw when neither the
 * action nor the title changed since the last draw. Install, pause and uninstall clicks call the
 * product and draw the queued or paused look at once when the call returns true.
 */
package app.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.AdvancedModelProduct;
import com.daltador.alive.models.IViewProduct;
import com.daltador.alive.models.ModelProduct;
import com.daltador.alive.ui.custom.ProgressBarUtils;

public class ProductItemController extends ControllerAdvanced implements IViewProduct {
    /**
     * Non-null only while the delete confirmation exists, so repeated taps do not build a second
     * dialog; the dismiss listener clears it.
     */
    private DialogContainer dialog;

    /**
     * Attached to the red cross button in the installed and paused states. It asks for
     * confirmation, quoting the product title, before uninstalling.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            // With no current activity there is nowhere to show the dialog, so the tap is ignored.
            if (activity == null) {
                return;
            }

            if (dialog == null) {
                dialog = Dialogs.createMessageDialog(activity, null, String.format(ContextHelper.getString(R.string.delete_confirmation), nameText.getText()), ContextHelper.getString(R.string.yes), this::onUninstallConfirmed, null, null, ContextHelper.getString(R.string.no), null);
                dialog.setOnDismissListener(this::onDeleteCancelled);
            }
        }

        private void onUninstallConfirmed(DialogInterface dlg, int idx) {
            // When uninstall() reports true, the row switches to the queued look immediately,
            // before any action callback arrives.
            if (((AdvancedModelProduct) model).getModel().uninstall()) {
                showQueuedState();
            }
        }

        private void onDeleteCancelled(DialogInterface dialogInterface) {
            dialog = null;
        }
    };


    /**
     * Supplied by the owner through setGuard and consulted by installClickListener on each install
     * tap.
     */
    public interface ProductActionGuard {
        boolean canInstall();
    }

    /**
     * The last action and title drawn; applyProductState compares against them to skip redundant
     * redraws.
     */
    private EProductAction productAction;
    private String productTitle;

    private ProductActionGuard guard;


    private TextView nameText;
    private TextView sizeText;

    private ImageView avatar;
    private ProgressBar progress;
    private ProgressBar progressDelete;


    private ImageView actionLeft;
    private ImageView actionRight;

    /**
     * Kept only so getParentController can pass it on to the copies it creates.
     */
    private com.daltador.alive.entities.profile.UserSessionContext profile;

    public ProductItemController(Context context) {
        super(context, R.layout.layout_li_product);
    }

    /**
     * Set on the blue right-hand button during installation.
     */
    private View.OnClickListener pauseClickListener = this::onPauseClick;
    private View.OnClickListener installClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a guard, an install tap does nothing.
            if (guard == null) {
                return;
            }

            if (!guard.canInstall()) {
                if (((AdvancedModelProduct) model).getModel().install()) {
                    showQueuedState();
                }
            }
        }

    };

    /**
     * NONE state: only the green download button on the right is active, and the size line shows
     * the total from StringHelper.toMegabytes followed by "MB".
     */
    private void showDownloadState(ModelProduct product) {
        setVisibilitySafe(progressDelete, View.GONE);
        setVisibilitySafe(progress, View.GONE);

        setVisibilitySafe(actionLeft, View.INVISIBLE);
        // Every state clears the listener of each button it does not use, so a handler from an
        // earlier state never carries over into the next.
        actionLeft.setOnClickListener(null);

        setVisibilitySafe(actionRight, View.VISIBLE);
        actionRight.setBackgroundResource(R.drawable.skin_btn_green2);
        ImageLoader.showResource(actionRight, R.drawable.ic_pals_btn_download);
        actionRight.setOnClickListener(installClickListener);

        sizeText.setTextColor(ContextHelper.getColor(R.color.lrp_gray3));
        sizeText.setText(String.format("%s MB", StringHelper.toMegabytes(product.getSize())));
    }

    /**
     * INSTALLATION state: the right button becomes pause. The size text keeps its previous content
     * until onProgressChanged writes the done and total figures.
     */
    private void showInstallingState() {
        setVisibilitySafe(progressDelete, View.GONE);
        setVisibilitySafe(progress, View.GONE);

        setVisibilitySafe(actionLeft, View.INVISIBLE);
        actionLeft.setOnClickListener(null);

        setVisibilitySafe(actionRight, View.VISIBLE);
        actionRight.setBackgroundResource(R.drawable.skin_btn_blue);
        ImageLoader.showResource(actionRight, R.drawable.ic_pals_btn_pause);
        actionRight.setOnClickListener(pauseClickListener);

        sizeText.setTextColor(ContextHelper.getColor(R.color.lrp_violet2));
    }

    /**
     * INSTALLED state: the left slot shows a static downloaded icon with no background or handler,
     * and the right button offers removal. The size is read from the bound model rather than from
     * a parameter.
     */
    private void showInstalledState() {
        setVisibilitySafe(progressDelete, View.GONE);
        setVisibilitySafe(progress, View.GONE);

        setVisibilitySafe(actionLeft, View.VISIBLE);
        actionLeft.setBackground(null);
        ImageLoader.showResource(actionLeft,R.drawable.ic_chat_pb_downloaded );
        actionLeft.setOnClickListener(null);

        setVisibilitySafe(actionRight, View.VISIBLE);
        actionRight.setBackgroundResource(R.drawable.skin_btn_red2);
        ImageLoader.showResource(actionRight, R.drawable.ic_pals_btn_cross);
        actionRight.setOnClickListener(cancelClickListener);

        sizeText.setTextColor(ContextHelper.getColor(R.color.lrp_green1));
        sizeText.setText(String.format("%s MB", StringHelper.toMegabytes(((AdvancedModelProduct) model).getModel().getSize())));
    }

    /**
     * PAUSE state: the orange left button resumes through installClickListener, the right one
     * offers removal, and the size line shows offset over size plus a paused label.
     */
    private void showPausedState(ModelProduct product) {
        setVisibilitySafe(progressDelete, View.GONE);
        setVisibilitySafe(progress, View.GONE);

        setVisibilitySafe(actionLeft, View.VISIBLE);
        actionLeft.setBackgroundResource(R.drawable.skin_btn_orange);
        ImageLoader.showResource(actionLeft, R.drawable.ic_pals_btn_downloading);
        actionLeft.setOnClickListener(installClickListener);

        setVisibilitySafe(actionRight, View.VISIBLE);
        actionRight.setBackgroundResource(R.drawable.skin_btn_red2);
        ImageLoader.showResource(actionRight, R.drawable.ic_pals_btn_cross);
        actionRight.setOnClickListener(cancelClickListener);

        sizeText.setTextColor(ContextHelper.getColor(R.color.lrp_blue1));
        // A formatting failure is logged and leaves the previous size text, while the paused
        // buttons stay drawn.
        try {
            sizeText.setText(String.format("%s/%s MB %s", StringHelper.toMegabytes(product.getOffset()), StringHelper.toMegabytes(product.getSize()), ContextHelper.getString(R.string.paused)));
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

    }

    /**
     * Used for WAIT and as immediate feedback after a successful install or uninstall call: both
     * buttons are hidden and unclickable, and the spinner is shown.
     */
    private void showQueuedState() {
        setVisibilitySafe(progressDelete, View.GONE);
        setVisibilitySafe(progress, View.VISIBLE);

        setVisibilitySafe(actionLeft, View.INVISIBLE);
        actionLeft.setOnClickListener(null);

        setVisibilitySafe(actionRight, View.INVISIBLE);
        actionRight.setOnClickListener(null);

        sizeText.setTextColor(ContextHelper.getColor(R.color.orange));
        sizeText.setText(ContextHelper.getString(R.string.in_queue));
    }

    /**
     * UNINSTALLING state: the same as the queued look, but with the separate delete spinner
     * instead of the main one.
     */
    private void showRemovingState() {
        setVisibilitySafe(progressDelete, View.VISIBLE);
        setVisibilitySafe(progress, View.GONE);

        setVisibilitySafe(actionLeft, View.INVISIBLE);
        actionLeft.setOnClickListener(null);

        setVisibilitySafe(actionRight, View.INVISIBLE);
        actionRight.setOnClickListener(null);

        sizeText.setTextColor(ContextHelper.getColor(R.color.lrp_gray3));
        sizeText.setText(ContextHelper.getString(R.string.removing));
    }

    /*
     * Вызывается из bindProduct и из обработчика onActionChanged
     */
    private void refreshState() {
        // Ignores callbacks that arrive while no model is bound.
        if (model == null) {
            return;
        }

        applyProductState(((AdvancedModelProduct) model).getModel());
    }

    private void applyProductState(ModelProduct product)
    {
        // Redraws only for the product currently bound; a product that no longer equals the bound
        // model, for example after the row was rebound, is ignored.
        if (product!=null && product.equals(((AdvancedModelProduct) model).getModel())) {
            EProductAction action = product.getAction();

            // The redraw is skipped only when both action and title match the last draw. For
            // example, INSTALLATION followed by INSTALLATION with the same title returns early,
            // while a renamed product is redrawn.
            if (productAction!= null && productAction == action) {
                if (productTitle != null && productTitle.compareTo(product.getTitle()) == 0) {
                    return;
                }
            }

            // Recorded before drawing, so a repeated callback with the same values returns early
            // next time.
            productAction = action;
            productTitle = product.getTitle();

            // An action with no case here is still recorded above but leaves the row as it was.
            switch (action) {
                case NONE:
                    showDownloadState(product);
                    break;
                case PAUSE:
                    showPausedState(product);
                    break;
                case INSTALLATION:
                    showInstallingState();
                    break;
                case WAIT:
                    showQueuedState();
                    break;
                case INSTALLED:
                    showInstalledState();
                    break;
                case UNINSTALLING:
                    showRemovingState();
                    break;
            }
        }
    }

    // здесь задается условие для установки видимости.
    private void setVisibilitySafe(View v, int visibility) {
        // Changes visibility and requests a layout only when the value actually differs, which
        // avoids layout passes on repeated redraws; v must not be null.
        if (v.getVisibility() != visibility) {
            v.setVisibility(visibility);
            v.requestLayout();
        }
    }

    private void onPauseClick(View view) {
        ModelProduct product = ((AdvancedModelProduct) model).getModel();
        // The paused look is drawn only when pause() reports success; otherwise the row keeps its
        // current look until an action callback arrives.
        if (product.pause()) {
            showPausedState(product);
        }
    }


    @Override
    protected void setupListeners() {
        super.setupListeners();

    }

    @Override
    protected void initViews() {
        super.initViews();

        // The state methods dereference these fields without null checks, so they depend on this
        // lookup having run.
        nameText = (TextView) getView().findViewById(R.id.txtName);
        sizeText = (TextView) getView().findViewById(R.id.txtSize);

        avatar = (ImageView) getView().findViewById(R.id.imgAva);

        actionLeft = (ImageView) getView().findViewById(R.id.btnActionLeft);
        actionRight = (ImageView) getView().findViewById(R.id.btnActionRight);
        progress = (ProgressBar) getView().findViewById(R.id.progress);
        progressDelete = (ProgressBar) getView().findViewById(R.id.progressDelete);
        ProgressBarUtils.tintProgressBar(progress);
        ProgressBarUtils.tintProgressBar(progressDelete);

    }

    public ProductItemController setGuard(ProductActionGuard guard) {
        this.guard = guard;
        return this;
    }

    public ProductItemController setProfile(com.daltador.alive.entities.profile.UserSessionContext profile) {
        this.profile = profile;
        return this;
    }

    @Override
    public IControllerPrototype getParentController() {
        // Builds a fresh controller with the same context, profile and guard instead of returning
        // an existing one.
        return new ProductItemController(context).setProfile(profile).setGuard(guard);
    }

    @Override
    protected void onModelBound(Object lastModel) {
        // bindProduct works on the model field; lastModel is passed along unused.
        bindProduct((AdvancedModelProduct) lastModel);
    }

    @Override
    protected void onModelUnbound(Object lastModel) {
        unbindProduct((AdvancedModelProduct) lastModel);
    }

    @Override
    public void onAvatarChanged(BitmapDrawable bitmap) {
    }

    @Override
    public void onActionChanged(EProductAction action) {
        refreshState();
    }

    @Override
    public void onProgressChanged(int current, int size) {
        // Progress text is written only when both numbers are positive; a zero done or zero total
        // keeps the previous text.
        if (current > 0 && size > 0) {
            sizeText.setText(String.format("%s/%s MB", StringHelper.toMegabytes(current), StringHelper.toMegabytes(size)));

            // Makes sure the pause button is visible while the product is installing.
            if (((AdvancedModelProduct) model).getModel().getAction() == EProductAction.INSTALLATION) {
                actionRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ImageView getImageView() {
        return avatar;
    }

    protected void bindProduct(AdvancedModelProduct lastModel) {
        ((AdvancedModelProduct) model).setView(this);
        ModelProduct product = ((AdvancedModelProduct) model).getModel();

        // The title is set here because refreshState may return early without touching the row.
        nameText.setText(product.getTitle());

        refreshState();
    }

    protected void unbindProduct(AdvancedModelProduct lastModel) {
        // Skipped when no model is bound; otherwise this controller is passed so the model can
        // detach it.
        if (model != null) {
            ((AdvancedModelProduct) model).compareAndResetView(this);
        }
    }
}
