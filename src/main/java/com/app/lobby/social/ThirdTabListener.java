package com.app.lobby.social;

import com.app.client.game.data.GameRules;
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
        screen.title.setText("LUẬT CHƠI TIẾN LÊN MIỀN NAM");
        screen.subtitle.setText(GameRules.rulesFor(10));
        // The one shared indicator moves into the third tab group; (42, 75) is in that group's
        // local coordinates.
        screen.tabIndicator.remove();
        screen.thirdTabGroup.addActor(screen.tabIndicator);
        screen.tabIndicator.setPosition(42, 75);
    }
}
