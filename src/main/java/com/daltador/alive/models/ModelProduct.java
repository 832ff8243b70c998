/*
 * List model for an installable product. It registers itself as the listener on the product's
 * action, so action and progress changes reach the bound view, and it forwards install, pause and
 * uninstall to the session's product installer. A positive product id counts as installed. That
 * rule drives getAction, the install and pause guards, and the sort weight used by compareOrder.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.models.IProductProgressListener;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.imageloader.HeadPortraitLoader;
import app.imageloader.ImageViewTarget;

public class ModelProduct extends BaseServiceHolder implements IProductProgressListener {
	private final IProduct _product;
	private String _avatarUri;
	private ImageViewTarget _viewContext = new ImageViewTarget(new HeadPortraitLoader(false, R.drawable.ic_atom));

	public ModelProduct(UserSessionContext environment, IProduct product) {
		super(environment);

		_product = product;
		// Because it registers in the constructor, callbacks can arrive before a view is bound;
		// they are dropped while getView returns null.
		product.getAction().setListener(this);
	}

	private String getAvatarUri() {
		String uri = _avatarUri;
		if (uri == null) {
			// Resolved once and cached. A null resolved URL is resolved again on the next call.
			uri = getEnvironment().getUrlProvider().resolveUrl(_product.getImage());
			_avatarUri = uri;
		}
		return uri;
	}

	private boolean inProgress() {
		return _product.getAction().isActive();
	}

	private int weight() {
		// Weights are 0 while an action is running, 1 when installed (positive id) and 2
		// otherwise. compareOrder subtracts them, so active products sort first. For example,
		// active against installed gives 0 - 1 = -1.
		if (inProgress()) {
			return 0;
		}
		if (_product.getId() > 0) {
			return 1;
		}
		return 2;
	}

	public void compareAndResetView(IViewProduct view) {
		_viewContext.unbind(view);
	}

	public int compareOrder(ModelProduct item) {
		return weight() - item.weight();
	}

	public EProductAction getAction() {
		EProductAction result = _product.getAction().getAction();

		// A product with no pending action but a positive id reports INSTALLED.
		if (result == EProductAction.NONE && _product.getId() > 0) {
			result = EProductAction.INSTALLED;
		}

		return result;
	}

	public String getDescription() {
		return _product.getDescription();
	}

	public int getLocalId() {
		return _product.getId();
	}

	public int getOffset() {
		return _product.getAction().getProgress();
	}

	public long getSize() {
		return _product.getSize();
	}

	public int getSortKey() {
		return _product.getSortKey();
	}

	public String getTitle() {
		return _product.getTitle();
	}

	protected IViewProduct getView() {
		return (IViewProduct)_viewContext.getTarget();
	}

	public boolean install() {
		// Install and pause reach the installer only for products without a positive id; otherwise
		// they return false.
		return _product.getId() <= 0 ? getEnvironment().getProductInstaller().install(_product, true) : false;
	}

	@Override
	public void onActionChanged(EProductAction action) {
		IViewProduct view = getView();
		if (view != null) {
			view.onActionChanged(action);
		}
	}

	@Override
	public void onProgressChanged(int currentPosition, int totalLength) {
		IViewProduct view = getView();
		if (view != null) {
			view.onProgressChanged(currentPosition, totalLength);
		}
	}

	public boolean pause() {
		return _product.getId() <= 0 ? getEnvironment().getProductInstaller().pause(_product) : false;
	}

	public void setView(IViewProduct view) {
		_viewContext.bind(view);
		// The view is bound first so that the avatar loads into the newly bound view.
		_viewContext.loadUrl(getAvatarUri());
	}

	public boolean uninstall() {
		return getEnvironment().getProductInstaller().uninstall(_product);
	}
}
