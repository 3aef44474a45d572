/*
 * On click, makes tabTwo the only visible one of LobbyScreen's four tabs. All four visibilities
 * are set explicitly, so whichever tab was shown before is hidden.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// ==================== TabSwitchListener ====================
class TabSwitchListener extends ClickListener {

    final LobbyScreen owner;

    TabSwitchListener(LobbyScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.tabOne.setVisible(false);
        owner.tabTwo.setVisible(true);
        owner.tabThree.setVisible(false);
        owner.tabFour.setVisible(false);
    }
}
