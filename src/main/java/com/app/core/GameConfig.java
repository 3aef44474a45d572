package com.app.core;

/** Server and shop settings; the defaults stand until the server config is loaded. */
public class GameConfig {
	/** Unit shown after a money amount. */
	public static String timeUnit = "";
}
