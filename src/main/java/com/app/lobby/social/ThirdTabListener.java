/*
 * Switches the rules view to Tiến Lên Miền Nam. It sets the title label, loads the rules text from
 * CardNames.getRules(10), and moves the shared selectedGameMarker into thirdTabGroup.
 */
package com.app.lobby.social;

import com.app.core.client.data.CardNames;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== ThirdTabListener ====================
class ThirdTabListener extends ClickListener {

    final LobbyScreen2 screen;

    ThirdTabListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.rulesTitleLabel.setText("LUẬT CHƠI TIẾN LÊN MIỀN NAM");
        screen.rulesTextLabel.setText(CardNames.getRules(10));
        // remove() detaches the marker from the tab that held it. The position 42, 75 is in
        // thirdTabGroup's own coordinates.
        screen.selectedGameMarker.remove();
        screen.thirdTabGroup.addActor(screen.selectedGameMarker);
        screen.selectedGameMarker.setPosition(42, 75);
    }
}
