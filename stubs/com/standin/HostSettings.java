// Stand-in for the host's event registry, which no code here calls: it keeps nothing.
package com.standin;

import com.app.screen.EventCallback;
import com.app.screen.Message;

public class HostSettings implements EventCallback {
	public void addListener(String eventId, Message listener) {
	}

	public void addListenerKeyed(String eventId, String key, Message listener) {
	}

	public void removeListener(String eventId, Message listener) {
	}
}
