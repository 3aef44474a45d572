/*
 * Carries one downloaded image from a DownloadTask to TextureLoadSystem: the cache key URL, the
 * pixmap, and its width and height.
 */
package com.app.game.world.ecs.systems;

import com.badlogic.gdx.graphics.Pixmap;

public class LoadedTexture
{
  final TextureLoadSystem system;
  public String url = "";
  public Pixmap pixmap = null;
  public int width = 0;
  public int height = 0;
  
  public LoadedTexture(TextureLoadSystem system, String url, Pixmap pixmap, int width, int height)
  {
    this.system = system;
    this.url = url;
    this.pixmap = pixmap;
    this.width = width;
    this.height = height;
  }
}
