/*
 * Last step of the secondary dialog's close sequence: once the 0.6 s shrink and fade end, it marks
 * the secondary dialog invisible.
 */
package com.app.lobby.social;

class HideSecondaryDialogRunnable implements Runnable
{

	final CloseSecondaryDialogListener parent;

	HideSecondaryDialogRunnable(CloseSecondaryDialogListener closeSecondaryDialogListener)
	{
		super();
		parent = closeSecondaryDialogListener;
	}

	@Override
	public void run()
	{
		parent.screen.secondaryDialog.setVisible(false);
	}

}
