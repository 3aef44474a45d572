/*
 * Two click modes held by ClickState, which defaults to NORMAL.
 */
package com.lantafen.animation;

public enum ClickMode {
NORMAL,CLICK,	
}
