/*
 * Runs at the end of DeleteMessageListener's fade and hides the message panel, reaching the screen
 * through the listener that created it.
 */
package com.app.lobby.social;

class HideMessagePanelRunnable implements Runnable {
   final DeleteMessageListener parent;

   HideMessagePanelRunnable(DeleteMessageListener deleteMessageListener) {
      this.parent = deleteMessageListener;
   }

   @Override
   public void run() {
      this.parent.screen.messagePanel.setVisible(false);
   }
}
