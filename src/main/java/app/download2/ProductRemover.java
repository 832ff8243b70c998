/*
 * Removes a product's stored data: the merge, preset, folder, game and override rows for its id,
 * followed by a call to add2 on the photo store.
 */
package app.download2;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import alive.dao.ProductDao;
import alive.dao.ProxyFolderDao;
import alive.dao.ProxyGameDao;
import alive.dao.ProxyOverriderDao;
import alive.dao.ProxyPresetDao;

import files.FileCopier;

import java.io.File;

public class ProductRemover
{
	private final IProduct product;
	
	
	/**
	 * A null file is ignored, and delete errors are logged rather than thrown.
	 */
	public static void deleteFileQuietly(final File f) {
		if (f != null) {
			try {
				FileCopier.delete(f);
			}
			catch (Exception e) {
				LogHelper.error(e);
			}
		}
	}
	
	
	public ProductRemover(final IProduct product) {
		this.product = product;
	}
	
	
	public boolean deleteProductData(final UserSessionContext context) {
		final ProductDao dao = context.getProfileServices().getPhotoStore();
		try {
			// The deletes run in a fixed order. An exception stops the remaining steps without
			// undoing earlier ones, and the method then returns false.
			final int id = product.getId();
			context.getProfileServices().getMergeDao().deleteByProductId(id);
			new ProxyPresetDao(context).deleteByProductId(id);
			new ProxyFolderDao(context).deleteById(id);
			new ProxyGameDao(context).deleteById(id);
			new ProxyOverriderDao(context).deleteById(id);
			dao.add2(product);
			return true;
		}
		catch (Exception e) {
			LogHelper.error(e);
			return false;
		}
	}
}
