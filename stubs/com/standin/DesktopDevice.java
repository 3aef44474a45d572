// Stand-in for the phone's device info, which a desktop does not have: a fixed id and the OS name.
package com.standin;

import com.app.screen.DeviceInfo;

public class DesktopDevice implements DeviceInfo {
	public String getImei() {
		return "desktop";
	}

	public String getModel() {
		return System.getProperty("os.name");
	}
}
