// Stand-in for the Facebook login and bonus service, a sign-in service that is not rebuilt: the
// login always fails, and every bonus request ends as cancelled.
package com.standin;

import com.app.core.net.Lifecycle;
import com.app.core.net.Reporter;
import com.app.core.net.ResponseHandler;

public class SocialService implements ResponseHandler {
	public void connect(Reporter reporter) {
		reporter.onReport();
	}

	public void requestBonus(String command, String value, Lifecycle lifecycle) {
		lifecycle.onStart();
	}

	public void requestAlternateBonus(String command, String value, Lifecycle lifecycle) {
		lifecycle.onStart();
	}

	public void requestInviteBonus(Lifecycle lifecycle) {
		lifecycle.onStart();
	}

	public void onStringResponse(String command, Lifecycle lifecycle) {
	}

	public void onStringEvent(String command, Lifecycle lifecycle) {
	}
}
