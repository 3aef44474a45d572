// Stand-in for the app store's in-app purchase, a billing service that is not rebuilt: every
// purchase stays unpaid; each request is printed.
package com.standin;

import com.game.app.ui.main.ItemSelector;

public class Billing implements ItemSelector {
	public void select(String title) {
		System.out.println("purchase " + title + ": unpaid");
	}
}
