/*
 * Assigns each card entity an ordering value in its TintData.tintBlue field, grouped in bands by
 * CardData.cardMode. On every pass, processEntities scans the entity list that onAdded and
 * onRemoved keep and collects the cards whose tween is active. While motion lasts, those cards get
 * 500 and up, sorted by position. When all motion stops, or an entity joins or leaves, the dirty
 * flag triggers a full regroup: DEFAULT and unlisted modes get 0 and up, BAI_DANH 100, BAI_PHOM
 * 200, BAI_AN 300 and BAI_TREN_TAY 400, each band counting up by y then x.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.badlogic.gdx.utils.Array;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TweenData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardOrderSystem extends EntitySystem {

	/**
	 * PositionComparator reads this mapper directly, so it must stay package-visible.
	 */
	ComponentMapper<TintData> positionMapper;

	List<Entity> entities, defaultGroup, discardGroup, meldGroup, takenGroup, handGroup, playerCardGroup;
	Comparator<Entity> comparator;
	ComponentMapper<CardData> itemMapper;
	/**
	 * moving is true while any tween reports motion; dirty asks for the full regroup on the next
	 * pass and is set by entity changes and by the end of motion.
	 */
	boolean moving = false, dirty = false;
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CardOrderSystem() {
		super(Aspect.all(CardData.class, TintData.class));
		comparator = new PositionComparator(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void processEntities(Array<Entity> entities) {
		// Works on the list kept by onAdded and onRemoved, not on the passed array.
		int z = 500;
		// defaultGroup is reused: in this first step it collects the moving cards, and the regroup
		// below clears it and refills it with DEFAULT cards.
		if (defaultGroup.size() > 0) 
			defaultGroup.clear();
		float v = 0;
		for (int x = 0; x < this.entities.size(); x++) {
			TweenData move =  this.entities.get(x).getComponent(TweenData.class);
			CardData item = this.itemMapper.get(this.entities.get(x));  
			if (move != null && item != null) {
				// A card counts as moving when, at index 0 or 1, scaleKeys is nonzero and timeKeys
				// is at or past xKeys; BAI_NGUOI_CHOI cards are never lifted into the 500 band.
				if (item.cardMode != CardMode.BAI_NGUOI_CHOI && 
						((move.scaleKeys[0] != 0f && move.timeKeys[0] >= move.xKeys[0])
						|| (move.scaleKeys[1] != 0f && move.timeKeys[1] >= move.xKeys[1])))
					defaultGroup.add(this.entities.get(x));
				
				// v sums the absolute scaleKeys of every index that has reached xKeys, whatever
				// the card mode, so any such card keeps moving true.
				if (move.timeKeys[0] >= move.xKeys[0])
					v += Math.abs(move.scaleKeys[0]);
				if (move.timeKeys[1] >= move.xKeys[1])
					v += Math.abs(move.scaleKeys[1]);
			}
		}
		
		if (v != 0f) {
			moving = true;
		}
		
		// Motion ends on the first pass with v at zero after a moving pass; only that falling edge
		// sets dirty, not every idle pass.
		if (moving && v == 0f) {
			moving = false;
			dirty = true;
		}
		if (moving) {
			// Moving cards are drawn above every resting group.
			Collections.sort(defaultGroup, comparator);
			for (int x = 0, n = defaultGroup.size(); x < n; x++) {
				TintData position = positionMapper.get(defaultGroup.get(x));
				position.tintBlue = z;
				z++;
			}
		}
		
		
		// Example: three discard cards at (x 5, y 10), (x 1, y 10) and (x 0, y 20) sort to x 1, x
		// 5, then y 20 and get 100, 101 and 102. A band with more than 100 cards runs into the
		// next band's values.
		if (dirty) {
			dirty = false;
			defaultGroup.clear();
			discardGroup.clear();
			meldGroup.clear();
			takenGroup.clear();
			handGroup.clear();
			playerCardGroup.clear();
			for (int x = 0; x < this.entities.size(); x++) {
				Entity entity = this.entities.get(x);
				CardData item = this.itemMapper.get(entity);
				if (item != null)
					if (item.cardMode == CardMode.DEFAULT) {
						defaultGroup.add(entity);
					} else if (item.cardMode == CardMode.BAI_DANH) {
						discardGroup.add(entity);
					} else if (item.cardMode == CardMode.BAI_PHOM) {
						meldGroup.add(entity);
					} else if (item.cardMode == CardMode.BAI_AN) {
						takenGroup.add(entity);
					} else if (item.cardMode == CardMode.BAI_TREN_TAY) {
						handGroup.add(entity);
					} else if (item.cardMode == CardMode.BAI_NGUOI_CHOI) {
						playerCardGroup.add(entity);
					} else  {
						defaultGroup.add(entity);
					}
			}
			
			Collections.sort(defaultGroup, comparator);
			Collections.sort(discardGroup, comparator);
			Collections.sort(meldGroup, comparator);
			Collections.sort(takenGroup, comparator);
			Collections.sort(handGroup, comparator);
			z = 0;
			for (int x = 0, n = defaultGroup.size(); x < n; x++) {
				TintData position = positionMapper.getSafe(defaultGroup.get(x));
				position.tintBlue = z;
				z++;
			}
			
			z = 100;
			
			for (int x = 0, n = discardGroup.size(); x < n; x++) {
				TintData position = positionMapper.getSafe(discardGroup.get(x));
				position.tintBlue = z;
				z++;
			}
			
			z = 200;
			
			for (int x = 0, n = meldGroup.size(); x < n; x++) {
				TintData position = positionMapper.getSafe(meldGroup.get(x));
				position.tintBlue = z;
				z++;
			}
			
			z = 300;
			for (int x = 0, n = takenGroup.size(); x < n; x++) {
				TintData position = positionMapper.getSafe(takenGroup.get(x));
				position.tintBlue = z;
				z++;
			}
			z = 400;
			for (int x = 0, n = handGroup.size(); x < n; x++) {
				TintData position = positionMapper.getSafe(handGroup.get(x));
				position.tintBlue = z;
				z++;
			}
		}
	}
	
	/**
	 * Returning true runs processEntities on every pass even when no entity changed.
	 */
	@Override
	protected boolean checkProcessing() {
		return true;
	}
	
	/**
	 * The lists are created here and must exist before onAdded, onRemoved or processEntities run.
	 */
	@Override
	public void begin() {
		positionMapper = world.getMapper(TintData.class);
		itemMapper = this.world.getMapper(CardData.class);
		entities = new ArrayList<Entity>();
		defaultGroup = new ArrayList<Entity>();
		discardGroup = new ArrayList<Entity>();
		meldGroup = new ArrayList<Entity>();
		takenGroup = new ArrayList<Entity>();
		handGroup = new ArrayList<Entity>();
		playerCardGroup =  new ArrayList<Entity>();
	}
	
	@Override
	protected void onAdded(Entity entity) {
		// Setting dirty makes the next pass rebuild all bands with the new card included.
		this.entities.add(entity);
		this.dirty = true;
	}
	@Override
	protected void onRemoved(Entity entity) {
		// List.remove drops the first equal element; dirty forces the remaining cards to be
		// renumbered.
		this.entities.remove(entity);
		this.dirty = true;
	}
}
