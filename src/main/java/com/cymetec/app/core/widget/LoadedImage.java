/*
 * Carries one finished download, the copied pixmap with its request and size, from a download
 * thread to ImageLoader.process through the loaded list.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.graphics.Pixmap;

class LoadedImage {

	final ImageLoader loader;
	public LoadedImage(final ImageLoader loader, Pixmap pixmap,
			ImageRequest request2, int width2, int height2) {
		this.loader = loader;
		this.pixmap = pixmap;
		this.request = request2;
		this.width = width2;
		this.height = height2;
	}
	public Pixmap pixmap;
	public ImageRequest request;
	public int width;
	public int height;

}
