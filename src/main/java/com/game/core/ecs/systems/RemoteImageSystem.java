/*
 * Starts background downloads for entities whose TextData text is an http URL and turns finished
 * downloads into cached textures. At most three download threads run at once, and each one posts a
 * DownloadedImage to pendingDownloads. Each processing pass first tries to start downloads for
 * every entity, then uploads at most one queued image into TextureCache.
 */
package com.game.core.ecs.systems;

import com.b.a.a.a.RoomData;
import com.b.a.a.a.TextData;
import com.cymetec.app.core.cache.TextureCache;
import com.app.screen.ImageSource;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.Array;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;

import java.util.Vector;

public class RemoteImageSystem extends EntitySystem {

	@SuppressWarnings("unchecked")
	ComponentMapper<TextData> imageUrls;
	
	@SuppressWarnings("unchecked")
	ComponentMapper<RoomData> remoteImages;
	
	/**
	 * Filled by ImageDownloadTask threads and drained here; begin creates it, so begin has to run
	 * before any download is started.
	 */
	Vector<DownloadedImage> pendingDownloads;
	
	private Thread primaryThread;
	private Thread secondaryThread;
	private Thread tertiaryThread;
	
	ImageSource decoder;
	
	public RemoteImageSystem(ImageSource decoder) {
		super(Aspect.all(TextData.class, RoomData.class));

		this.decoder = decoder;
	}

	
	/**
	 * Picks the first of the three thread slots that is empty or finished. Moving the URL into
	 * playerName and clearing text keeps the entity from being started again. If all three slots
	 * are busy, text is left as it is and the entity is tried again on a later pass.
	 */
	private void startDownload(Entity iterated) {
		
		if(!remoteImages.has(iterated)) {
			return;
		}
		
		if(!imageUrls.has(iterated)) {
			return;
		}
		
		TextData txt = imageUrls.get(iterated);
		RoomData social = remoteImages.get(iterated);

		if(txt.text.startsWith("http")) {
			
			if(primaryThread == null || (primaryThread != null && !primaryThread.isAlive())) {
				primaryThread = new Thread(new ImageDownloadTask(this, txt.text));
				social.playerName = txt.text;
				txt.text = "";
				primaryThread.start();
			} else if(secondaryThread == null || (secondaryThread != null && !secondaryThread.isAlive())) {
				secondaryThread = new Thread(new ImageDownloadTask(this, txt.text));
				social.playerName = txt.text;
				txt.text = "";
				secondaryThread.start();
			} else if(tertiaryThread == null || (tertiaryThread != null && !tertiaryThread.isAlive())) {
				tertiaryThread = new Thread(new ImageDownloadTask(this, txt.text));
				social.playerName = txt.text;
				txt.text = "";
				tertiaryThread.start();
			}
			
		}
		
	}

	
	/**
	 * The texture is created here rather than in the worker, since libGDX textures must be made on
	 * the thread that owns the GL context. Uploading one image per pass spreads the work across
	 * frames, and the pixmap is kept in TextureCache.pixmaps under the same key.
	 */
	private void uploadNextTexture() {

		if(pendingDownloads.size() > 0) {
			DownloadedImage data = pendingDownloads.remove(0);
			Texture tex = new Texture(data.pixmap);
			tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			TextureCache.AvatarCache.put(data.key, tex);
			TextureCache.pixmaps.put(data.key, data.pixmap);
	  	}
	
	}


	@Override
	protected void processEntities(Array<Entity> entities) {

		for(int index = 0, s = entities.size; s > index; index++) {
			Entity iterated = entities.get(index);
			startDownload(iterated);
		}
		
		uploadNextTexture();

	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void begin() {
		imageUrls = world.getMapper(TextData.class);
		remoteImages = world.getMapper(RoomData.class);
		pendingDownloads = new Vector<DownloadedImage>();
	}
	
}
