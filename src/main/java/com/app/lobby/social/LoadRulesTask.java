/*
 * Downloads a JSON array of Base64 strings and stores the decoded texts, in order, in
 * UserSession.rules. A failure is printed rather than thrown.
 */
package com.app.lobby.social;

import com.app.core.UserSession;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

class LoadRulesTask implements Runnable {
    final LoginScreen owner;

    LoadRulesTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        try {
            String data = owner.loadUrl("http://content.example:6980/rules.json");
            ArrayList rules = (new Json()).fromJson(ArrayList.class, data);
            // The array is replaced before decoding starts, so if one entry fails, the later slots
            // stay null. An element that is not a string throws ClassCastException.
            UserSession.rules = new String[rules.size()];
            for (int i = 0; i < UserSession.rules.length; i++) {
                UserSession.rules[i] = Base64Coder.decodeString((String) rules.get(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
