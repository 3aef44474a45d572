/*
 * Base for the application: a default screen size, plus abstract accessors for assets, bounds,
 * camera, batches, input handler and image loader.
 */
package com.app.screen;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public abstract class GameBase implements ApplicationListener {
	public static int screenWidth=800;
	public static int screenHeight=480;
	/**
	 * Computed once when the class loads (800/480 ≈ 1.667); later changes to screenWidth or
	 * screenHeight do not update it.
	 */
	public static float aspectRatio=(float)screenWidth/(float)screenHeight;
	
	public GameBase() {
	}
	
	public abstract AssetManager getAssets();
	public abstract Rectangle getBounds();
	public abstract Camera getCamera();
	public abstract SpriteBatch getOverlayBatch();
	public abstract SpriteBatch getSpriteBatch();
	public abstract ShapeRenderer getShapeRenderer();
	public abstract com.app.core.input.handler.InputHandler getInputHandler();
	public abstract boolean isAssetLoaded(String assetName);
	public abstract ImageSource getImageLoader();
	
}
