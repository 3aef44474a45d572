/*
 * Poolable server message holding a command name and its ISFSObject parameters; reset clears both
 * so a libGDX Pool can reuse the instance.
 */
package com.app.core.net;

import com.badlogic.gdx.utils.Pool.Poolable;
import com.smartfoxserver.v2.entities.data.ISFSObject;

public class Request implements Poolable {
    public String command;
    public ISFSObject params;

    @Override
    public void reset() {
        command = null;
        params = null;
    }
}
