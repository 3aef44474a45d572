package com.app.core;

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
	/** The game the lobby chose (0 Ta La, 1 TLMB, 2 TLDL, 3 Ba Cay, 4 Poker, 5 Xi To, 6 Lieng, 7 Sam, 8 Mau Binh, 10 TLMN). */
	public static int gameType;
	/** The room (table) the table list staged and joined; public chat goes there. */
	public static String chatChannel;
	/** The room staged before chatChannel, put back when a join is cancelled. */
	public static String previousRoomName;
	/** The staged table's id, stake and password flag. */
	public static int selectedId;
	public static String selectedBet;
	public static boolean selectedFlag;
	public static String roomGroup;
	public static int roomType;
	/** The player's user name. */
	public static String userName;
}
