/*
 * Turns http URLs held in NameTag names into cached avatar textures. Each frame processEntities
 * starts a download for every matching entity whose name begins with "http", using at most three
 * download threads, then uploads at most one finished image. begin() must run first, since it
 * creates the mappers and the decodedImages queue that ImageDownloader adds to.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.cymetec.app.core.cache.TextureCache;
import com.app.screen.ImageSource;
import com.b.c.a.c.model.NameTag;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.Array;

import java.util.Vector;

public class ImageLoadSystem extends EntitySystem {
	/**
	 * Three download slots; a slot is free when its thread was never created or has finished.
	 */
	private Thread firstThread;
	private Thread secondThread;
	private Thread thirdThread;
	Vector<DownloadedImage> decodedImages;
	ComponentMapper<NameTag> urlMapper;
	ComponentMapper<PlayerInfo> loadMapper;
	ImageSource pixmapReader;

	@SuppressWarnings("unchecked")
	public ImageLoadSystem(ImageSource pixmapReader) {
		super(Aspect.all(NameTag.class, PlayerInfo.class));
		this.pixmapReader = pixmapReader;
	}

	/**
	 * Setup a separate background thread for the download
	 */
	private void startDownload(Entity e) {
		if (loadMapper.has(e)) {
			if (urlMapper.has(e)) {
				NameTag nameTag = urlMapper.get(e);
				PlayerInfo playerImage = loadMapper.get(e);
				if (nameTag.name.startsWith("http")) {
					if (firstThread == null || (firstThread != null)
							&& !firstThread.isAlive()) {
						firstThread = new Thread(new ImageDownloader(this, nameTag.name));
						// The URL moves to PlayerInfo.title and the name is cleared, so later
						// frames do not start it again. If all three slots are busy, the name
						// stays and the download is tried next frame.
						playerImage.title = nameTag.name;
						nameTag.name = "";
						firstThread.start();
					} else if (secondThread == null
							|| (secondThread != null)
							&& !secondThread.isAlive()) {
						secondThread = new Thread(new ImageDownloader(this, nameTag.name));
						playerImage.title = nameTag.name;
						nameTag.name = "";
						secondThread.start();
					} else if (thirdThread == null
							|| (thirdThread != null)
							&& !thirdThread.isAlive()) {
						thirdThread = new Thread(new ImageDownloader(this, nameTag.name));
						playerImage.title = nameTag.name;
						nameTag.name = "";
						thirdThread.start();
					}
				}
			}
		}
	}

	/**
	 * Upload the first texture thats been downloaded and decoded
	 */
	private void uploadNextTexture() {
		if (decodedImages.size() > 0) {
			// Taking from the front uploads images in queue order. The Texture is built on the
			// system's thread, and the pixmap is kept in TextureCache.pixmaps under the same url
			// key.
			DownloadedImage decoded = decodedImages.remove(0);
			Texture texture = new Texture(decoded.pixmap);
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			TextureCache.AvatarCache.put(decoded.url, texture);
			TextureCache.pixmaps.put(decoded.url, decoded.pixmap);
		}
	}

	@Override
	protected void processEntities(Array<Entity> entities) {

		int size = entities.size;

		for (int s = 0; (size) > s; s++) {
			startDownload(entities.get(s));
		}

		// Upload a new texture every frame
		uploadNextTexture();

	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}

	@Override
	public void begin() {
		urlMapper = world.getMapper(NameTag.class);
		loadMapper = world.getMapper(PlayerInfo.class);

		decodedImages = new Vector<DownloadedImage>();
	}
}
