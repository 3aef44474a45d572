package com.b.c.a.c.effects;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Holds a downloaded image until its texture is uploaded
 */
public class DownloadedImage {
	/**
	 * The caching key
	 */
	public String url;
	/**
	 * The pixel data
	 */
	public Pixmap pixmap;
	/**
	 * Width
	 */
	public int width;
	/**
	 * Height
	 */
	public int height;

	final ImageLoadSystem owner;
	/**
	 * @param url
	 *            The caching key
	 * @param pixmap
	 *            The pixel data
	 * @param w
	 *            The width
	 * @param h
	 *            The height
	 */
	public DownloadedImage(ImageLoadSystem owner, String url, Pixmap pixmap, int w, int h) {
		this.owner = owner;
		this.url = url;
		// The pixmap is not copied; ImageLoadSystem later stores it in TextureCache.pixmaps
		// instead of disposing it.
		this.pixmap = pixmap;
		width = w;
		height = h;
	}
}
