/*
 * Holds a card's id, type, texture key, rotation, scale, angle range and display mode. Reset puts
 * every field back to the value its initializer gives. EntityFactory.createCardsEntity fills most
 * of these fields from its arguments.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * CardComponent for ECS cards component
 */
public class CardComponent implements Resettable {
	public int cardId = 0;
	public CardType cardType = CardType.DEFAULT;
	public float minAngle = -0.6f;
	public float maxAngle = 0.6f;
	public String cardTexture = "card";
	public float rotation = 0;
	public float scaleX = 1f;
	public float scaleY = 1f;
	public DisplayMode displayMode = DisplayMode.NORMAL;

	@Override
	public void reset() {
		cardId = 0;
		cardType = CardType.DEFAULT;
		cardTexture = "card";
		minAngle = -0.6f;
		maxAngle = 0.6f;
		rotation = 0;
		scaleX = 1f;
		scaleY = 1f;
		displayMode = DisplayMode.NORMAL;
	}
}
