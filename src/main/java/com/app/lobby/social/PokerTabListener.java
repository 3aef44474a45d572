/*
 * Switches the rules view to Poker. It sets the title label, loads the rules text from
 * CardNames.getRules(4), and moves the shared selectedGameMarker into pokerTabGroup.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== PokerTabListener ====================
class PokerTabListener extends ClickListener {

    final LobbyScreen2 screen;

    PokerTabListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.rulesTitleLabel.setText("LUẬT CHƠI POKER");
        screen.rulesTextLabel.setText(CardNames.getRules(4));
        // remove() detaches the marker from the tab that held it. The position 42, 75 is in
        // pokerTabGroup's own coordinates.
        screen.selectedGameMarker.remove();
        screen.pokerTabGroup.addActor(screen.selectedGameMarker);
        screen.selectedGameMarker.setPosition(42, 75);
    }
}
