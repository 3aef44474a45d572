/*
 * Validates and submits the recharge form on release. The card code must be filled in, and for any
 * card type other than 6 the serial must be too; a message names whichever field is missing. Type
 * 6 sends the code alone under one command, while other types send code, serial,
 * GameConfig.refCode and the type under another. After sending, the form is reset and closed and a
 * waiting message shown; the server's reply is not handled here.
 */
package com.app.lobby.social;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.app.core.GameConfig;

class CardRechargeClickListener extends ClickListener {
   final LobbyScreen screen;

   CardRechargeClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (button == 0) {
         this.screen.submitButton.setColor(0.8F, 0.8F, 0.8F, 1.0F);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      this.screen.submitButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The card code is checked before the serial, so with both fields blank the user sees the
      // code message, not the serial one.
      if (this.screen.cardCodeField.getText() != null && this.screen.cardCodeField.getText().length() > 0) {
         // card type 6 is a gift code, which needs no serial
         if (this.screen.cardType != 6 && (this.screen.serialField.getText() == null || this.screen.serialField.getText().length() <= 0)) {
            this.screen.showMessage("Chưa nhập số serial!");
         } else {
            ISFSObject request;
            // On the type 6 path only the code goes out, under lobby.recharge_code; anything typed
            // in the serial field is ignored.
            if (this.screen.cardType == 6) {
               request = SFSObject.newInstance();
               request.putUtfString("code", this.screen.cardCodeField.getText());
               this.screen.connection.send("lobby.recharge_code", request, true);
            } else {
               // On the card path, for example type 1 with a code and serial filled in, the
               // request sends card_code, card_serial, ref_code and card_type=1 to
               // lobby.recharge_card.
               request = new SFSObject();
               String cardCode = this.screen.cardCodeField.getText();
               String serial = this.screen.serialField.getText();
               request.putUtfString("card_code", cardCode);
               request.putUtfString("card_serial", serial);
               request.putUtfString("ref_code", GameConfig.refCode);
               request.putInt("card_type", this.screen.cardType);
               this.screen.connection.send("lobby.recharge_card", request, true);
            }

            // The reset runs straight after send, without waiting for any reply. It clears the
            // cancel button tint, hides the form and restores the nine menu items, the same as the
            // cancel listener.
            this.screen.cancelButton.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.screen.rechargeForm.setVisible(false);
            this.screen.menuItem1.setVisible(true);
            this.screen.menuItem2.setVisible(true);
            this.screen.menuItem3.setVisible(true);
            this.screen.menuItem4.setVisible(true);
            this.screen.menuItem5.setVisible(true);
            this.screen.menuItem6.setVisible(true);
            this.screen.menuItem7.setVisible(true);
            this.screen.menuItem8.setVisible(true);
            this.screen.menuItem9.setVisible(true);
            // The placeholder texts are restored and both fields emptied so the form starts blank
            // the next time it opens.
            this.screen.serialField.setMessageText("Số seri");
            this.screen.cardCodeField.setMessageText("Mã số thẻ");
            this.screen.serialField.setText("");
            this.screen.cardCodeField.setText("");
            // The overlay is hidden and the recharge window shrunk and faded out; clearing actions
            // first stops any opening animation still in progress.
            this.screen.overlay.setVisible(false);
            this.screen.rechargeWindow.clearActions();
            this.screen.rechargeWindow.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.4F, Interpolation.swingIn), Actions.alpha(0.0F, 0.6F, Interpolation.fade)));
            this.screen.showMessage("Yêu cầu đã được gửi. Vui lòng chờ hệ thống xử lý!");
         }
      } else {
         // When the code is missing, the wording depends on whether type 6 is selected.
         if (this.screen.cardType == 6) {
            this.screen.showMessage("Chưa nhập gift code!");
         } else {
            this.screen.showMessage("Chưa nhập mã số thẻ!");
         }

      }
   }
}
