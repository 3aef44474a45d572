/*
 * Lifecycle callback for the alternate bonus request started by BonusClaimListener, reaching the
 * lobby screen through owner.owner.
 */
package com.app.lobby.social;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.net.Lifecycle;

class BonusClaimCallback implements Lifecycle {
    final BonusClaimListener owner;

    BonusClaimCallback(BonusClaimListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Full opacity re-enables the button that BonusClaimListener dimmed to alpha 0.5.
        this.owner.owner.alternateBonusButton.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void onStop() {
        ISFSObject param = SFSObject.newInstance();
        param.putInt("type", 3);
        // When the request stops, the server is asked for the bonus with type 3.
        this.owner.owner.connection.send("lobby.get_bonus", param, true);
    }
}
