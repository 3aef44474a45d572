/*
 * Downloads one image URL on a worker thread and hands the decoded pixmap to RemoteImageSystem's
 * pending queue. run skips URLs already in the avatar cache and retries failed fetches. It copies
 * the result into a new pixmap and queues the copy with the original URL as key.
 */
package com.game.core.ecs.systems;

import com.cymetec.app.core.cache.TextureCache;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask implements Runnable {

	final RemoteImageSystem owner;
	private String url ;
	
	public ImageDownloadTask(RemoteImageSystem owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	/**
	 * Returns null on any failure, because every exception is caught; error statuses make
	 * getInputStream throw and end up here too.
	 */
	private Pixmap fetchPixmap(String address) {
		
		InputStream is = null;
		
		Pixmap pixmap = null;
		
		try {
		
			boolean redirect = false;
		
			HttpURLConnection conn = (HttpURLConnection)new URL(address).openConnection();
	        
			conn.setDoInput(true);
			conn.setDoOutput(false);
			conn.setUseCaches(true);
	                
	        // 301, 302 and 303 are followed once
	        int status = conn.getResponseCode();
	        if (status != HttpURLConnection.HTTP_OK) {
	            if (status == HttpURLConnection.HTTP_MOVED_TEMP
	                || status == HttpURLConnection.HTTP_MOVED_PERM
	                    || status == HttpURLConnection.HTTP_SEE_OTHER)
	            redirect = true;
	        }
	 
	        // Only one redirect hop is handled here; the new connection is read directly.
	        if (redirect) {
	              // grab the new location
	        	String newUrl = conn.getHeaderField("Location");
	              
	        	conn = (HttpURLConnection)new URL(newUrl).openConnection();
	        	conn.setDoInput(true);
	   			conn.setDoOutput(false);
	   			conn.setUseCaches(true);
	        }
			
	        is = conn.getInputStream();
			
			// Decoding goes through the owning system's ImageSource.
			pixmap = owner.decoder.loadPixmap(is);
			
		} catch (Exception e) {
			e.printStackTrace();
			pixmap = null;
		} finally {
			if(is != null) {
				try
				{
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return pixmap;
	}

	@Override
	public void run() {
		
		final Texture cached = TextureCache.AvatarCache.get(url);
		
		if(cached != null) {
			return;
		}
	
		// Try to fetch the image
		
		String address = url.replaceAll(" ", "%20");
		
		Pixmap pixmap = fetchPixmap(address);
		// One first try plus up to four retries gives at most five fetches, with no pause between
		// them.
		int failures = 0;
		
		while((pixmap == null) && (failures < 4)) {
				
			failures++;
			pixmap = fetchPixmap(address);
				
		}
				
		if(pixmap == null) {
			return;
		}
		
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();

		// Same width, height and format, so the copy is a one-to-one duplicate that outlives the
		// disposal of the fetched pixmap below.
		Pixmap scaled = new Pixmap(width, height, pixmap.getFormat());
		
		scaled.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
		// pendingDownloads is a Vector, whose synchronized add lets this worker hand the image to
		// the thread that runs the system.
		owner.pendingDownloads.add(new DownloadedImage(owner, url, scaled, width, height));
		
		pixmap.dispose();
	}


}
