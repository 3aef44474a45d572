// Stand-in for the phone's avatar picker and upload: the desktop has none, so no upload result
// ever reaches the callback.
package com.standin;

import com.app.screen.Receiver;
import com.app.screen.StringConsumer;

public class AvatarPicker implements Receiver {
	StringConsumer callback;

	public void setCallback(StringConsumer callback) {
		this.callback = callback;
	}
}
