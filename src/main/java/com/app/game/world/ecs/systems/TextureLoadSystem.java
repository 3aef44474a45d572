/*
 * Starts background image downloads for entities whose NameTag holds an http URL, and turns
 * finished downloads into cached textures. Each pass hands waiting URLs to DownloadTasks on up to
 * three thread slots. flushPending then converts at most one queued pixmap on the calling thread
 * and stores the texture and the pixmap in TextureCache under the URL. The pendingTextures Vector
 * is shared: worker threads add to it and this system removes from it, so begin must create it
 * before any download starts.
 */
package com.app.game.world.ecs.systems;

import com.cymetec.app.core.cache.TextureCache;
import com.game.poker.core.ecs.components.PlayerComponent;
import com.b.c.a.c.model.NameTag;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;

import java.util.Vector;

public class TextureLoadSystem
  extends EntitySystem
{
  /**
   * Package-visible so DownloadTask can reach it.
   */
  ComponentMapper<NameTag> textureUrls;
  ComponentMapper<PlayerComponent> textureSources;
  Vector<LoadedTexture> pendingTextures;
  
  private Thread primaryThread;
  private Thread secondaryThread;
  private Thread tertiaryThread;
  
  com.app.screen.ImageSource pixmapLoader;

  public TextureLoadSystem(com.app.screen.ImageSource pixmapLoader)
  {
    super(Aspect.all(NameTag.class, PlayerComponent.class));
    this.pixmapLoader = pixmapLoader;
  }
  
  private void startDownload(Entity entity)
  {
    if ((this.textureSources.has(entity)) && (this.textureUrls.has(entity))) {
      NameTag nameTag = this.textureUrls.get(entity);
      PlayerComponent player = this.textureSources.get(entity);
      if (nameTag.name.startsWith("http")) {
        // Up to three downloads run at once; otherwise the entity is tried again on the next pass.
        if ((this.primaryThread == null) || ((this.primaryThread != null) && (!this.primaryThread.isAlive())))
        {
          this.primaryThread = new Thread(new DownloadTask(this, nameTag.name));
          // A slot that takes the URL moves it into playerName and clears the tag; when all three
          // slots are busy, the tag keeps its URL.
          player.playerName = nameTag.name;
          nameTag.name = "";
          this.primaryThread.start();
        } else if ((this.secondaryThread == null) || ((this.secondaryThread != null) && (!this.secondaryThread.isAlive())))
        {
          this.secondaryThread = new Thread(new DownloadTask(this, nameTag.name));
          player.playerName = nameTag.name;
          nameTag.name = "";
          this.secondaryThread.start();
        } else if ((this.tertiaryThread == null) || ((this.tertiaryThread != null) && (!this.tertiaryThread.isAlive())))
        {
          this.tertiaryThread = new Thread(new DownloadTask(this, nameTag.name));
          player.playerName = nameTag.name;
          nameTag.name = "";
          this.tertiaryThread.start();
        }
      }
    }
  }
  
  private void flushPending()
  {
    // Turns one downloaded pixmap per pass into a cached texture.
    if (this.pendingTextures.size() > 0)
    {
      // Oldest first: if five downloads finish together, the fifth is cached on the fifth pass.
      LoadedTexture loaded = this.pendingTextures.remove(0);
      Texture texture = new Texture(loaded.pixmap);
      
      texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      TextureCache.AvatarCache.put(loaded.url, texture);
      // The pixmap is kept in the cache next to the texture rather than being disposed.
      TextureCache.pixmaps.put(loaded.url, loaded.pixmap);
    }
  }
  
  @Override
  protected void processEntities(Array<Entity> entities)
  {
    int i = entities.size;
    for (int j = 0; i > j; j++) {
      startDownload(entities.get(j));
    }
    flushPending();
  }
  
  @Override
  protected boolean checkProcessing()
  {
    return true;
  }
  
  @Override
  public void begin()
  {
    this.textureUrls = this.world.getMapper(NameTag.class);
    this.textureSources = this.world.getMapper(PlayerComponent.class);
    this.pendingTextures = new Vector<>();
  }
}
