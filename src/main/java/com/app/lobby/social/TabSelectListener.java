/*
 * Closes the selection dialog from selectionCloseButton and brings back the room list panel, all
 * on one touch-up. The dialog shrinks and fades out, and every button in selectionButtons is reset
 * to white. roomListPanel then grows back to full scale with a swing-out while fading in.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabSelectListener extends ClickListener {
    final LobbyScreen screen;

    TabSelectListener(LobbyScreen lobbyScreen) {
        this.screen = lobbyScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.selectionCloseButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.selectionCloseButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        screen.selectionDialog.clearActions();
        screen.selectionDialog.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
        // selectionButtons may be null, and then only the two animations run; resetting the
        // buttons to white clears any tint they carry.
        if (screen.selectionButtons != null) {
            for (int i = 0; i < screen.selectionButtons.size(); i++) {
                ((Button) screen.selectionButtons.get(i)).setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        // No overlay visibility is changed here, unlike the other close paths in this package, so
        // whatever overlay is showing stays for the room list panel.
        screen.roomListPanel.clearActions();
        screen.roomListPanel.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.4F, Interpolation.swingOut), Actions.alpha(1.0F, 0.6F, Interpolation.fade)));
    }
}
