/*
 * Image preview backed by a local file path, which serves as both the original URL and the
 * thumbnail URL, with a zero full size and preview type 0.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.Dimensions;

import java.io.File;

public class ModelPreviewLocal implements IMessageImagePreview {
	private final String _filePath;

	public ModelPreviewLocal(String path) {
		_filePath = path;
	}

	@Override
	public File getFile() {
		return new File(_filePath);
	}

	@Override
	public Dimensions getFullSize() {
		return Dimensions.ZERO;
	}

	@Override
	public String getOriginalUrl() {
		return _filePath;
	}

	@Override
	public int getPreviewType() {
		return 0;
	}

	@Override
	public String getThumbUrl() {
		return _filePath;
	}
}
