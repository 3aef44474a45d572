package com.raltaria.systems;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.app.core.util.Easing;
import com.lantafen.animation.CardTween;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Keyframes;

/**
 * Advances slot 2 of Keyframes each frame and writes the eased value into CardTween.scaleX. Slots
 * 0 and 1 are not read here.
 */
public class TweenSystem extends IteratingSystem{

	ComponentMapper<CardTween> cardMapper;
	ComponentMapper<Keyframes> tweenMapper;
	
	public TweenSystem() {
		super(Aspect.all(CardTween.class, Keyframes.class));
	}

	/**
	 * Easing types without a case return 0. A null easeType throws NullPointerException at the
	 * switch.
	 */
	private float applyEasing(EasingType easeType,float t, float start,
			float change, float duration) {
		
        float value=0;
        switch(easeType){
        case EaseInQuad:
        	value= Easing.quadIn(t, start, change, duration);
        	break;
        case EaseOutQuad:
        	value=Easing.quadOut(t, start, change, duration);
        	break;
        case EaseInOutQuad:
        	value = Easing.quadInOut(t, start, change, duration);
        	break;
        case EaseInCubic:
        	value=Easing.cubicIn(t, start, change, duration);
        	break;
        case EaseOutCubic:
        	value=Easing.cubicOut(t, start, change, duration);
        	break;
        case EaseInOutCubic:
        	value=Easing.cubicInOut(t, start, change, duration);
        	break;
        case EaseInQuart:
        	value=Easing.quartIn(t, start, change, duration);
        	break;
        case EaseOutQuart:
        	value=Easing.quartOut(t, start, change, duration);
        	break;
        case EaseInOutQuart:
        	value=Easing.quartInOut(t, start, change, duration);
        	break;
        case EaseOutBack:
        	value=Easing.backOut(t, start, change, duration);
        	break;
        case EaseInElastic:
        	value=Easing.elasticIn(t, start, change, duration);
        	break;
        case EaseOutElastic:
        	value=Easing.elasticOut(t, start, change, duration);
        	break;
        case EaseInOutElastic:
        	value=Easing.elasticInOut(t, start, change, duration);
        	break;
        case Linear:
        	value=Easing.linear(t, start, change, duration);
        	break;
        
        }
        return value;
    }
	
	@Override
	public void begin() {
		cardMapper = world.getMapper(CardTween.class);
		tweenMapper = world.getMapper(Keyframes.class);
	}
	
	@Override
	protected void processEntity(Entity e) {
		if(tweenMapper.has(e) && cardMapper.has(e)){
			CardTween card = cardMapper.get(e);
			Keyframes tween = tweenMapper.get(e);
			//tween props are attached to card animations, the render system just looks at card props
			//slot 2 holds the single tween
			 //increase progress
			 //only run this if the tween is in use
			if(tween.velocities[2]!=0){
				 // positions[2] counts elapsed time including the delay times[2]. The easing time
				 // is positions minus times, running from 0 to offsets[2]; with times 0.5, offsets
				 // 1 and positions 0.9, t is 0.4.
				 tween.positions[2]+=world.getDelta();
				 //if did not reach delay , keep this tween as is
				 if(tween.positions[2]<tween.times[2]){
					//nothing
				 }
				 else{
					 //clamp progress to the end of the tween
					 if(tween.positions[2]>tween.offsets[2]+tween.times[2]){
						 // Clamping makes the last frame evaluate the easing at exactly its full
						 // length.
						 tween.positions[2]=tween.offsets[2]+tween.times[2]; 
					 }
					 //use easing functions to modulate position
					 card.scaleX = applyEasing(tween.keyframes[2],
								tween.positions[2]-tween.times[2],
								tween.values[2],
								tween.velocities[2],
								tween.offsets[2]);
					//tween finished
					 if(tween.positions[2]>=tween.offsets[2]+tween.times[2]){
						 //reset the slot so it is no longer in use
						 tween.times[2]=0;
						 // Zeroing velocities[2] stops further updates, while scaleX keeps its
						 // final eased value.
						 tween.positions[2]=0;
						 tween.values[2]=0;
						 tween.velocities[2]=0;
						 tween.offsets[2]=0;
					 }
				}
			 }
		}
	}
}
