/*
 * Handles the sort again button on the game table with press and release feedback. On release, if
 * the button is enabled, it flags a pending re-sort and locks the arrange, swap, accept and,
 * outside mode 0, declare buttons. It also swaps the sort panel for the waiting panel and sends
 * game.sort_again with the player's seat. Finally it shows the sorting message and shuffle effect
 * and slides the info panel down.
 */
package com.game.table.ui;

import com.app.screen.GameBase;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

/*
 *   Listener for the Sort Again button
 */

class SortAgainListener extends ClickListener {

	final GameTableScreen table;
	
	SortAgainListener(GameTableScreen table) {
		super();
		this.table = table;
	}
	
	@Override
    public boolean touchDown(InputEvent e, float x, float y, int p, int b) {
    	// Only alpha drops to 0.4 and the current color is kept. Returning true below is required
    	// for touchUp to be delivered.
    	table.sortAgainButton.setColor(table.sortAgainButton.getColor().r, table.sortAgainButton.getColor().g, table.sortAgainButton.getColor().b, 0.4f);
        // touchDown must return true to receive the touchUp event
        return true;
    }

    @Override
    public void touchUp(InputEvent e, float x, float y, int p, int b) {
    	// Full alpha is restored on every release, whether or not the request goes out.
    	table.sortAgainButton.setColor(table.sortAgainButton.getColor().r, table.sortAgainButton.getColor().g, table.sortAgainButton.getColor().b, 1.0f);
    	if(!table.sortAgainButton.isDisabled()) {
    		// flag that the player wants us to sort the cards again
    		table.sortAgainRequested = true;
    		// Both flags are set before the server is contacted, so the table already shows a sort
    		// in progress when a reply arrives.
    		table.sortPending = true;	
            // Disabling the button at once makes a second release fail the check above, so only
            // one request is sent per sort.
            table.sortAgainButton.setDisabled(true); 
            table.disableButton(table.arrangeButton);
            table.disableButton(table.swapButton);
            table.disableButton(table.acceptButton);
            // In game mode 0 the declare button is left untouched.
            if(table.gameMode != 0)
            	table.disableButton(table.declareButton);
            table.clearDealerGroup(table.sortAgainButton);
           	table.sortPanel.setVisible(false);
           	table.waitingPanel.setVisible(true);  
            
        	SFSObject objOut = new SFSObject();
        	// The request identifies the player only by mySeat.
        	objOut.putInt("seat", table.mySeat);
            table.connection.send("game.sort_again", objOut, false);
            
            table.showSortingMessage();
            
            // The shuffle effect appears, then the info panel slides to y equal to minus half the
            // screen height plus 20 over 0.4 s, e.g. -340 on a 720-pixel-high screen.
            table.shuffleEffect.setVisible(true);
            
            // slide down the information panel
            table.infoPanel.addAction(Actions.moveTo(0, -GameBase.screenHeight/2.0f + 20, 0.4f, Interpolation.swing));
    	}
	}
}
