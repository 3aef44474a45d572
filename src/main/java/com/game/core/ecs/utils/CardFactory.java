/*
 * Assembles entities from components in one fixed pattern: a TintData that holds the position, a
 * content component (CaptionData or CardData), and a TweenData whose three slots match
 * AnimationUtil's. The entities are returned unstarted, so the caller can add tweens or more
 * components before calling start. Both create methods go through tween, so every entity made here
 * has slots 0 to 2 ready.
 */
package com.game.core.ecs.utils;

import com.a.Entity;
import com.a.World;
import com.b.a.a.a.CaptionData;
import com.b.a.a.a.CardData;
import com.b.a.a.a.CardMode;
import com.b.a.a.a.DelayData;
import com.b.a.a.a.Easing;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TextAlign;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TweenData;

/**
 * Builds glyph labels for NumberLabelSystem and cards for CardRenderSystem. The caller starts the
 * entity.
 */
public class CardFactory {

	/**
	 * A label at (x, y) in the atlas font fontName, fully opaque, with three tween slots for
	 * AnimationUtil. A positive delay is its lifetime (LifetimeSystem); zero or less adds none.
	 */
	public static Entity createLabel(World world, float x, float y, float delay, String text, String fontName, TextAlign align) {
		Entity entity = world.createEntity();

		TintData position = world.createComponent(TintData.class);
		// The position lives in tintRed (x) and tintGreen (y); AnimationUtil's slots 0 and 1 move
		// these fields.
		position.tintRed = x;
		position.tintGreen = y;
		entity.addComponent(position);

		CaptionData caption = world.createComponent(CaptionData.class);
		caption.text = text;
		caption.fontName = fontName;
		caption.align = align;
		entity.addComponent(caption);

		entity.addComponent(tween(world));

		// A delay of exactly 0 adds no DelayData either, so LifetimeSystem gives the label no
		// lifetime.
		if (delay > 0) {
			DelayData lifetime = world.createComponent(DelayData.class);
			lifetime.delay = delay;
			entity.addComponent(lifetime);
		}
		return entity;
	}

	/**
	 * Card index (0..51, 52 the back) at (x, y) in the given mode, its size written by
	 * CardRenderSystem; a touchable card (TouchData) is one ChoiceController lays out and selects.
	 */
	public static Entity createCard(World world, float x, float y, int index, CardMode mode, boolean touchable) {
		Entity entity = world.createEntity();
		TintData position = world.createComponent(TintData.class);
		position.tintRed = x;
		position.tintGreen = y;
		entity.addComponent(position);
		CardData card = world.createComponent(CardData.class);
		card.index = index;
		card.cardMode = mode;
		entity.addComponent(card);
		// Every card gets an OffsetData, whether it is touchable or not.
		entity.addComponent(world.createComponent(OffsetData.class));
		if (touchable) {
			entity.addComponent(world.createComponent(TouchData.class));
		}
		entity.addComponent(tween(world));
		return entity;
	}

	/** Three idle tween slots for AnimationUtil. */
	private static TweenData tween(World world) {
		TweenData tween = world.createComponent(TweenData.class);
		// Each array has length 3, matching slots 0 to 2; the easings stay null and the keys stay
		// 0 until AnimationUtil sets them.
		tween.easings = new Easing[3];
		tween.timeKeys = new float[3];
		tween.xKeys = new float[3];
		tween.yKeys = new float[3];
		tween.scaleKeys = new float[3];
		tween.alphaKeys = new float[3];
		return tween;
	}
}
