package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.help_classes.LanguageUtils;

import app.core.AppContainer;
import app.imageloader.FlagImageLoader;

import files.FileExtensions;

public abstract class ModelCatalogBase<T extends ICatalogItem>
{
	private final String _locale;
	private T _item;
	private final FlagImageLoader _imageBinder;
	
	ModelCatalogBase(final T item, final String locale)
	{
		_item = item;
		// Assigned before getImageUri runs below, because that method reads getLocale().
		_locale = locale;
		
		if(item != null)
		{
			final String image = getImageUri(item);
			final String imageDir = "assets://flags/";
			final String imageLocal = imageDir + FileExtensions.toFileName(image);
			final String imageOnline = ""; 
			
			_imageBinder = new FlagImageLoader(imageLocal, imageOnline);
		}
		else
		{
			_imageBinder = FlagImageLoader.noOp;
		}
	}

	private String getImageUri(final T k)
	{
		final String locale = getLocale();
		final int accountId = AppContainer.getUserId();
		final boolean isChinese = LanguageUtils.isChineseUser(accountId, locale);
		
		return k.getImage(isChinese);
	}
	
	void bindView(final ImageView view)
	{
		_imageBinder.setView(view);
		_imageBinder.loadDefault();
	}

	public void compareAndResetView(final ImageView view)
	{
		_imageBinder.compareAndResetView(view);
	}
	
	T getItem()
	{
		return _item;
	}
	
	public String getLocale()
	{
		return _locale;
	}
}
