/*
 * Runnable queued at the end of FriendPanelListener's fade; it makes deleteDialog invisible once
 * its alpha has reached zero.
 */
package com.app.lobby.social;

class HidePanelRunnable2 implements Runnable {
	final FriendPanelListener owner;
	
	HidePanelRunnable2(FriendPanelListener which) {
		owner = which;
		
	}
	
	@Override
	public void run() {
		owner.owner.deleteDialog.setVisible(false);
	}
}
