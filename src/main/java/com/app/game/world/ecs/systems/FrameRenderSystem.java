package com.app.game.world.ecs.systems;

import com.game.poker.core.ecs.components.CoinComponent;
import com.game.poker.core.ecs.components.PositionComponent;
import com.game.poker.core.ecs.components.VelocityComponent;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Draws CoinComponent entities in ascending positionZ order, each with the atlas region chosen
 * once in onAdded.
 */
public class FrameRenderSystem
  extends EntitySystem
{
  ComponentMapper<PositionComponent> positions;
  ComponentMapper<CoinComponent> frames;
  /**
   * Keyed as name, underscore, index. A region "chip" with index 5 is stored as "chip_5".
   */
  private HashMap<String, TextureAtlas.AtlasRegion> regionsByName;
  private SpriteBatch batch;
  private HashMap<Integer, TextureAtlas.AtlasRegion> regionsById;
  private List<Entity> sortedEntities;
  Comparator<Entity> comparator = new FrameOrderComparator(this);
  
  public FrameRenderSystem() {
    super(Aspect.all(PositionComponent.class, CoinComponent.class));
  }
  
  public void setBatch(SpriteBatch paramSpriteBatch)
  {
    this.batch = paramSpriteBatch;
  }
  
  /**
   * Must run before entities are added, because onAdded looks up regions here. Loading later does
   * not change entities already added.
   */
  public void loadRegions(TextureAtlas paramTextureAtlas)
  {
    Iterator<TextureAtlas.AtlasRegion> localIterator = paramTextureAtlas.getRegions().iterator();
    
    while (localIterator.hasNext())
    {
      TextureAtlas.AtlasRegion localAtlasRegion = localIterator.next();
      localAtlasRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      if (!localAtlasRegion.isFlipY()) {
        localAtlasRegion.flip(false, true);
      }
      // A second region with the same name and index replaces the first.
      this.regionsByName.put(localAtlasRegion.name + "_" + localAtlasRegion.index, localAtlasRegion);
    }
  }
  
  @Override
  protected void processEntities(Array<Entity> paramArray)
  {
    // Sorted every frame because positionZ can change. Equal z keeps the order entities were added
    // in.
    Collections.sort(this.sortedEntities, this.comparator);
    for (int i = 0; this.sortedEntities.size() > i; i++) {
      drawFrame(this.sortedEntities.get(i));
    }
  }
  
  @Override
  protected boolean checkProcessing()
  {
    return true;
  }
  
  @Override
  public void begin()
  {
    this.positions = this.world.getMapper(PositionComponent.class);
    this.frames = this.world.getMapper(CoinComponent.class);
    
    this.regionsByName = new HashMap<>();
    this.regionsById = new HashMap<>();
    this.sortedEntities = new ArrayList<>();
  }
  
  protected void drawFrame(Entity paramEntity)
  {
    if ((this.positions.has(paramEntity)) && (this.frames.has(paramEntity)))
    {
      PositionComponent localPositionComponent = this.positions.getSafe(paramEntity);
      CoinComponent localCoinComponent = this.frames.getSafe(paramEntity);
      
      TextureAtlas.AtlasRegion localAtlasRegion = this.regionsById.get(Integer.valueOf(paramEntity.id));
      if (localAtlasRegion == null) {
        return;
      }
      
      float f1 = Math.abs(localAtlasRegion.getRegionWidth());
      float f2 = Math.abs(localAtlasRegion.getRegionHeight());
      // coinSpeed counts down by the frame delta. The frame is not drawn until it reaches zero or
      // below.
      if (localCoinComponent.coinSpeed > 0.0F) {
        localCoinComponent.coinSpeed -= this.world.getDelta();
      } else {
        // Drawn unscaled and unrotated, with the origin at the region centre.
        this.batch.draw(localAtlasRegion, localPositionComponent.positionX, localPositionComponent.positionY, f1 / 2.0F, f2 / 2.0F, f1, f2, 1.0F, 1.0F, 0.0F);
      }
    }
  }
  
  @Override
  protected void onAdded(Entity paramEntity)
  {
    CoinComponent localCoinComponent = this.frames.get(paramEntity);
    
    VelocityComponent localVelocityComponent = paramEntity.getComponent(VelocityComponent.class);
    
    int i = localCoinComponent.coinValue;
    
    // The key is built the same way as in loadRegions. coinTexture "chip" with coinValue 5 looks
    // up "chip_5".
    TextureAtlas.AtlasRegion localAtlasRegion = this.regionsByName.get(localCoinComponent.coinTexture + "_" + i);
    // An unmatched key leaves this entity without a regionsById entry and leaves its velocity
    // unchanged, but the entity is still listed for drawing.
    if (localAtlasRegion != null)
    {
      localVelocityComponent.velocityX = Math.abs(localAtlasRegion.getRegionWidth());
      localVelocityComponent.velocityY = Math.abs(localAtlasRegion.getRegionHeight());
      this.regionsById.put(Integer.valueOf(paramEntity.id), localAtlasRegion);
    }
    this.sortedEntities.add(paramEntity);
  }
  
  @Override
  protected void onRemoved(Entity paramEntity)
  {
    // Both per-entity entries are removed, so a reused entity id starts without a stale region.
    this.regionsById.remove(Integer.valueOf(paramEntity.id));
    this.sortedEntities.remove(paramEntity);
  }
}
