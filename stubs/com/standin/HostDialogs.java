// Stand-in for the phone's host dialogs, which the desktop does not have: each report is printed.
package com.standin;

import com.app.screen.PlatformCallback;

public class HostDialogs implements PlatformCallback {
	public void onChoice(String name, Object callback) {
		System.out.println("host choice " + name);
	}

	public void onDismiss(String id, Object callback) {
		System.out.println("host dismiss " + id);
	}

	public void process(Object item, Object callback) {
		System.out.println("host process " + item);
	}
}
