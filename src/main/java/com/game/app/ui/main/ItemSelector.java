/*
 * Declares the purchase hook that AppConfig.tagListener holds.
 */
package com.game.app.ui.main;

/** The in-app purchase of the product with this title. */
public interface ItemSelector {
	void select(String title);
}
