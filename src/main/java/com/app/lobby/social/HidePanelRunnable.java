/*
 * Runs once DismissDialogListener's fade completes and hides the message panel, reached through
 * that listener's screen.
 */
package com.app.lobby.social;

class HidePanelRunnable implements Runnable {
   final DismissDialogListener parent;

   HidePanelRunnable(DismissDialogListener dismissDialogListener) {
      this.parent = dismissDialogListener;
   }

   @Override
   public void run() {
      this.parent.screen.messagePanel.setVisible(false);
   }
}
