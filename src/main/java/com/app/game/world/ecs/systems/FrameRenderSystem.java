/*
 * Draws atlas regions for entities that carry a position and a CoinComponent, lowest depth first.
 * loadRegions keys every atlas region by name and index, and onAdded picks each entity's region
 * from the coin's texture and value, storing the region's size in its velocity component. Each
 * pass sorts the system's list with FrameOrderComparator and draws each coin once its delay is
 * used up. begin has to run first because it creates the maps and the list.
 */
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

public class FrameRenderSystem
  extends EntitySystem
{
  /**
   * Package-visible so FrameOrderComparator can reach it.
   */
  ComponentMapper<PositionComponent> positions;
  ComponentMapper<CoinComponent> frames;
  private HashMap<String, TextureAtlas.AtlasRegion> regionsByName;
  private SpriteBatch batch;
  private HashMap<Integer, TextureAtlas.AtlasRegion> regionsById;
  private List<Entity> sortedEntities;
  Comparator<Entity> comparator = new FrameOrderComparator(this);
  
  public FrameRenderSystem() {
    super(Aspect.all(PositionComponent.class, CoinComponent.class));
  }
  
  public void setBatch(SpriteBatch batch)
  {
    this.batch = batch;
  }
  
  public void loadRegions(TextureAtlas atlas)
  {
    Iterator<TextureAtlas.AtlasRegion> iterator = atlas.getRegions().iterator();
    
    while (iterator.hasNext())
    {
      TextureAtlas.AtlasRegion region = iterator.next();
      region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      // Because flip toggles, the check stops an already flipped region from being flipped back.
      if (!region.isFlipY()) {
        region.flip(false, true);
      }
      // For example, a region "chip" with index 10 is stored as "chip_10", which onAdded matches
      // against texture and value.
      this.regionsByName.put(region.name + "_" + region.index, region);
    }
  }
  
  @Override
  protected void processEntities(Array<Entity> entities)
  {
    // The list from onAdded and onRemoved is drawn instead of the entities argument, sorted so
    // that higher Z is drawn last.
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
  
  protected void drawFrame(Entity entity)
  {
    if ((this.positions.has(entity)) && (this.frames.has(entity)))
    {
      PositionComponent position = this.positions.getSafe(entity);
      CoinComponent coin = this.frames.getSafe(entity);
      
      TextureAtlas.AtlasRegion region = this.regionsById.get(Integer.valueOf(entity.id));
      if (region == null) {
        return;
      }
      
      float width = Math.abs(region.getRegionWidth());
      float height = Math.abs(region.getRegionHeight());
      // coinSpeed delays the first draw: 0.5 with a delta of 0.25 goes to 0.25 and then 0, so the
      // coin appears on the third pass.
      if (coin.coinSpeed > 0.0F) {
        coin.coinSpeed -= this.world.getDelta();
      } else {
        // Natural size, centred origin, unit scale and no rotation.
        this.batch.draw(region, position.positionX, position.positionY, width / 2.0F, height / 2.0F, width, height, 1.0F, 1.0F, 0.0F);
      }
    }
  }
  
  @Override
  protected void onAdded(Entity entity)
  {
    CoinComponent coin = this.frames.get(entity);
    
    VelocityComponent velocity = entity.getComponent(VelocityComponent.class);
    
    TextureAtlas.AtlasRegion region = this.regionsByName.get(coin.coinTexture + "_" + coin.coinValue);
    if (region != null)
    {
      // The velocity fields receive the region's width and height.
      velocity.velocityX = Math.abs(region.getRegionWidth());
      velocity.velocityY = Math.abs(region.getRegionHeight());
      this.regionsById.put(Integer.valueOf(entity.id), region);
    }
    // A coin whose key has no region is still listed, but drawFrame returns early because
    // regionsById holds nothing for it.
    this.sortedEntities.add(entity);
  }
  
  @Override
  protected void onRemoved(Entity entity)
  {
    this.regionsById.remove(Integer.valueOf(entity.id));
    this.sortedEntities.remove(entity);
  }
}
