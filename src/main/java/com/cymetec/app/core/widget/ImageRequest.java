/*
 * Holds one download's state; attempts starts at 0 because the constructor leaves it unset, and
 * only the loader is final.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** One queued download: the url, the Image it goes into and how often it was tried. */
class ImageRequest {
	final ImageLoader loader;
	String url;
	Image image;
	int attempts;

	ImageRequest(ImageLoader loader, String url, Image image) {
		this.loader = loader;
		this.url = url;
		this.image = image;
	}
}
