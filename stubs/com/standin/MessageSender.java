// Stand-in for the phone's SMS sender and browser, a device the desktop does not have: nothing is
// sent or opened; each call is printed.
package com.standin;

import com.app.screen.MessageService;

public class MessageSender implements MessageService {
	public void sendMessage(String content, String number, Object callback) {
		System.out.println("sms to " + number + ": " + content);
	}

	public void openLink(String url, Object callback) {
		System.out.println("open " + url);
	}
}
