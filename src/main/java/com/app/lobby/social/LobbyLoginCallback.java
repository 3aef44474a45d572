/*
 * Reacts to the outcome of the lobby connection step. onSuccess sets the session title and sends
 * the user's profile and client details to the server as lobby.user_info. onFinish shows an error
 * message and quits the app three seconds later through ExitAppTask.
 */
package com.app.lobby.social;

import com.badlogic.gdx.utils.Timer;
import com.app.core.net.Listener;
import com.game.app.ui.main.AppConfig;
import com.app.core.GameConfig;
import com.game.app.ui.main.PlatformType;
import com.app.core.UserSession;
import com.smartfoxserver.v2.entities.data.SFSObject;

class LobbyLoginCallback implements Listener
{

	final LobbyScreen2 screen;

	LobbyLoginCallback(LobbyScreen2 bonusScreen)
	{
		super();
		screen = bonusScreen;
	}

	@Override
	public void onSuccess()
	{
		UserSession.currentTitle = "The Lobby";
		SFSObject object = new SFSObject();
		object.putUtfString("nick_name", UserSession.displayName);
		object.putUtfString("avatar", UserSession.avatar);
		// Protocol code 0 is sent as "tcp"; any other value is sent as "udp".
		object.putUtfString("protocol", screen.connection.getProtocol() != 0 ? "udp" : "tcp");
		// The platform name and the device model are joined with " - ", for example Android
		// followed by the phone's model.
		object.putUtfString("platform", (new StringBuilder(String.valueOf(AppConfig.platform))).append(" - ").append(((AppConfig)screen.app).getDevice().getModel()).toString());
		object.putUtfString("version", "15/5/2015");
		object.putInt("partner_id", GameConfig.partnerId);
		// The nested ternary gives 2 for Android, 3 for iOS and 2 for any other platform.
		object.putInt("type", AppConfig.platform != PlatformType.Android ? AppConfig.platform != PlatformType.iOS ? 2 : 3 : 2);
		object.putUtfString("package_game", GameConfig.packageName);
		screen.connection.send("lobby.user_info", object, true);
	}

	@Override
	public void onFinish()
	{
		LobbyScreen2.showMessage(screen, "Đã có lỗi xảy ra, vui lòng thử lại!");
		// The error message stays on screen for 3 s before the app exits.
		Timer.schedule(new ExitAppTask(this), 3F);
	}

}
