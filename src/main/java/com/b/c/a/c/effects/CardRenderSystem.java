/*
 * Draws every entity that has a Position and a CardView as a card image, lowest z first. begin()
 * creates the mappers, the 53-slot region array and the tracked list. loadRegions must then fill
 * the regions before any entity is added, because onAdded copies a region's size into the entity's
 * Velocity. setBatch supplies the SpriteBatch that drawCard uses. Each frame processEntities sorts
 * the tracked list with CardDepthComparator, which reads this system's positionMapper, and draws
 * each card in turn.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.CardFace;
import com.b.c.a.c.model.CardView;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.Velocity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardRenderSystem extends EntitySystem {

	Comparator<Entity> depthOrder;
	
	ComponentMapper<Position> positionMapper;
	
	ComponentMapper<CardView> renderMapper;
	
	private SpriteBatch batch;
	
	private TextureAtlas.AtlasRegion[] cardRegions;
	private TextureRegion markRegion;
	
	private List<Entity> entities;
	
	@SuppressWarnings("unchecked")
	public CardRenderSystem() {
		super(Aspect.all(Position.class, CardView.class));
		
		depthOrder = new CardDepthComparator(this);
	}
	
	public void setBatch(SpriteBatch batch){
		this.batch = batch;
	}
	
	public void loadRegions(TextureAtlas atlas){
		
		// Must run after begin(), which allocates the 53 slots; loads regions "card" 0 to 52. The
		// isFlipY check stops markRegion flipping back on later passes.
		for(int l = 0; l < cardRegions.length; l++){
			
			TextureAtlas.AtlasRegion region = atlas.findRegion("card", l);
			
			region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			if(!region.isFlipY()){
				region.flip(false, true);
			}
			
			cardRegions[l] =  region;
			
			markRegion = atlas.findRegion("card_mark");
			markRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			if(!markRegion.isFlipY()){
				markRegion.flip(false, true);
			}
		}
	}
	
	@Override
	protected void processEntities(Array<Entity> e) {
		
		// Sorts the list kept by onAdded and onRemoved instead of the array passed in;
		// Collections.sort is stable, so cards with equal z keep their insertion order.
		Collections.sort(entities, depthOrder);
		
		for(int o = 0; entities.size() > o; o++){
			drawCard(entities.get(o));
		}
	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}

	@Override
	public void begin() {
		positionMapper = world.getMapper(Position.class);
		renderMapper = world.getMapper(CardView.class);
		cardRegions = new TextureAtlas.AtlasRegion[53];
		entities = new ArrayList<Entity>();
	}
	
	protected void drawCard(Entity e){
		if(positionMapper.has(e) && renderMapper.has(e)){
			Position position = positionMapper.getSafe(e);
			CardView renderable = renderMapper.getSafe(e);
			float width = Math.abs(cardRegions[Math.min(renderable.cardIndex, 52)].getRegionWidth());
			float height = Math.abs(cardRegions[Math.min(renderable.cardIndex, 52)].getRegionHeight());
			// While startDelay is positive the card is not drawn; the delay drops by the frame
			// delta, and on the first frame it is at or below zero it is pinned to exactly 0 and
			// drawing starts.
			if(renderable.startDelay > 0.0f){
				renderable.startDelay -= world.getDelta();
			}else{
				renderable.startDelay = 0.0f;
				// rotationFrom grows by 0.15 per drawn frame, not per second, then is pinned at
				// duration; e.g. from 0 with duration 1.0 it goes 0.15, 0.30 … 1.05, and the next
				// frame sets it to 1.0.
				if(renderable.rotationFrom < renderable.duration){
					renderable.rotationFrom += 1.5f * 0.1f;
				}
				else{
					renderable.rotationFrom = renderable.duration;
				}
				// indices past the last region fall back to region 52
				int card_index;
				if(renderable.cardIndex > 52){
					card_index = 52;
				}
				else{
					card_index = renderable.cardIndex;
				}
				Color c = batch.getColor();
				// scale becomes the red, green and blue tint, so values below 1 darken the card,
				// while the batch's current alpha is kept.
				batch.setColor(renderable.scale, renderable.scale, renderable.scale, c.a);
				// The arguments after width and height are scaleX, scaleY and rotation, so
				// rotationFrom stretches the card horizontally and rotationTo vertically about its
				// centre, with no rotation.
				batch.draw(cardRegions[card_index], position.positionX, position.positionY, width / 2, height / 2, 
						width, height, renderable.rotationFrom, renderable.rotationTo, 0.0f);
				
				if(renderable.face == CardFace.MARK){
					// The mark overlay uses the same size and scales, shifted 2 up in x and 2 down
					// in y from the card.
					batch.draw(markRegion, position.positionX + 2.0f, position.positionY - 2.0f, width / 2, height / 2, 
							width, height, renderable.rotationFrom, renderable.rotationTo, 0.0f);
				}
				
			}
		}
	}
	
	@Override
	protected void onAdded(Entity e) {
		if(renderMapper.has(e)){
			CardView renderable = renderMapper.getSafe(e);
			Velocity velocity = e.getComponent(Velocity.class);
			int card_index;
			if(renderable.cardIndex > 52){
				card_index = 52;
			}
			else{
				card_index = renderable.cardIndex;
			}
			velocity.dx = Math.abs(cardRegions[card_index].getRegionWidth());
			velocity.dy = Math.abs(cardRegions[card_index].getRegionHeight());
			entities.add(e);
		}
	}
	
	@Override
	protected void onRemoved(Entity e) {
		entities.remove(e);
	}

}
