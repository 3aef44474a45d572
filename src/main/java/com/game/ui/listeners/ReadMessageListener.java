/*
 * Opens one personal message. On click, it finds the first entry in messageButtons whose name
 * equals the stored name. It then animates detailPanel open, hides both tab contents and dims that
 * button to half alpha. Next it shows the text at the same index of messageTexts in tabTitle.
 * Last, it reports the stored id with "lobby.read_personal_message".
 */
package com.game.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class ReadMessageListener extends ClickListener {
final LobbyScreen lobby;
ReadMessageListener(LobbyScreen lobby,String name, int id) {
	this.lobby=lobby;
	this.name = name;
	this.messageId = id;
}
private final String name;
private final int messageId;
@Override
public void clicked(InputEvent event, float x, float y) {
   // messageButtons and messageTexts are read as parallel lists, so index i must match in both.
   // With no name match, nothing happens and nothing is sent.
   for(int i = 0; i< lobby.messageButtons.size(); i++) {
       if (!lobby.messageButtons.get(i).getName().equals(name))
           continue;
       lobby.detailPanel.clearActions();
       lobby.detailPanel.addAction(parallel(scaleTo(1, 1, 0.4f, Interpolation.swingOut), alpha(1, 0.6f, Interpolation.fade)));
       lobby.firstTabContent.setVisible(false);
       lobby.secondTabContent.setVisible(false);
       lobby.messageButtons.get(i).getColor().a = 0.5f;
       lobby.tabTitle.setText(lobby.messageTexts.get(i));
       lobby.tabTitle.pack();
       ISFSObject sfsObj = new SFSObject();
       sfsObj.putInt("id", messageId);
       lobby.connection.send("lobby.read_personal_message", sfsObj, true);
       break;
   }
}
}
