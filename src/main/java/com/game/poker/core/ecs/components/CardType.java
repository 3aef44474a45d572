/*
 * Kinds a card entity can have; CardComponent starts at DEFAULT.
 */
package com.game.poker.core.ecs.components;

/**
 * Cards types
 */
public enum CardType {
	DEFAULT,
	CARD_1,
	CARD_2,
	CARD_3,
	CARD_4,
	CARD_5,
	FLY,
	CARD_CHOOSE
}
