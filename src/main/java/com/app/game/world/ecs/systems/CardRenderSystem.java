/*
 * Draws cards from the atlas regions "card" 0 to 52, plus a "card_mark" overlay, in depth order.
 * begin allocates the 53-slot array, loadRegions fills it, and onAdded copies each card's region
 * size into its velocity component before listing the entity. While a card's delay runs down it is
 * not drawn. After that its x scale eases toward a target, and the card is tinted, drawn, and
 * marked when its display mode asks for it.
 */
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

public class CardRenderSystem
  extends EntitySystem
{
  ComponentMapper<PositionComponent> positions;
  ComponentMapper<CardComponent> cards;
  private SpriteBatch batch;
  private TextureAtlas.AtlasRegion[] regions;
  private TextureRegion markRegion;
  private List<Entity> sortedEntities;
  Comparator<Entity> comparator = new CardOrderComparator(this);
  
  public CardRenderSystem()
  {
    super(Aspect.all(PositionComponent.class, CardComponent.class));
  }
  
  public void setBatch(SpriteBatch batch)
  {
    this.batch = batch;
  }
  
  public void loadRegions(TextureAtlas atlas)
  {
    // The loop bound is the array length, so loadRegions must follow begin, which sizes the array
    // to 53.
    for (int i = 0; i < this.regions.length; i++)
    {
      // The atlas must hold a "card" region for every index from 0 to 52.
      TextureAtlas.AtlasRegion region = atlas.findRegion("card", i);
      
      region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      if (!region.isFlipY()) {
        region.flip(false, true);
      }
      this.regions[i] = region;
      this.markRegion = atlas.findRegion("card_mark");
      this.markRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      if (!this.markRegion.isFlipY()) {
        this.markRegion.flip(false, true);
      }
    }
  }
  
  @Override
  protected void processEntities(Array<Entity> entities)
  {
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
  
  protected void drawCard(Entity entity)
  {
    if ((this.positions.has(entity)) && (this.cards.has(entity)))
    {
      PositionComponent position = this.positions.getSafe(entity);
      CardComponent card = this.cards.getSafe(entity);
      
      float width = Math.abs(this.regions[Math.min(card.cardId, 52)].getRegionWidth());
      float height = Math.abs(this.regions[Math.min(card.cardId, 52)].getRegionHeight());
      // rotation works as a start delay: while positive it only shrinks by the frame delta and
      // nothing is drawn, and once used up it is pinned to 0.
      if (card.rotation > 0.0F) {
        card.rotation -= this.world.getDelta();
      } else {
        card.rotation = 0.0F;
        // minAngle is the current x scale and scaleX its target. It grows by 0.1 per drawn pass
        // and can overshoot for one pass: 0.95 becomes 1.05 and is pinned back to 1.0 on the next
        // pass.
        if (card.minAngle < card.scaleX) {
          card.minAngle += 0.1F;
        } else {
          card.minAngle = card.scaleX;
        }
        // Ids past the last card region fall back to region 52.
        int i = card.cardId <= 52 ? card.cardId : 52;
        
        Color color = this.batch.getColor();
        
        // scaleY serves as the grey level for the red, green and blue tint, and the batch's alpha
        // is kept; the tint stays on the batch after this call.
        this.batch.setColor(card.scaleY, card.scaleY, card.scaleY, color.a);
        
        // maxAngle is the y scale, and the origin is the card's centre.
        this.batch.draw(this.regions[i], position.positionX, position.positionY, width / 2.0F, height / 2.0F, width, height, card.minAngle, card.maxAngle, 0.0F);
        if (card.displayMode == DisplayMode.MARK)
        {
          // The mark uses the same size, scale and origin, shifted by +2 in x and -2 in y.
          this.batch.draw(this.markRegion, position.positionX + 2.0F, position.positionY - 2.0F, width / 2.0F, height / 2.0F, width, height, card.minAngle, card.maxAngle, 0.0F);
        }
      }
    }
  }
  
  @Override
  protected void onAdded(Entity entity)
  {
    if (this.cards.has(entity))
    {
      CardComponent card = this.cards.getSafe(entity);
      // This reads the filled region array, so loadRegions must already have run; the card's width
      // and height go into velocityX and velocityY.
      VelocityComponent velocity = entity.getComponent(VelocityComponent.class);
      
      int i = card.cardId <= 52 ? card.cardId : 52;
      
      velocity.velocityX = Math.abs(this.regions[i].getRegionWidth());
      velocity.velocityY = Math.abs(this.regions[i].getRegionHeight());
      
      this.sortedEntities.add(entity);
    }
  }
  
  @Override
  protected void onRemoved(Entity entity)
  {
    this.sortedEntities.remove(entity);
  }
}
