/*
 * Abstract screen lifecycle and display hooks, with the owning GameBase held in a public field.
 */
package com.app.screen;

public abstract class ScreenBase {
	public GameBase app=null;
	
	public ScreenBase(GameBase app) {
		this.app=app;
	}
	
	public abstract void render();
	public abstract void update2(float delta);
	public abstract void dispose();
	public abstract void create();
	public abstract void resume();
	public abstract void pause();
	public abstract void setViewport(float width, float height, float cameraWidth, float cameraHeight);
	public abstract void showMessage(String text);
}
