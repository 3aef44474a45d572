/*
 * Submits the feedback form. After a left press greys the submit button, the release reads the
 * title and content fields, sends them to the server as "feed_back", clears the form and animates
 * feedbackPanel shut. Empty or null content stops early with a prompt, leaving the panel open and
 * the fields untouched.
 */
package com.app.lobby.social;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

// ==================== FeedbackSubmitListener ====================
class FeedbackSubmitListener extends ClickListener {

    final LobbyScreen2 screen;

    FeedbackSubmitListener(LobbyScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (button == 0) {
            screen.feedbackSubmitButton.setColor(0.8f, 0.8f, 0.8f, 1);
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.feedbackSubmitButton.setColor(Color.WHITE);

        String title = screen.feedbackTitleField.getText();
        String content = screen.feedbackContentField.getText();
        // Content is required but title is not; nothing is sent on this path.
        if (content == null || content.length() <= 0) {
            LobbyScreen2.showMessage(screen, "Bạn chưa nhập nội dung góp ý!");
            return;
        }

        // A null title is sent as an empty string. With title null and content "abc", the payload
        // holds title "" and content "abc".
        if (title == null) title = "";

        ISFSObject payload = SFSObject.newInstance();
        payload.putUtfString("title", title);
        payload.putUtfString("content", content);
        screen.connection.send("feed_back", payload, true);

        // The fields are cleared only after send is called, so the next opening starts blank.
        screen.feedbackTitleField.setText("");
        screen.feedbackContentField.setText("");

        screen.overlay.setVisible(false);
        screen.feedbackPanel.clearActions();
        screen.feedbackPanel.addAction(Actions.parallel(
                Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn),
                Actions.alpha(0, 0.6f, Interpolation.fade)
        ));

        // The thank-you message appears while the close animation is still running.
        LobbyScreen2.showMessage(screen, "Cảm ơn bạn đã góp ý!");
    }
}
