/*
 * Shows audio phrasebook products in a pull-to-refresh list made of an info line, one row per
 * product and a closing border, built by an adapter that maps each model template to its item
 * controller. The overridden getView inflates the root once, caches it, and on that first call
 * binds views and sets up the header and adapter. When an account arrives, products are loaded if
 * none have been shown yet. The product listener stays registered with the account's product
 * manager until onPause, so later loads rebuild the list. The product item controller uses this
 * fragment as its guard, and canInstall opens a complete-profile dialog when the account needs it.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAdvanced;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.FontHelper;
import com.daltador.alive.common.models.AdvancedModelBorder;
import com.daltador.alive.common.models.AdvancedModelInfo;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.models.AdvancedModelProduct;
import com.daltador.alive.models.ModelProduct;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.custom.ListViewPullToRefresh;
import com.daltador.alive.ui.dialogs.ProfileDialogs;

import java.util.ArrayList;
import java.util.List;

import app.fragment.factory.NavigatorListener;
import app.listing.NoOpListCallback;
import app.ui.views.BorderController;
import views.InfoController;
import app.ui.views.ProductItemController;

public class PhrasebooksAudioFragment extends BaseAccountFragment implements View.OnClickListener, ProductItemController.ProductActionGuard {

    /**
     * Template models; setupAdapter registers each with its controller, and list items are made
     * from them with copy, ofText or createInstance.
     */
    private final AdvancedModelBorder borderModel = new AdvancedModelBorder(0);
    private final AdvancedModelInfo infoModel = new AdvancedModelInfo(1);
    private final AdvancedModelProduct productModel = new AdvancedModelProduct(2);
    /**
     * Receives lists both from the initial load and from any later notification while it is
     * registered with the product manager.
     */
    private final NoOpListCallback productListener = new NoOpListCallback() {
        @Override
        public void onLoaded(List list) {
            super.onLoaded(list);
            showProducts(list);
        }
    };

    private LayoutInflater inflater;
    private View rootView;
    private Context context;

    private ListViewPullToRefresh listView;
    private ViewStub progressStub;
    private View progressView;
    private ControlSpriteAnimator progressAnimator;
    @SuppressWarnings("FieldCanBeLocal")
    private View backButton;

    /**
     * Set in showProducts and true only after a non-empty list; this stops onAccountChanged from
     * loading again. An empty result leaves it false, so the next account change reloads.
     */
    private boolean hasProducts;

    private AdapterAdvanced adapter;

    private void setLoadingVisible(boolean value) {
        if (value) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Does nothing when the progress stub has never been inflated.
     */
    private void hideProgress() {
        if (progressView != null)
            progressView.setVisibility(View.GONE);
    }

    /**
     * Called from getView on first inflation; it also builds the adapter, so the list has an
     * adapter before any products arrive.
     */
    private void setupHeader() {
        TextView label = (TextView) getView().findViewById(R.id.txtHeader);
        label.setText(ContextHelper.getString(R.string.phrase_books_audio));
        this.backButton.setOnClickListener(this);
        setupAdapter();
    }

    private void onCompleteProfileClick(final View view) {
        ProfileDialogs.reportCompleteProfile(5);
        hideMenu();
        startActivity(new Intent(getHostActivity(), ActivityCompleteProfile.class));
    }

    private void onCancelClick(final View view) {
        ProfileDialogs.reportDoLater(5);
        hideMenu();
    }

    private void bindViews() {
        this.backButton = getView().findViewById(R.id.btnBack);
        this.listView = (ListViewPullToRefresh) getView().findViewById(R.id.listProfiles);
        this.progressStub = (ViewStub) getView().findViewById(R.id.viewStubProgressInProcess);
    }

    /**
     * The progress view is hidden again only in showProducts, so it stays visible until the
     * listener delivers a list.
     */
    private void loadProducts(final UserSessionContext profile, final boolean onAllWorkers) {
        setLoadingVisible(true);
        profile.getProductManager().loadProducts(productListener, onAllWorkers);
    }

    /**
     * Rebuilds the whole list each time rather than merging with earlier items.
     */
    private void showProducts(final List<ModelProduct> list) {
        this.adapter.clear();

        // For example, three products give five items: info, three product rows, border; an empty
        // list still gives info and border.
        final List items = new ArrayList<>();
        final Object info = this.infoModel.ofText(ContextHelper.getString(R.string.about_dorbeno_audio)).setBold(true).setGravity(Gravity.CENTER_VERTICAL).setFont(FontHelper.EFont.ROBOTO_LIGHT);
        items.add(info);

        this.hasProducts = list.size() > 0;
        for (final ModelProduct product : list) {
            items.add(this.productModel.createInstance(product));
        }

        // Adds a copy each time instead of the template instance itself.
        items.add(borderModel.copy());
        this.adapter.setItems(items);

        setLoadingVisible(false);
        if (this.adapter.getCount() > 0) {
            this.listView.setSelection(0);
        }
    }

    /**
     * Uses the context captured in onCreateView. The product controller gets the account session
     * current at this point, and later account changes don't update it here.
     */
    private void setupAdapter() {
        this.adapter = new AdapterAdvanced(getHostActivity());
        // register item controllers
        this.adapter.registerController(borderModel, new BorderController(context));
        this.adapter.registerController(infoModel, new InfoController(context));
        this.adapter.registerController(productModel, new ProductItemController(context).setProfile(getAccountSession()).setGuard(this));

        this.listView.setAdapter(this.adapter);
    }

    private void showCompleteProfileDialog() {
        showMenuDialog(ProfileDialogs.createCompleteProfileView(getHostActivity(), this::onCompleteProfileClick, this::onCancelClick));
    }

    @Override
    protected void onAccountChanged(final UserSessionContext account) {
        super.onAccountChanged(account);
        // Passed as the onAllWorkers argument of the product manager's load.
        final boolean useAllWorkers = false;
        if (!this.hasProducts) {
            loadProducts(account, useAllWorkers);
        }
        // Registers the listener on every account change, whether or not a load was started;
        // onPause removes it from whatever session is current then.
        account.getProductManager().addListener(productListener);
    }

    // view controls implementation
    @Override
    public View getView() {
        // Returns the cached root after the first call.
        if (rootView != null) {
            return rootView;
        }

        // Inflated without a parent, so the container passed to onCreateView is not used and the
        // root's layout params are not applied.
        this.rootView = this.inflater.inflate(R.layout.fragment_phrasebooks_audio, null);

        // rootView is assigned before these calls, so their own getView() calls return the cached
        // root instead of inflating again.
        bindViews();
        setupHeader();

        return this.rootView;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnBack) {
            NavigatorListener navigator = (NavigatorListener) getCallbackTarget();
            if (navigator != null) {
                navigator.onBack(this);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // inflater and context must be set before getView, which uses both on its first call.
        this.inflater = inflater;
        this.context = inflater.getContext();
        return getView();
    }

    /**
     * Stops list updates while paused; onAccountChanged adds the listener back.
     */
    @Override
    public void onPause() {
        super.onPause();
        final UserSessionContext profile = getAccountSession();
        if (profile != null) {
            profile.getProductManager().removeListener(this.productListener);
        }
    }

    /**
     * Returns false when there is no session. Otherwise it returns whether
     * ProfileUtils.isNotStatusOne holds for the account, showing the complete-profile dialog
     * whenever it does.
     */
    @Override
    public boolean canInstall() {
        final UserSessionContext profile = getAccountSession();
        if (profile == null) {
            return false;
        }
        final boolean needSignup = ProfileUtils.isNotStatusOne(profile.getAccount());
        if (needSignup) {
            showCompleteProfileDialog();
        }
        return needSignup;
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view and its animator are kept, and
     * later calls only make the view visible and restart the animator.
     */
    private void showProgress() {
        if (this.progressView == null) {
            this.progressView = this.progressStub.inflate();
            this.progressAnimator = (ControlSpriteAnimator) this.progressView.findViewById(R.id.progress);
            this.progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        }
        this.progressView.setVisibility(View.VISIBLE);
        this.progressAnimator.start();
    }

}
