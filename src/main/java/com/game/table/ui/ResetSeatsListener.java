/*
 * Reset button on the table screen: release clears bet state, refreshes the bet panel, shows and
 * enables all five seat buttons, then hides and disables one seat button per occupied player slot.
 */
package com.game.table.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.poker.core.ecs.components.PlayerComponent;

class ResetSeatsListener extends ClickListener {
	final TableScreen table;
	ResetSeatsListener(TableScreen table) { this.table = table; }
	@Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { if (button == Input.Buttons.LEFT) { table.resetButton.setColor(0.8f, 0.8f, 0.8f, 1f); return true; } return false; }
	/**
	 * The button index is (betAmount - currentSeat + 5) % 5: betAmount 1 with currentSeat 3 gives
	 * (1-3+5)%5 = 3.
	 */
	@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) { table.resetButton.setColor(1f, 1f, 1f, 1f); table.resetBetState(false, true); table.updateBetPanel(false, true); for (int i = 0; i < 5; i++) { table.seatButtons[i].setVisible(true); table.seatButtons[i].setDisabled(false); } for (int i = 0; i < 5; i++) { if (table.playerEntities[i] != null) { int s = (table.playerEntities[i].getComponent(PlayerComponent.class).betAmount - table.currentSeat + 5) % 5; table.seatButtons[s].setVisible(false); table.seatButtons[s].setDisabled(true); } } }
}
