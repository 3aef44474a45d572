/*
 * Each frame sorts the tracked cards by z and draws those whose countdown has run out, using a
 * 53-region card atlas, tinted and scaled from their CardTween, with a stroke over marked cards.
 * begin creates the mappers, the region array and the tracking list, so it has to run before
 * loadRegions and before any entity is added. setBatch must supply a batch before drawing.
 * CardDepthComparator reads positionMapper through its back-reference, hence the package-visible
 * field.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.lantafen.animation.CardHighlight;
import com.lantafen.animation.CardTween;
import com.lantafen.animation.Offset;
import com.lantafen.animation.Vector3State;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws entities that have Vector3State and CardTween, in z order. Only entities tracked by onAdded are
 * drawn; the array passed to processEntities is not used.
 */
public class CardRenderSystem extends EntitySystem {
	
	
	ComponentMapper<Vector3State> positionMapper;
	ComponentMapper<CardTween> cardMapper;
	private AtlasRegion[] cardRegions;
	private SpriteBatch batch;
	private TextureRegion strokeRegion;
	
	//ordering
	Comparator<Entity> depthComparator;
	private List<Entity> sortedEntities;
	
	public CardRenderSystem() {
		super(Aspect.all(Vector3State.class, CardTween.class));
		depthComparator = new CardDepthComparator(this);
	}

	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
		
	}

	public void loadRegions(TextureAtlas atlas) {
	     for (int i = 0; i < cardRegions.length; i++)
	     {
	    	 cardRegions[i] = atlas.findRegion("card", i);
	    	 cardRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    	 //has already been flipped?
	    	 if(!cardRegions[i].isFlipY()){
	    		 // findRegion hands back the same AtlasRegion object on each call. Without this
	    		 // check, a second load of the same atlas, here or in SimpleCardRenderSystem,
	    		 // would flip the region back.
	    		 cardRegions[i].flip(false, true);
	    	 }
	     }
	     strokeRegion = atlas.findRegion("stroke_card");
		 strokeRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 if(!strokeRegion.isFlipY()){
    		 strokeRegion.flip(false, true);
    	 }
		
	}
	
	/**
	 * Collections.sort is stable, so cards with equal z keep their add order and later ones draw
	 * on top. Sorting every frame lets z changes show at once.
	 */
	@Override
	protected void processEntities(Array<Entity> entities) {
		//sort entities by depth
		Collections.sort(sortedEntities, depthComparator);
		//draw in sorted order
		for(int i=0;sortedEntities.size()>i;i++){
			processEntity(sortedEntities.get(i));
		}
	}
	
	@Override
	protected boolean checkProcessing() {
		return true;
	}
	
	@Override
	public void begin() {
		positionMapper = world.getMapper(Vector3State.class);
		cardMapper = world.getMapper(CardTween.class);
		cardRegions = new AtlasRegion[53];
		sortedEntities = new ArrayList<Entity>();
	}
	
	protected void processEntity(Entity e) {
		if(positionMapper.has(e) && cardMapper.has(e)){
			Vector3State position = positionMapper.getSafe(e);
			CardTween card = cardMapper.get(e);
			//count down the delay before the card is drawn
			if(card.rotation>0){
				// rotation is a countdown: with rotation 0.5 the card stays hidden until the frame
				// deltas add up past 0.5, then it is pinned to 0 and drawn every frame after.
				card.rotation-=world.getDelta();
			}else{
				card.rotation=0;
				//clamp to the last region (index 52)
				 int selection = (card.counter<=52)? card.counter: 52;
				//get region pixel width/height
				float width = Math.abs(cardRegions[selection].getRegionWidth());
				float height = Math.abs(cardRegions[selection].getRegionHeight());
			     // The batch colour is copied and put back afterwards so the tint does not leak
			     // into later draws. scaleY sets all three colour channels and scale sets alpha,
			     // so scaleY 0.5 and scale 1 give a half-dark opaque card.
			     Color col = batch.getColor().cpy();
			     //tint and alpha taken from the card
				 batch.setColor(card.scaleY,card.scaleY,card.scaleY,card.scale);
		         batch.draw(cardRegions[selection], position.x, position.y, width/2, height/2, width, height, card.scaleX, card.scaleX, 0);
		         //draws stroke over a marked card
		         if(card.highlight==CardHighlight.MARK){
		        	 // The stroke uses the card region's size and scale 1, whatever the card's
		        	 // scaleX.
		        	 batch.draw(strokeRegion, position.x, position.y, width/2, height/2, width, height, 1, 1, 0);
		         }
		         batch.setColor(col);
			}
		}
	}

	@Override
    protected void onAdded(Entity entity) {
		 CardTween card = cardMapper.get(entity);
        Offset offset = entity.getComponent(Offset.class);
        int selection = (card.counter<=52)? card.counter: 52;
        // A negative counter skips both the offset and the tracking, so that entity is never
        // drawn. The entity must carry an Offset, as every CardFactory builder adds.
        if(selection>=0){
        	offset.offsetX = Math.abs(cardRegions[selection].getRegionWidth());
        	offset.offsetY = Math.abs(cardRegions[selection].getRegionHeight());
        	// track card for depth-sorted drawing
        	sortedEntities.add(entity);
        }
	}

    @Override
    protected void onRemoved(Entity entity) {
    	sortedEntities.remove(entity);
    }
}
