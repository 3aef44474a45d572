/*
 * Sends a draw request for the player's seat when the draw button is enabled, first resetting the
 * draw and eat buttons, hiding both hints and the badge, and disabling the action button.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DrawClickListener extends ClickListener {

    final BoardScreen board;

    DrawClickListener(BoardScreen _board) {
        board = _board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!board.drawButton.isDisabled()) {
            board.resetActionButtons(board.drawButton);
            board.resetActionButtons(board.eatButton);
            board.drawHint.setVisible(false);
            board.eatHint.setVisible(false);
            board.actionButton.setDisabled(true);
            board.hintBadge.setVisible(false);

            // A slot index of -1 means no slot is selected; a nonnegative one has its notice for
            // this seat reset and is cleared to -1 before the request goes out.
            if (board.selectedSlot >= 0) {
                board.resetPlayerNotice(board.seat, board.selectedSlot);
                board.selectedSlot = -1;
            }

            SFSObject packet = new SFSObject();
            packet.putInt("seat", board.seat);
            // The packet carries only the seat number.
            board.session.sendRequest("game.draw",packet,false);
        }
    }

}
