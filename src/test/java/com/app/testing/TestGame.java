package com.app.testing;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import com.app.core.GameConfig;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.game.app.ui.main.AppConfig;
import com.game.app.ui.main.PlatformType;
import com.standin.AvatarPicker;
import com.standin.Billing;
import com.standin.DesktopDevice;
import com.standin.DesktopImageSource;
import com.standin.GameServer;
import com.standin.HostDialogs;
import com.standin.HostSettings;
import com.standin.MessageSender;
import com.standin.SocialService;

/** The game as the desktop launcher makes it, against a stand-in server on free loopback ports; frames run on the test thread. */
public class TestGame {
	public final GameServer server = new GameServer(0, 0);
	public final AppConfig app;

	public TestGame() throws IOException {
		Headless.start();
		server.start();
		AppConfig.platform = PlatformType.Desktop;
		AppConfig.tagListener = new Billing();
		GameConfig.serverHost = GameConfig.localHost;
		GameConfig.serverPort = server.getTcpPort();
		GameConfig.localHttpPort = server.getHttpPort();
		app = new AppConfig(new DesktopImageSource(), new DesktopDevice(), new SocialService(), new HostSettings(),
				new AvatarPicker(), new MessageSender(), new HostDialogs());
		app.create();
	}

	public void frame() {
		((HeadlessApplication) Gdx.app).executeRunnables();
		((MockGraphics) Gdx.graphics).updateTime();
		app.render();
	}

	/** Runs frames until done holds; fails after ten seconds. */
	public void until(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			frame();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A left-button tap on the actor, a point inside it: touch down, then up. */
	public static void tap(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(1, 1));
		for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(actor.getStage());
			event.setStageX(at.x);
			event.setStageY(at.y);
			event.setButton(0);
			actor.fire(event);
		}
	}

	public void stop() {
		server.stop();
		app.dispose();
	}
}
