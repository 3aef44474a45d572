/*
 * Looks up a game's rules text in UserSession.rules by game id.
 */
package com.app.core.client.data;

import com.app.core.UserSession;

/** Texts of the card games by game id (UserSession.gameType's ids). */
public class CardNames {
	/** The rules of the game, as the rules load at login filled them; null before it. */
	public static String getRules(int gameId) {
		// Only a null array gives null; a gameId outside the array throws
		// ArrayIndexOutOfBoundsException.
		return UserSession.rules == null ? null : UserSession.rules[gameId];
	}
}
