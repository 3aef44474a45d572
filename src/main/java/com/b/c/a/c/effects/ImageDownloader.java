/*
 * Runs on a thread started by ImageLoadSystem to fetch one image URL, unless
 * TextureCache.AvatarCache already holds a texture for it. run() escapes spaces, fetchPixmap
 * downloads the image and decodes it with the owner's pixmapReader, and a copy is queued on the
 * owner's decodedImages for upload as a texture. Failures print a stack trace and queue nothing.
 */
package com.b.c.a.c.effects;

import com.cymetec.app.core.cache.TextureCache;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This class conditionally downloads and then caches images to make things more
 * efficient
 */
public class ImageDownloader implements Runnable {
	/**
	 * The url to download from
	 */
	private String url;

	final ImageLoadSystem owner;
	/**
	 * @param url
	 *            The url to download from
	 */
	public ImageDownloader(ImageLoadSystem owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		// checks if the image has already been downloaded and cached
		Texture texture = TextureCache.AvatarCache.get(this.url);
		if (texture == null) {
			// format the url
			String formattedUrl = this.url.replaceAll(" ", "%20");

			Pixmap pix = fetchPixmap(formattedUrl);

			if (pix != null) {
				int w = pix.getWidth();
				int h = pix.getHeight();

				// The copy has the same size and format, which lets the decoded pixmap be disposed
				// right after.
				Pixmap newPixmap = new Pixmap(w, h, pix.getFormat());
				newPixmap.drawPixmap(pix, 0, 0, 0, 0, pix.getWidth(),
						pix.getHeight());

				// decodedImages is a Vector, whose methods are synchronized; this add runs on the
				// download thread while uploadNextTexture removes entries on the system's thread.
				owner.decodedImages.add(new DownloadedImage(owner, this.url, newPixmap, w, h));

				pix.dispose();

			}
		}
	}

	private Pixmap fetchPixmap(String uS) {
		Pixmap pix = null;

		InputStream input = null;
		try {
			URL url = new URL(uS);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);

			int statuscode = connection.getResponseCode();
			if (statuscode != HttpURLConnection.HTTP_OK) {
				// Only one redirect is followed, to the Location header. Other non-OK statuses
				// fall through to getInputStream, which throws for error statuses such as 404, and
				// that lands in the catch.
				if (statuscode == HttpURLConnection.HTTP_MOVED_TEMP
						|| statuscode == HttpURLConnection.HTTP_MOVED_PERM
						|| statuscode == HttpURLConnection.HTTP_SEE_OTHER) {
					// get redirect url from "location" header field
					String newUrl = connection.getHeaderField("Location");

					connection = (HttpURLConnection) new URL(newUrl)
							.openConnection();
					connection.setDoInput(true);
					connection.setDoOutput(false);
					connection.setUseCaches(true);
				}
			}
			input = connection.getInputStream();
			pix = owner.pixmapReader.loadPixmap(input);

		} catch (Exception e) {
			e.printStackTrace();
			pix = null;
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (Exception ignore) {
					ignore.printStackTrace();;
				}
		}
		return pix;
	}

}
