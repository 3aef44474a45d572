/*
 * Mirrors the draw handler for the eat action: when the eat button is enabled it resets both
 * action buttons, hides the hints and badge, disables the action button and sends the eat request
 * for the seat.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class EatClickListener extends ClickListener {

    final BoardScreen board;

    EatClickListener(BoardScreen _board) {
        board = _board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!board.eatButton.isDisabled()) {
            board.resetActionButtons(board.drawButton);
            board.resetActionButtons(board.eatButton);
            board.drawHint.setVisible(false);
            board.eatHint.setVisible(false);
            board.hintBadge.setVisible(false);
            board.actionButton.setDisabled(true);

            SFSObject packet = new SFSObject();
            packet.putInt("seat", board.seat);
            board.session.sendRequest("game.eat",packet,false);

            // The board timer is zeroed only on this path, after the request; the draw handler
            // leaves it untouched, and a disabled button skips it.
            board.timer = 0;
        }
    }

}
