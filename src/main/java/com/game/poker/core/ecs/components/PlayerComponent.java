/*
 * Holds a player's id, avatar, chips, bet, seat, chip position, time bank, state and poker action.
 * createUsersEntity sets the id, avatar, chips, bet, active flag and state. Reset returns every
 * field to an empty string, zero, false or DEFAULT.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * PlayerComponent for ECS Player component
 */
public class PlayerComponent implements Resettable {
	public String playerName = "";
	public String playerAvatar = "";
	public String playerId = "";
	public float chipsX, chipsY, timeBank = 0;
	public long chips;
	public int betAmount;
	public int seatIndex;

	public boolean isActive = false;
	public PlayerState playerState = PlayerState.DEFAULT;
	public PokerAction pokerAction = PokerAction.DEFAULT;
	@Override
	public void reset() {
		playerState = PlayerState.DEFAULT;
		pokerAction = PokerAction.DEFAULT;
		playerName = "";
		playerAvatar = "";
		playerId = "";
		chipsX = 0f;
		timeBank = 0f;
		chipsY = 0f;
		seatIndex = 0;
		chips = 0;
		betAmount = 0;
		isActive = false;
	}
}
