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
}
