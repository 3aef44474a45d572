/*
 * Runnable run after the delete dialog's fade-out; it hides the dialog through the listener's
 * screen.
 */
package com.app.lobby.social;

class HideDeleteDialogTask implements Runnable {

	final DeleteFriendListener3 listener;
	
	HideDeleteDialogTask(DeleteFriendListener3 listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.screen.deleteDialog.setVisible(false);
	}

}
