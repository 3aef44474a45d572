/*
 * Sets the screen's dialog invisible, reaching the screen through the ShowThenCloseListener it
 * holds.
 */
package com.app.lobby.social;

class HideDialogRunnable implements Runnable
{

	final ShowThenCloseListener holder;

	HideDialogRunnable(ShowThenCloseListener showThenCloseListener)
	{
		super();
		holder = showThenCloseListener;
	}

	@Override
	public void run()
	{
		holder.screen.dialog.setVisible(false);
	}

}
