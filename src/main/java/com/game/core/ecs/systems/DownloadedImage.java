/*
 * Carries one finished download from a worker thread to RemoteImageSystem, which turns the pixmap
 * into a texture cached under key, the source URL.
 */
package com.game.core.ecs.systems;

import com.badlogic.gdx.graphics.Pixmap;

public class DownloadedImage {

	final RemoteImageSystem owner;
	
	public String key;
	public Pixmap pixmap;
	
	public int width;
	public int height;
	
	public DownloadedImage(RemoteImageSystem owner, String key, Pixmap pixmap, int width, int height) {
		this.owner = owner;
		this.key = key;
		this.pixmap = pixmap;
		this.width = width;
		this.height = height;
	}
}
