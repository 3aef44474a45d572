/*
 * Keeps two static maps keyed by url, one of textures and one of pixmaps; as ConcurrentHashMaps
 * they accept no null key or value.
 */
package com.cymetec.app.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/** Downloaded avatars by url; read from the download threads, written on the GL thread. */
public class TextureCache {
	public static Map<String, Texture> AvatarCache = new ConcurrentHashMap<String, Texture>();
	public static Map<String, Pixmap> pixmaps = new ConcurrentHashMap<String, Pixmap>();
}
