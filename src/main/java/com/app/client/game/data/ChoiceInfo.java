/*
 * Process-wide static that holds the host's chosen name for every screen.
 */
package com.app.client.game.data;

/** The name the player chose on the host's choice dialog; empty while none is chosen. */
public class ChoiceInfo {
	public static String selectedName = "";
}
