/*
 * Lifecycle callback for the bonus requested by SecondBonusListener. onStart gives the bonus
 * button full opacity again, and onStop sends a get_bonus request of type 0 to the server.
 */
package com.app.lobby.social;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.net.Lifecycle;

class SecondBonusCallback implements Lifecycle {
    final SecondBonusListener owner;

    SecondBonusCallback(SecondBonusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        this.owner.owner.bonusButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void onStop() {
        ISFSObject param = SFSObject.newInstance();
        param.putInt("type", 0);
        this.owner.owner.connection.send("lobby.get_bonus", param, true);
    }
}
