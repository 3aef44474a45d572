/*
 * Each frame sorts the tracked DealTween cards by z and draws those whose countdown has finished,
 * tinted and scaled from their DealTween. begin builds the mappers, the 53-slot region array and
 * the tracking list, so loadRegions and onAdded depend on it having run first.
 * SimpleCardDepthComparator reaches positionMapper through its back-reference.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.lantafen.animation.DealTween;
import com.lantafen.animation.Offset;
import com.lantafen.animation.Vector3State;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws entities that have Vector3State and DealTween in z order, without the marked-card stroke.
 * Only entities tracked by onAdded are drawn.
 */
public class SimpleCardRenderSystem extends EntitySystem {
	
	
	ComponentMapper<Vector3State> positionMapper;
	ComponentMapper<DealTween> cardMapper;
	private AtlasRegion[] cardRegions;
	private SpriteBatch batch;
	
	//ordering
	Comparator<Entity> depthComparator;
	private List<Entity> sortedEntities;
	
	public SimpleCardRenderSystem() {
		super(Aspect.all(Vector3State.class, DealTween.class));
		depthComparator = new SimpleCardDepthComparator(this);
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
	    		 // findRegion returns the same region object each time, so this guard stops a
	    		 // repeat load, or CardRenderSystem loading the same atlas, from undoing the flip.
	    		 cardRegions[i].flip(false, true);
	    	 }
	     }
		
	}
	
	/**
	 * Sorting is stable and runs each frame, so equal-z cards keep their add order and the later
	 * ones draw over the earlier.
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
		cardMapper = world.getMapper(DealTween.class);
		cardRegions = new AtlasRegion[53];
		sortedEntities = new ArrayList<Entity>();
	}
	
	protected void processEntity(Entity e) {
		if(positionMapper.has(e) && cardMapper.has(e)){
			Vector3State position = positionMapper.getSafe(e);
			DealTween card = cardMapper.get(e);
			//count down the delay before the card is drawn
			if(card.rotation>0){
				// The card stays hidden while rotation is positive; once the deltas use it up it
				// is set to 0 and drawn on every later frame.
				card.rotation-=world.getDelta();
			}else{
				card.rotation=0;
				//clamp to the last region (index 52)
				 int selection = (card.counter<=52)? card.counter: 52;
				//get region pixel width/height
				float width = Math.abs(cardRegions[selection].getRegionWidth());
				float height = Math.abs(cardRegions[selection].getRegionHeight());
			     // The colour is saved so the tint affects only this card: scaleY drives red,
			     // green and blue alike and scale drives alpha. The card is drawn about its centre
			     // with scaleX on both axes.
			     Color col = batch.getColor().cpy();
			     //tint and alpha taken from the card
				 batch.setColor(card.scaleY,card.scaleY,card.scaleY,card.scale);
		         batch.draw(cardRegions[selection], position.x, position.y, width/2, height/2, width, height, card.scaleX, card.scaleX, 0);
		         batch.setColor(col);
			}
		}
	}

	@Override
    protected void onAdded(Entity entity) {
		 DealTween card = cardMapper.get(entity);
        Offset offset = entity.getComponent(Offset.class);
        int selection = (card.counter<=52)? card.counter: 52;
        // A counter above 52 is sized and drawn as region 52. A negative one is neither sized nor
        // tracked, so it never appears; an Offset must already be attached.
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
