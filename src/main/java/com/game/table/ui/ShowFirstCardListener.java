/*
 * Reveals the player's first card: if its image still accepts touches, both card images become
 * untouchable. A game.show_one_card request then sends the card id and seat, and the cards panel
 * slides to (0, 500) over 0.6 seconds.
 */
package com.game.table.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ShowFirstCardListener extends ClickListener {
    final TableScreen screen;

    ShowFirstCardListener(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(this.screen.firstCardImage.getTouchable() == Touchable.enabled) {
            // Disabling both images, not only this one, means only one card gets shown and repeat
            // clicks are ignored.
            this.screen.firstCardImage.setTouchable(Touchable.disabled);
            this.screen.secondCardImage.setTouchable(Touchable.disabled);
            ISFSObject object = new SFSObject();
            object.putInt("card_id", this.screen.cardIds[0][0]);
            object.putInt("seat", this.screen.seatNumber);
            this.screen.connection.send("game.show_one_card", object, false);
            this.screen.cardsPanel.addAction(Actions.moveTo(0.0F, 500.0F, 0.6F, Interpolation.swing));
        }

    }
}
