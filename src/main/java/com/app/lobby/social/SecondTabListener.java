/*
 * Switches the rules view to Tá Lả. It sets the title label, loads the rules text from
 * CardNames.getRules(0), and moves the shared selectedGameMarker into secondTabGroup.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== SecondTabListener ====================
class SecondTabListener extends ClickListener {

    final LobbyScreen2 screen;

    SecondTabListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.rulesTitleLabel.setText("LUẬT CHƠI TÁ LẢ");
        screen.rulesTextLabel.setText(CardNames.getRules(0));
        // remove() detaches the marker from the tab that held it. The position 42, 75 is in
        // secondTabGroup's own coordinates.
        screen.selectedGameMarker.remove();
        screen.secondTabGroup.addActor(screen.selectedGameMarker);
        screen.selectedGameMarker.setPosition(42, 75);
    }
}
