/*
 * Card placements for CardTween, which starts at and resets to DEFAULT.
 */
package com.lantafen.animation;

public enum CardPlacement {
	DEFAULT, BAI_TREN_TAY, BAI_NGUOI_CHOI, BAI_TREN_BAN12H, BAI_TREN_BAN, TOP,

}
