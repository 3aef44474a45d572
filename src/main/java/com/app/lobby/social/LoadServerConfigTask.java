/*
 * Fetches the remote game configuration and copies it into GameConfig and the login screen: the
 * maintenance flag, server host, port and zone, the avatar upload address and the payment flags.
 * When maintenance is on, it turns the reopening time into a countdown text. If the screen has a
 * maintenance popup, it then schedules code on the render thread that fills the label and shows
 * the popup. Any exception is printed and stops the rest, so fields set before it keep their new
 * values.
 */
package com.app.lobby.social;

import com.app.core.GameConfig;
import com.app.font.Fonts;
import com.app.core.util.TextUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

class LoadServerConfigTask implements Runnable {
    final LoginScreen owner;

    LoadServerConfigTask(LoginScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        try {
            String data = owner.loadUrl("http://config.example/gameconfig/game/config_android_2.html");
            ObjectMap map = (new Json()).fromJson(ObjectMap.class, data);
            // Boolean.valueOf gives true only for the text true in any letter case; a missing key
            // or any other text gives false.
            owner.maintenance = Boolean.valueOf((String) map.get("maintainance"));
            GameConfig.serverHost = String.valueOf((String) map.get("server_primary_host"));
            GameConfig.zone = String.valueOf((String) map.get("zone"));
            GameConfig.serverPort = Integer.valueOf((String) map.get("server_primary_port"));
            // A primary host of zero or one character counts as unset, so the backup host and port
            // replace it.
            if (GameConfig.serverHost.length() <= 1) {
                GameConfig.serverHost = String.valueOf((String) map.get("server_backup_host"));
                GameConfig.serverPort = Integer.valueOf((String) map.get("server_backup_port"));
            }
            String imageUrl = String.valueOf((String) map.get("upload_avatar"));
            if (imageUrl != null && imageUrl.length() > 1) {
                GameConfig.avatarUploadUrl = imageUrl;
            }

            GameConfig.paymentPermission = (Boolean) map.get("payment_permision");

            Array<Object> arrPaymentMethod = (Array<Object>) map.get("payment_method");
            // Flags are only ever set to true here, so a method missing from the list keeps any
            // flag set by an earlier load in the same process.
            for (int i = 0; i < arrPaymentMethod.size; i++) {
                String method = arrPaymentMethod.get(i).toString();
                if (method.equals("PAYMENT_CARD")) {
                    GameConfig.cardPayment = true;
                } else if (method.equals("PAYMENT_SMS")) {
                    GameConfig.smsPayment = true;
                } else if (method.equals("PAYMENT_IAP")) {
                    GameConfig.iapPayment = true;
                }
            }

            if (owner.maintenance) {
                // Time left until the server reopens; maintenance ends if it has already passed
                String time_open = (String) map.get("time_open");
                // The open time is parsed in the fixed Asia/Ho_Chi_Minh zone, not the device's
                // zone, and compared with the current instant.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                sdf.setTimeZone(cal.getTimeZone());
                Date tOpen = sdf.parse(time_open);

                Date visitorTime = new Date();
                long diff = tOpen.getTime() - visitorTime.getTime();
                // Example: 5,430,000 ms left gives 5430 s. That makes seconds 30, minutes 90 % 60
                // = 30 and hours 1, so the text shows hours and minutes.
                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;

                // The largest nonzero unit picks the format. A zero or negative difference matches
                // none of the units and ends maintenance.
                if (diffHours > 0) {
                    owner.remainingTime = String.format("%02d giờ %02d phút", diffHours, diffMinutes);
                } else if (diffMinutes > 0) {
                    owner.remainingTime = String.format("%02d phút", diffMinutes);
                } else if (diffSeconds > 0) {
                    owner.remainingTime = String.format("%d giây", diffSeconds);
                } else {
                    owner.maintenance = false;
                }
            }

            if (owner.maintenance && owner.maintenancePopup != null) {
                // postRunnable schedules the scene2d actor changes on the render thread.
                Gdx.app.postRunnable(new Runnable() { public void run() {
                String wrappedText = TextUtils.wrapText("Máy chủ đang được bảo trì, vui lòng quay trở lại sau " + owner.remainingTime + " nữa.", 340, Fonts.getFont22());
                owner.maintenanceLabel.setText(wrappedText);
                owner.maintenanceLabel.pack();
                // Centres the wrapped label in a 380-wide area; for example, a 300-wide label
                // lands at x = 40.
                owner.maintenanceLabel.setPosition((380 - owner.maintenanceLabel.getWidth()) / 2, 50);
                owner.messagePanel.setVisible(true);
                owner.maintenancePopup.clearActions();
                owner.maintenancePopup.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut),
                        Actions.alpha(1, 0.6f, Interpolation.fade)));
                }});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
