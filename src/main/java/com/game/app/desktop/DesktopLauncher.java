/*
 * Launches the game on desktop. It sets the static platform and purchase hooks on AppConfig, sizes
 * the window from GameBase's screen size, and hands AppConfig the desktop implementation of each
 * host service. The Lwjgl3Application it builds is an anonymous subclass that supplies its own
 * input, which changes only the key mapping. The statics are set before the application is built,
 * so they are already in place when create runs.
 */
package com.game.app.desktop;

import com.app.screen.GameBase;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.game.app.ui.main.AppConfig;
import com.game.app.ui.main.PlatformType;
import com.standin.AvatarPicker;
import com.standin.Billing;
import com.standin.DesktopDevice;
import com.standin.DesktopImageSource;
import com.standin.HostDialogs;
import com.standin.HostSettings;
import com.standin.MessageSender;
import com.standin.SocialService;

/**
 * Starts the game in an 800x480 window, with the desktop's stand-ins for the phone's services; Escape
 * is the phone's BACK key.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		AppConfig.platform = PlatformType.Desktop;
		AppConfig.tagListener = new Billing();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Card game");
		config.setWindowedMode(GameBase.screenWidth, GameBase.screenHeight);
		// The Lwjgl3Application constructor runs the application loop, so main stays here until
		// the window closes.
		new Lwjgl3Application(new AppConfig(new DesktopImageSource(), new DesktopDevice(), new SocialService(),
				new HostSettings(), new AvatarPicker(), new MessageSender(), new HostDialogs()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						int key = super.getGdxKeyCode(lwjglKeyCode);
						// Only Escape is remapped; every other key code passes through unchanged.
						return key == Input.Keys.ESCAPE ? Input.Keys.BACK : key;
					}
				};
			}
		};
	}
}
