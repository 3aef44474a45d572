/*
 * Declares the messaging calls that AppConfig stores and returns from getMessageService.
 */
package com.app.screen;

/**
 * The phone's messaging: sends the SMS of a top-up row and opens a link in the browser. The last
 * argument of each is a callback the callers leave null.
 */
public interface MessageService {
	void sendMessage(String content, String number, Object callback);
	void openLink(String url, Object callback);
}
