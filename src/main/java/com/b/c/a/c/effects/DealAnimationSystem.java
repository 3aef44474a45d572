/*
 * Draws one shared "carddealing" atlas region for each entity with a Position and DealCards,
 * lowest z first. begin() creates the mappers, region map and tracked list, then loadRegion
 * registers the region and setBatch supplies the SpriteBatch. Each frame processEntities sorts the
 * list with DealDepthComparator. drawDeal then advances a countdown in DealCards that sets each
 * card's alpha, pivot and rotation.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.game.table.ui.BettingScreen;
import com.b.c.a.c.model.DealCards;
import com.b.c.a.c.model.DealOrder;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.Velocity;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DealAnimationSystem extends EntitySystem {

	Comparator<Entity> depthOrder;

	ComponentMapper<Position> positionMapper;

	ComponentMapper<DealCards> dealMapper;

	private SpriteBatch batch;

	private HashMap<String, TextureAtlas.AtlasRegion> regionsByName;

	private TextureAtlas.AtlasRegion dealRegion;

	/**
	 * Filled by onAdded and emptied by onRemoved; processEntities draws from this list, not from its argument.
	 */
	private List<Entity> entities;

	@SuppressWarnings("unchecked")
	public DealAnimationSystem() {
		super(Aspect.all(Position.class, DealCards.class));
		depthOrder = new DealDepthComparator(this);
	}

	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}

	public void loadRegion(TextureAtlas atlas) {

		// Must run after begin(), which creates regionsByName. The region is registered under its own
		// name, which onAdded looks up by soundName.
		dealRegion = atlas.findRegion("carddealing");
		dealRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		if (!dealRegion.isFlipY()) {
			dealRegion.flip(false, true);
		}

		regionsByName.put(dealRegion.name, dealRegion);
	}

	@Override
	protected void processEntities(Array<Entity> e) {

		Collections.sort(entities, depthOrder);

		for (int o = 0; entities.size() > o; o++) {
			drawDeal(entities.get(o));
		}
	}

	@Override
	protected boolean checkProcessing() {
		return true;
	}

	@Override
	public void begin() {
		positionMapper = world.getMapper(Position.class);
		dealMapper = world.getMapper(DealCards.class);

		regionsByName = new HashMap<String, TextureAtlas.AtlasRegion>();
		entities = new ArrayList<Entity>();

	}

	protected void drawDeal(Entity e) {
		if(positionMapper.has(e) && dealMapper.has(e)){
			Position position = positionMapper.getSafe(e);
			DealCards deal = dealMapper.getSafe(e);

			float width = Math.abs(dealRegion.getRegionWidth());
			float height = Math.abs(dealRegion.getRegionHeight());

			// hidden while waiting, then shaking half-visible, then resting at a tilt
			if (deal.interval >= BettingScreen.dealDelay) {
				deal.interval -= world.getDelta();
				deal.startOffset = 0.0f;
				deal.jitter = height / 2.0f;
				deal.speed = 0.0f;
			} else if (deal.interval > 0.1f) {
				deal.interval -= world.getDelta();
				deal.speed = 0.5f;
				// startOffset is passed as the rotation, so adding a random 5 to 10 degrees each
				// frame keeps the card turning through this phase.
				deal.startOffset += 5.0f * MathUtils.random(1.0f, 2.0f);
				deal.jitter = height / 2.0f;
			} else {
				deal.speed = 1.0f;
				deal.jitter = height;
				// shuffle lets the final tilt be picked once: DealOrder.ONE gives a random whole
				// number from -15 to -5, TWO from 5 to 15, THREE from 25 to 30. Any other order
				// keeps the rotation built up before.
				if(deal.shuffle){
					deal.shuffle = false;
					
					if(deal.order == DealOrder.ONE){
						deal.startOffset = MathUtils.random(-15, -5);
					}
					else if(deal.order == DealOrder.TWO){
						deal.startOffset = MathUtils.random(5, 15);
					}
					else if(deal.order == DealOrder.THREE){
						deal.startOffset = MathUtils.random(25, 30);
					}
				}
			}

			// speed is the alpha, 0 while waiting, 0.5 while turning and 1 at rest. jitter is the
			// y origin, so at rest the card pivots about its edge at y plus height. The colour is
			// reset to opaque white afterwards.
			batch.setColor(1, 1, 1, deal.speed);
			batch.draw(dealRegion, position.positionX, position.positionY, width / 2,
					deal.jitter, width, height, 1f, 1f, deal.startOffset);
			batch.setColor(1, 1, 1, 1);
		}
	}

	@Override
	protected void onAdded(Entity e) {
		if (dealMapper.has(e)) {
			DealCards deal = e.getComponent(DealCards.class);
			Velocity velocity = e.getComponent(Velocity.class);
			// Only names registered by loadRegion are found; otherwise Velocity keeps its values,
			// but the entity is still tracked and drawn.
			TextureAtlas.AtlasRegion region = regionsByName.get(deal.soundName);
			if (region != null) {
				velocity.dx = Math.abs(region.getRegionWidth());
				velocity.dy = Math.abs(region.getRegionHeight());
			}
			entities.add(e);
		}
	}

	@Override
	protected void onRemoved(Entity e) {
		entities.remove(e);
	}

}
