/*
 * Names the host platform; the desktop launcher sets AppConfig.platform to Desktop.
 */
package com.game.app.ui.main;

public enum PlatformType {
	Android,
	iOS,
	Desktop
}
