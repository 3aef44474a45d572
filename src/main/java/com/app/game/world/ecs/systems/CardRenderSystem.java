package com.app.game.world.ecs.systems;

import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.DisplayMode;
import com.game.poker.core.ecs.components.PositionComponent;
import com.game.poker.core.ecs.components.VelocityComponent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws card entities in ascending positionZ order, using a 53-slot region table taken from the
 * atlas.
 */
public class CardRenderSystem
  extends EntitySystem
{
  ComponentMapper<PositionComponent> positions;
  ComponentMapper<CardComponent> cards;
  private SpriteBatch batch;
  private TextureAtlas.AtlasRegion[] regions;
  private TextureRegion markRegion;
  /**
   * Maintained by onAdded and onRemoved. processEntities ignores its argument, so draw order comes
   * from this sorted list.
   */
  private List<Entity> sortedEntities;
  Comparator<Entity> comparator = new CardOrderComparator(this);
  
  public CardRenderSystem()
  {
    super(Aspect.all(PositionComponent.class, CardComponent.class));
  }
  
  public void setBatch(SpriteBatch paramSpriteBatch)
  {
    this.batch = paramSpriteBatch;
  }
  
  /**
   * Must run after begin, which allocates the 53-slot array. Slots 0 to 52 get atlas regions
   * "card" with that index.
   */
  public void loadRegions(TextureAtlas paramTextureAtlas)
  {
    for (int i = 0; i < this.regions.length; i++)
    {
      TextureAtlas.AtlasRegion localAtlasRegion = paramTextureAtlas.findRegion("card", i);
      
      localAtlasRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      // The isFlipY check flips each region on y only once, so loading the same atlas again does
      // not flip it back.
      if (!localAtlasRegion.isFlipY()) {
        localAtlasRegion.flip(false, true);
      }
      this.regions[i] = localAtlasRegion;
      this.markRegion = paramTextureAtlas.findRegion("card_mark");
      this.markRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      if (!this.markRegion.isFlipY()) {
        this.markRegion.flip(false, true);
      }
    }
  }
  
  @Override
  protected void processEntities(Array<Entity> paramArray)
  {
    // Sorted every frame because positionZ can change. Collections.sort is stable, so cards with
    // equal z keep the order they were added in.
    Collections.sort(this.sortedEntities, this.comparator);
    for (int i = 0; this.sortedEntities.size() > i; i++) {
      drawCard(this.sortedEntities.get(i));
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
    this.cards = this.world.getMapper(CardComponent.class);
    
    this.regions = new TextureAtlas.AtlasRegion[53];
    this.sortedEntities = new ArrayList<>();
  }
  
  protected void drawCard(Entity paramEntity)
  {
    if ((this.positions.has(paramEntity)) && (this.cards.has(paramEntity)))
    {
      PositionComponent localPositionComponent = this.positions.getSafe(paramEntity);
      CardComponent localCardComponent = this.cards.getSafe(paramEntity);
      
      float f1 = Math.abs(this.regions[Math.min(localCardComponent.cardId, 52)].getRegionWidth());
      float f2 = Math.abs(this.regions[Math.min(localCardComponent.cardId, 52)].getRegionHeight());
      // While rotation is positive, it counts down by the frame delta and the card is not drawn.
      if (localCardComponent.rotation > 0.0F) {
        localCardComponent.rotation -= this.world.getDelta();
      } else {
        localCardComponent.rotation = 0.0F;
        // Grows by 0.1 per frame until it reaches scaleX, then stays there. It is the x scale
        // passed to draw. Going from 0 to 1 takes about ten frames.
        if (localCardComponent.minAngle < localCardComponent.scaleX) {
          localCardComponent.minAngle += 0.1F;
        } else {
          localCardComponent.minAngle = localCardComponent.scaleX;
        }
        // Ids past the last card region fall back to region 52.
        int i = 0;
        int j = 52;
        i = localCardComponent.cardId <= j ? localCardComponent.cardId : j;
        
        Color localColor = this.batch.getColor();
        
        // scaleY tints red, green and blue equally, so it darkens the card. The batch's current
        // alpha is kept.
        this.batch.setColor(localCardComponent.scaleY, localCardComponent.scaleY, localCardComponent.scaleY, localColor.a);
        
        this.batch.draw(this.regions[i], localPositionComponent.positionX, localPositionComponent.positionY, f1 / 2.0F, f2 / 2.0F, f1, f2, localCardComponent.minAngle, localCardComponent.maxAngle, 0.0F);
        if (localCardComponent.displayMode == DisplayMode.MARK)
        {
          // The mark is drawn over the card, shifted +2 in x and -2 in y, with the same size and
          // scale.
          float f3 = 2.0F;float f4 = 2.0F;
          
          this.batch.draw(this.markRegion, localPositionComponent.positionX + f3, localPositionComponent.positionY - f4, f1 / 2.0F, f2 / 2.0F, f1, f2, localCardComponent.minAngle, localCardComponent.maxAngle, 0.0F);
        }
      }
    }
  }
  
  @Override
  protected void onAdded(Entity paramEntity)
  {
    if (this.cards.has(paramEntity))
    {
      CardComponent localCardComponent = this.cards.getSafe(paramEntity);
      VelocityComponent localVelocityComponent = paramEntity.getComponent(VelocityComponent.class);
      
      int i = 0;
      // loadRegions must have run before cards are added. Region size is written into the velocity
      // component, with ids clamped to 52 as in drawCard.
      i = localCardComponent.cardId <= 52 ? localCardComponent.cardId : 52;
      
      localVelocityComponent.velocityX = Math.abs(this.regions[i].getRegionWidth());
      localVelocityComponent.velocityY = Math.abs(this.regions[i].getRegionHeight());
      
      this.sortedEntities.add(paramEntity);
    }
  }
  
  @Override
  protected void onRemoved(Entity paramEntity)
  {
    this.sortedEntities.remove(paramEntity);
  }
}
