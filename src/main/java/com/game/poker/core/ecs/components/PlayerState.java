/*
 * States of a PlayerComponent; createUsersEntity maps state codes 1 and 2 to PLAYING and VIEW.
 */
package com.game.poker.core.ecs.components;

public enum PlayerState {
	DEFAULT,
	VIEW,
	PLAYING
}
