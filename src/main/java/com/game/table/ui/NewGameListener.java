/*
 * Starts a new game when the new-game button is enabled. It resets startTimer to zero and hides
 * the button before calling startNewGame.
 */
package com.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NewGameListener extends ClickListener {
    final BoardScreen gameScreen;

    NewGameListener(BoardScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void clicked(InputEvent event, float x, float y) {
        // A disabled button ignores the click.
        if (!gameScreen.newGameButton.isDisabled()) {
            gameScreen.startTimer = 0f;
            gameScreen.hideButton(gameScreen.newGameButton);
            gameScreen.startNewGame();
        }
    }
}
