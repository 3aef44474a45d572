/*
 * Static, mutable fields for the logged-in player and the current navigation state, with no
 * synchronization. Every field holds null, zero or false until some screen sets it, except
 * lobbyRoomName and friendIds, which start with values.
 */
package com.app.core;

import java.util.ArrayList;
import java.util.Collection;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/** The logged-in player's data, shared by every screen. */
public class UserSession {
	public static String displayName;
	public static String avatar;
	public static String userId;
	public static boolean displayNameUpdated;
	public static boolean autoLogin;
	public static int loginType;
	/** Game rules and the regulation text, loaded at start. */
	public static String[] rules;
	public static String regulation;
	/** The current game: 0 Ta La, 1 TLMB, 2 TLDL, 3 Ba Cay, 4 Poker, 5 Xi To, 6 Lieng, 7 Sam, 8 Mau Binh, 10 TLMN, 11 slot, 12 Xeng. */
	public static int gameType;
	/** The room (table) the table list staged and joined; public chat goes there. */
	public static String chatChannel;
	/** The room staged before chatChannel, put back when a join is cancelled. */
	public static String previousRoomName;
	/** The staged table's id, stake and password flag. */
	public static int selectedId;
	/**
	 * The stake is kept as text, not as a number.
	 */
	public static String selectedBet;
	public static boolean selectedFlag;
	public static String roomGroup;
	public static int roomType;
	/** The account's user name, as the server's user_info reply gives it. */
	public static String userName;
	/** The user name of the account a Facebook login is linked to. */
	public static String linkedUserName;
	/** The room the lobby joins after login. */
	public static String lobbyRoomName = "The Lobby";
	public static String currentTitle;
	public static String supportLink;
	/** The server's reply to the lobby's user_info request: the table list's shop offers its top-up rows. */
	public static ISFSObject userInfo;
	/** Limits of a coin transfer and whether its info has arrived. */
	public static long transferMin;
	public static long transferMax;
	public static boolean transferAllowed;
	public static String facebookId;
	/**
	 * Starts as an empty list rather than null, so it can be iterated before any friends are
	 * loaded.
	 */
	public static Collection<String> friendIds = new ArrayList<String>();
}
