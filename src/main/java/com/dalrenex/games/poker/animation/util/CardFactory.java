/*
 * Builds card entities in a World and returns them ready for the render and tween systems. Each
 * builder adds a position from x and y, a tween component, an Offset and a Keyframes with three
 * empty slots. It then adds a ScalarState only when the delay is positive and files the entity
 * under a group name. CardRenderSystem draws CardTween entities and TweenSystem eases them;
 * SimpleCardRenderSystem draws DealTween ones. Both render systems fill the Offset with the card
 * region's size when the entity is added.
 */
package com.dalrenex.games.poker.animation.util;

import com.a.a.GroupManager;
import com.a.Entity;
import com.a.World;
import com.lantafen.animation.CardPlacement;
import com.lantafen.animation.CardTween;
import com.lantafen.animation.ClickState;
import com.lantafen.animation.DealPlacement;
import com.lantafen.animation.DealTween;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Keyframes;
import com.lantafen.animation.Offset;
import com.lantafen.animation.ScalarState;
import com.lantafen.animation.Vector3State;

public class CardFactory {

	
	/**
	 * Always clickable and always filed under cards_touchable, whatever its placement.
	 */
	public static Entity createTouchableCard(World world, float x, float y, int counter, float delay, float rotation, float scaleX, CardPlacement placement){
		 // Create a new entity from the world
        Entity entity = world.createEntity();

        // Our card has a position component
        Vector3State position = world.createComponent(Vector3State.class);
        position.x = x;
        position.y = y;
        entity.addComponent(position);

        CardTween tween = world.createComponent(CardTween.class);
        
        // counter picks the atlas region. The render systems draw values above 52 with region 52,
        // so 60 shows as 52, and they never track a negative counter, so such a card is not drawn.
        tween.counter = counter;
        tween.placement = placement;
        tween.scaleX=scaleX;
        // The render systems count rotation down by each frame's world delta and draw nothing
        // until it reaches zero, so a positive value here delays when the card first appears.
        tween.rotation=rotation;
        entity.addComponent(tween);

        // Our card as an offset component
        Offset offset = world.createComponent(Offset.class);
        entity.addComponent(offset);

        // Keyframe slots for the tweens
        Keyframes keyframes = world.createComponent(Keyframes.class);
        // Every Keyframes array needs length 3, because TweenSetter writes slots 0 and 1 for a
        // pair and slot 2 for a single tween without checking the arrays.
        keyframes.keyframes=new EasingType[3];
        keyframes.positions=new float[3];
        keyframes.values= new float[3];
        keyframes.velocities= new float[3];
        keyframes.times= new float[3]; //delay
        keyframes.offsets= new float[3];
        entity.addComponent(keyframes);
        
        ClickState clickable = world.createComponent(ClickState.class);
        entity.addComponent(clickable);
        // A delay of zero or less adds no ScalarState at all, so code that looks for that
        // component must allow it to be absent.
        if(delay>0){
        	ScalarState delayComp = world.createComponent(ScalarState.class);
        	delayComp.value=delay;
        	entity.addComponent(delayComp);
        }

        // Add this entity to a tag
        world.getManager(GroupManager.class).add(entity, "cards_touchable");
        
        return entity;
	}
	
	/**
	 * Uses DealTween and a DealPlacement, so only SimpleCardRenderSystem draws it and TweenSystem
	 * does not animate it; it gets no ClickState.
	 */
	public static Entity createHourCard(World world, float x, float y, int counter, float delay, float rotation, float scaleX, DealPlacement placement, int hour){
		 // Create a new entity from the world
       Entity entity = world.createEntity();

       // Our card has a position component
       Vector3State position = world.createComponent(Vector3State.class);
       position.x = x;
       position.y = y;
       entity.addComponent(position);

       DealTween tween = world.createComponent(DealTween.class);
       
       tween.counter = counter;
       tween.placement = placement;
       tween.scaleX=scaleX;
       tween.rotation=rotation;
       entity.addComponent(tween);

       // Our card as an offset component
       Offset offset = world.createComponent(Offset.class);
       entity.addComponent(offset);

       // Keyframe slots for the tweens
       Keyframes keyframes = world.createComponent(Keyframes.class);
       keyframes.keyframes=new EasingType[3];
       keyframes.positions=new float[3];
       keyframes.values= new float[3];
       keyframes.velocities= new float[3];
       keyframes.times= new float[3]; //delay
       keyframes.offsets= new float[3];
       entity.addComponent(keyframes);
       
       if(delay>0){
       	ScalarState delayComp = world.createComponent(ScalarState.class);
       	delayComp.value=delay;
       	entity.addComponent(delayComp);
       }

       // Add this entity to a tag
       if(hour==0){
    	   // Hour codes map 0 to cards_6h, 1 to cards_3h, 2 to cards_12h and 3 to cards_9h; any
    	   // other value leaves the entity in no group.
    	   world.getManager(GroupManager.class).add(entity, "cards_6h");
       }else if(hour==1){
    	   world.getManager(GroupManager.class).add(entity, "cards_3h");
       }else if(hour==2){
    	   world.getManager(GroupManager.class).add(entity, "cards_12h");
       }else if(hour==3){
    	   world.getManager(GroupManager.class).add(entity, "cards_9h");
       }
       
       return entity;
	}
	
	/**
	 * Groups like createHourCard but uses a CardTween and CardPlacement, and is clickable only
	 * when touchable is true; it never joins cards_touchable.
	 */
	public static Entity createOptionalCard(World world, float x, float y, int counter, boolean touchable, float delay, float rotation, float scaleX, CardPlacement placement, int hour){
		 // Create a new entity from the world
       Entity entity = world.createEntity();

       // Our card has a position component
       Vector3State position = world.createComponent(Vector3State.class);
       position.x = x;
       position.y = y;
       entity.addComponent(position);

       CardTween tween = world.createComponent(CardTween.class);
       
       tween.counter = counter;
       tween.placement = placement;
       tween.scaleX=scaleX;
       tween.rotation=rotation;
       entity.addComponent(tween);

       // Our card as an offset component
       Offset offset = world.createComponent(Offset.class);
       entity.addComponent(offset);

       // Keyframe slots for the tweens
       Keyframes keyframes = world.createComponent(Keyframes.class);
       keyframes.keyframes=new EasingType[3];
       keyframes.positions=new float[3];
       keyframes.values= new float[3];
       keyframes.velocities= new float[3];
       keyframes.times= new float[3]; //delay
       keyframes.offsets= new float[3];
       entity.addComponent(keyframes);
       
       if(touchable){
    	   ClickState clickable = world.createComponent(ClickState.class);
           entity.addComponent(clickable);
       }
       if(delay>0){
       	ScalarState delayComp = world.createComponent(ScalarState.class);
       	delayComp.value=delay;
       	entity.addComponent(delayComp);
       }

       // Add this entity to a tag
       if(hour==0){
    	   world.getManager(GroupManager.class).add(entity, "cards_6h");
       }else if(hour==1){
    	   world.getManager(GroupManager.class).add(entity, "cards_3h");
       }else if(hour==2){
    	   world.getManager(GroupManager.class).add(entity, "cards_12h");
       }else if(hour==3){
    	   world.getManager(GroupManager.class).add(entity, "cards_9h");
       }
       		
       return entity;
	}
	
}
