/*
 * Last step of CloseDialogListener3's close animation: once the shrink and fade are done, it makes
 * the screen's dialog invisible.
 */
package com.app.lobby.social;

class HideDialogAfterCloseRunnable implements Runnable
{

	final CloseDialogListener3 parent;

	HideDialogAfterCloseRunnable(CloseDialogListener3 closeDialogListener3)
	{
		super();
		parent = closeDialogListener3;
	}

	@Override
	public void run()
	{
		parent.screen.dialog.setVisible(false);
	}

}
