/*
 * On click, opens the link field's text through Gdx.net.openURI. This happens only when the field
 * exists and its text is not empty.
 */
package com.app.lobby.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenUrlListener extends ClickListener {
    final LobbyScreen2 owner;

    OpenUrlListener(LobbyScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (this.owner.linkField != null && !this.owner.linkField.getText().equals("")) {
            Gdx.net.openURI(this.owner.linkField.getText().toString());
        }
    }
}
