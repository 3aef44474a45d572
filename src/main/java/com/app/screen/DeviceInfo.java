/*
 * Gives the running device's IMEI and model, each as a string.
 */
package com.app.screen;

/** The device the game runs on. */
public interface DeviceInfo {
	String getImei();
	String getModel();
}
