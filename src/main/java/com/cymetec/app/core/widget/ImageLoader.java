/*
 * Loads images from URLs into scene2d Image widgets in the background. load queues a request and
 * remembers which URL belongs to which image, so reloadAll can queue them all again. Each process
 * call starts at most one new download thread, in the first of three slots that is free, and turns
 * at most one finished pixmap into a texture on the calling thread, which must be the one with the
 * GL context. Each worker handles one request and then ends, so process has to keep being called
 * until the queue is empty.
 */
package com.cymetec.app.core.widget;

import com.app.screen.GameBase;
import com.cymetec.app.core.cache.TextureCache;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

public class ImageLoader {

	/**
	 * Shared with the download threads; Vector synchronizes each single add or remove.
	 */
	Vector<ImageRequest> queue;

	Vector<LoadedImage> loaded;

	volatile Thread primaryThread;
	volatile Thread secondaryThread;
	volatile Thread tertiaryThread;

	GameBase pixmapSource;

	/**
	 * Weak keys let an Image that is dropped elsewhere also drop out of this map.
	 */
	private WeakHashMap<Image, String> imageKeys;

	public ImageLoader(GameBase pixmapSource) {

		this.pixmapSource = pixmapSource;

		queue = new Vector<ImageRequest>();

		imageKeys = new WeakHashMap<Image, String>();

		loaded = new Vector<LoadedImage>();

	}

	public void reloadAll() {
		for (Map.Entry<Image, String> e : imageKeys.entrySet()) {

			Image image = e.getKey();
			String url = e.getValue();
			load(url, image);

		}
	}

	public void load(String url, Image image) {

		if (url == null || image == null)
			return;

		ImageRequest request = new ImageRequest(this, url, image);
		queue.add(request);

		imageKeys.put(request.image, request.url);

	}

	public void process() {

		if (queue.size() > 0) {

			// A slot is reused once its thread has ended, so at most three downloads run at the
			// same time.
			if (primaryThread == null
					|| (primaryThread != null && !primaryThread.isAlive())) {
				primaryThread = new Thread(new ImageDownloader(this));
				primaryThread.start();
			} else if (secondaryThread == null
					|| (secondaryThread != null && !secondaryThread.isAlive())) {
				secondaryThread = new Thread(new ImageDownloader(this));
				secondaryThread.start();
			} else if (tertiaryThread == null
					|| (tertiaryThread != null && !tertiaryThread.isAlive())) {
				tertiaryThread = new Thread(new ImageDownloader(this));
				tertiaryThread.start();
			}

		}
		if (loaded.size() > 0) {

			LoadedImage loadedImage = loaded.remove(0);
			Texture texture = new Texture(loadedImage.pixmap);
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			TextureRegion region = new TextureRegion(texture);
			// The region is flipped vertically before it is shown.
			region.flip(false, true);

			loadedImage.request.image
					.setDrawable(new TextureRegionDrawable(region));
			// The pixmap is also stored in TextureCache under its URL and is not disposed here.
			TextureCache.pixmaps.put(loadedImage.request.url, loadedImage.pixmap);

		}
	}

}
