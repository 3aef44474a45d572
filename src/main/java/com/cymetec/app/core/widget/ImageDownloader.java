/*
 * Worker that runs on one of the three ImageLoader threads. It takes the oldest queued request,
 * downloads the image over HTTP, copies the decoded pixmap and adds the result to the loader's
 * loaded list for the render thread to pick up. Failed downloads are put back in the queue a
 * limited number of times.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.graphics.Pixmap;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloader implements Runnable {

	final ImageLoader loader;

	ImageDownloader(final ImageLoader loader) {
		this.loader = loader;
	}

	private Pixmap download(String urlString) {
		Pixmap p = null;
		InputStream inputStream = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection connection;
			connection = (HttpURLConnection) url.openConnection();

			// Redirects are turned off so that a 301, 302 or 303 is followed here by opening a new
			// connection to its Location header.
			connection.setInstanceFollowRedirects(false);

			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);
			int status = connection.getResponseCode();

			boolean redirect = status != 200 ? status == 302
					|| status == 301 || status == 303 : false;

			if (redirect) {
				String newUrl = connection.getHeaderField("Location");

				connection = (HttpURLConnection) new URL(newUrl).openConnection();

				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.setUseCaches(true);
			}
			inputStream = connection.getInputStream();

			// Decoding is handed to pixmapSource's image loader; any exception is printed and null
			// is returned, with the stream closed in finally.
			p = loader.pixmapSource.getImageLoader().loadPixmap(inputStream);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return p;
	}

	@Override
	public void run() {

		if (loader.queue.size() > 0) {
			// Exits unless it is running on one of the loader's three threads.
			if (!((Thread.currentThread() == loader.primaryThread)
					|| (Thread.currentThread() == loader.secondaryThread) || (Thread
						.currentThread() == loader.tertiaryThread))) {
				return;
			}

			ImageRequest request = loader.queue.remove(0);
			// attempts is counted before the download, and requeueing stops after attempt 3, so a
			// request is tried four times at most.
			request.attempts++;
			// A request whose URL doesn't start with "http" is removed from the queue and not put
			// back.
			if (request.url.startsWith("http")) {
				String url = request.url;
				// Spaces are encoded as %20 before the URL is opened.
				url = url.replaceAll(" ", "%20");
				Pixmap p = download(url);
				if (p != null) {
					int w = p.getWidth();
					int h = p.getHeight();

					// The decoded pixmap is copied into a new one of the same size and format, and
					// the original is disposed.
					Pixmap p2 = new Pixmap(w, h, p.getFormat());
					p2.drawPixmap(p, 0, 0, 0, 0, p.getWidth(), p.getHeight());

					LoadedImage loadedImage = new LoadedImage(loader, p2,
							request, w, h);
					loader.loaded.add(loadedImage);
					p.dispose();
				} else {
					if (request.attempts <= 3)
						loader.queue.add(request);
				}
			}
		}
	}

}
