/*
 * Downloads the regulation text through the login screen's loadUrl, Base64-decodes it and stores
 * it in UserSession.regulation. Any failure is printed and leaves the previous value unchanged.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.utils.Base64Coder;

class LoadRegulationTask implements Runnable {
    final LoginScreen owner;

    LoadRegulationTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        try {
            UserSession.regulation = Base64Coder.decodeString(owner.loadUrl("http://content.example:6980/regulation.json"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
