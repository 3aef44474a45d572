/*
 * Static, mutable settings read across the client. The server location comes from system
 * properties when the class loads; the other settings keep their defaults until something
 * overwrites them.
 */
package com.app.core;

/** Server and shop settings; the defaults stand until the server config is loaded. */
public class GameConfig {
	/**
	 * Every host the code names is reached on this machine instead, where the stand-in server runs:
	 * -Dserver.host, -Dserver.port (game server) and -Dserver.httpPort (config and rules).
	 */
	public static String localHost = System.getProperty("server.host", "127.0.0.1");
	/**
	 * Integer.getInteger falls back to the default when the property is missing or not a number,
	 * so running without -Dserver.httpPort gives 8080.
	 */
	public static int localHttpPort = Integer.getInteger("server.httpPort", 8080);

	/**
	 * Copied from localHost once, when the class loads; changing localHost later does not move
	 * serverHost.
	 */
	public static String serverHost = localHost;
	public static int serverPort = Integer.getInteger("server.port", 9933);
	public static String zone = "CardGame";
	public static int partnerId = 1;
	public static String refCode = "";
	public static String avatarUploadUrl = "";
	public static boolean paymentPermission;
	public static boolean cardPayment;
	public static boolean smsPayment;
	public static boolean iapPayment;
	/** Whether coin transfers are offered (the transfer info reply says). */
	public static boolean transferEnabled;
	public static String packageName = "com.game.card";
	/** The lobby's three settings checkboxes; the first is the sound (the table countdown's tick). */
	public static boolean soundEnabled = true;
	public static boolean secondOption;
	public static boolean thirdOption;
	/** Unit shown after a money amount. */
	public static String timeUnit = "";
}
