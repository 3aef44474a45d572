package com.app.lobby.social;

import com.app.client.game.data.GameRules;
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
        screen.title.setText("LUẬT CHƠI TÁ LẢ");
        screen.subtitle.setText(GameRules.rulesFor(0));
        // The one shared indicator moves into the second tab group; (42, 75) is in that group's
        // local coordinates.
        screen.tabIndicator.remove();
        screen.secondTabGroup.addActor(screen.tabIndicator);
        screen.tabIndicator.setPosition(42, 75);
    }
}
