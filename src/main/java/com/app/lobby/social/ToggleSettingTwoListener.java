/*
 * Copies the second settings checkbox's checked state into the static GameConfig.secondOption flag
 * each time a change event arrives.
 */
package com.app.lobby.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.app.core.GameConfig;

class ToggleSettingTwoListener extends ChangeListener {
   final LobbyScreen screen;

   ToggleSettingTwoListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public void changed(ChangeListener.ChangeEvent event, Actor actor) {
      GameConfig.secondOption = this.screen.settingTwoCheckBox.isChecked();
   }
}
