package com.dalrenex.games.poker.animation.util;

import com.app.screen.GameBase;

public class LayoutConstants {

	/**
	 * Both values are computed once, when this class is initialised, so later changes to
	 * screenWidth or screenHeight are not picked up.
	 */
	public static final float startX= GameBase.screenWidth/2-30;
    public static final float startY = GameBase.screenHeight/2-30;
}
