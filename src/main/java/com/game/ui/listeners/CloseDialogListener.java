/*
 * On click, hides infoPanel and animates confirmTable shut. Unlike the other close listeners, it
 * never restores panelOverlay, so the dimmer stays hidden.
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {

final LobbyScreen lobby;

CloseDialogListener(LobbyScreen lobby) {
	this.lobby=lobby;
}

@Override
public void clicked(InputEvent event, float x, float y) {
    lobby.infoPanel.setVisible(false);
    lobby.confirmTable.clearActions();
    // A zero scale marks the table as closed, while alpha fades to 0 alongside it over a longer
    // 0.6 s.
    lobby.confirmTable.addAction(parallel(scaleTo(0, 0, 0.4f, Interpolation.swingIn), alpha(0, 0.6f, Interpolation.fade)));
}
}
