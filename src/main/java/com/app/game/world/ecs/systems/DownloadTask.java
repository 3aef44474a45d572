package com.app.game.world.ecs.systems;

import com.cymetec.app.core.cache.TextureCache;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs on a worker thread. It fetches one URL, copies the image into a fresh pixmap and queues it
 * for the system's thread.
 */
public class DownloadTask
  implements Runnable
{
  final TextureLoadSystem system;
  private String url = "";
  
  public DownloadTask(TextureLoadSystem paramTextureLoadSystem, String paramString)
  {
    this.system = paramTextureLoadSystem;
    this.url = paramString;
  }
  
  /**
   * Returns null on any failure, such as a bad URL, an I/O error or a body the loader rejects. The
   * error is printed, not thrown.
   */
  private Pixmap downloadPixmap(String paramString)
  {
    Pixmap localPixmap = null;
    
    InputStream localInputStream = null;
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
      
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.setDoOutput(false);
      localHttpURLConnection.setUseCaches(true);
      
      int i = localHttpURLConnection.getResponseCode();
      
      boolean bool = i != 200;
      // Only one 301, 302 or 303 hop is handled here. The status of the new connection is not
      // checked before reading it.
      if ((bool) && ((i == 302) || (i == 301) || (i == 303)))
      {
        String localObject = localHttpURLConnection.getHeaderField("Location");
        localHttpURLConnection = (HttpURLConnection)new URL(localObject).openConnection();
        
        localHttpURLConnection.setDoInput(true);
        localHttpURLConnection.setDoOutput(false);
        localHttpURLConnection.setUseCaches(true);
      }
      localInputStream = localHttpURLConnection.getInputStream();
      
      localPixmap = this.system.pixmapLoader.loadPixmap(localInputStream);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      
      return null;
    }
    finally
    {
      if (localInputStream != null) {
        try
        {
          localInputStream.close();
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
      }
    }
    return localPixmap;
  }
  
  @Override
  public void run()
  {
    // A URL already in the avatar cache is not downloaded again.
    Texture localTexture = (Texture)TextureCache.AvatarCache.get(this.url);
    if (localTexture == null)
    {
      String str = this.url;
      // Only spaces are escaped, and only for the request. The unescaped URL stays the cache key,
      // matching what flushPending stores.
      str = str.replaceAll(" ", "%20");
      
      Pixmap localPixmap1 = downloadPixmap(str);
      if (localPixmap1 != null)
      {
        int i = localPixmap1.getWidth();int j = localPixmap1.getHeight();
        
        // The copy is queued and the loaded pixmap is disposed, so the queue holds the only
        // surviving pixmap.
        Pixmap localPixmap2 = new Pixmap(i, j, localPixmap1.getFormat());
        localPixmap2.drawPixmap(localPixmap1, 0, 0, 0, 0, localPixmap1.getWidth(), localPixmap1.getHeight());
        
        this.system.pendingTextures.add(new LoadedTexture(this.system, this.url, localPixmap2, i, j));
        
        localPixmap1.dispose();
      }
    }
  }
}
