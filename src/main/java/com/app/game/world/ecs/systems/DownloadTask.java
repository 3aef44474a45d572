/*
 * Fetches one image through HttpURLConnection on the worker thread that TextureLoadSystem starts,
 * then hands it to that system's pendingTextures queue. run does nothing when the avatar cache
 * already holds the URL. Otherwise it downloads and decodes the image, copies the pixmap and
 * queues the copy as a LoadedTexture. No Texture is built on this thread; flushPending builds it
 * later.
 */
package com.app.game.world.ecs.systems;

import com.cymetec.app.core.cache.TextureCache;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask
  implements Runnable
{
  final TextureLoadSystem system;
  private String url = "";
  
  public DownloadTask(TextureLoadSystem system, String url)
  {
    this.system = system;
    this.url = url;
  }
  
  private Pixmap downloadPixmap(String url)
  {
    Pixmap pixmap = null;
    
    InputStream input = null;
    try
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      
      connection.setDoInput(true);
      connection.setDoOutput(false);
      connection.setUseCaches(true);
      
      int status = connection.getResponseCode();
      
      // Only 301, 302 and 303 are followed, for a single hop through the Location header; any
      // other status goes straight to reading the stream.
      if ((status != 200) && ((status == 302) || (status == 301) || (status == 303)))
      {
        String location = connection.getHeaderField("Location");
        connection = (HttpURLConnection)new URL(location).openConnection();
        
        connection.setDoInput(true);
        connection.setDoOutput(false);
        connection.setUseCaches(true);
      }
      input = connection.getInputStream();
      
      pixmap = this.system.pixmapLoader.loadPixmap(input);
    }
    catch (Exception e)
    {
      // Any failure, decoding included, is printed and becomes a null result, which run treats as
      // nothing to queue.
      e.printStackTrace();
      
      return null;
    }
    finally
    {
      // The stream is closed on every path, and an error while closing is only printed.
      if (input != null) {
        try
        {
          input.close();
        }
        catch (Exception closeError)
        {
          closeError.printStackTrace();
        }
      }
    }
    return pixmap;
  }
  
  @Override
  public void run()
  {
    Texture texture = TextureCache.AvatarCache.get(this.url);
    if (texture == null)
    {
      String requestUrl = this.url;
      // Spaces are encoded only for the request; the queued entry keeps the original URL as its
      // cache key.
      requestUrl = requestUrl.replaceAll(" ", "%20");
      
      Pixmap loaded = downloadPixmap(requestUrl);
      if (loaded != null)
      {
        int width = loaded.getWidth();int height = loaded.getHeight();
        
        Pixmap copy = new Pixmap(width, height, loaded.getFormat());
        copy.drawPixmap(loaded, 0, 0, 0, 0, loaded.getWidth(), loaded.getHeight());
        
        this.system.pendingTextures.add(new LoadedTexture(this.system, this.url, copy, width, height));
        
        loaded.dispose();
      }
    }
  }
}
