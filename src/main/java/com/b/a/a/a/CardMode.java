/*
 * Card modes; CardData starts with DEFAULT and resets to it.
 */
package com.b.a.a.a;

public enum CardMode {
    DEFAULT, BAI_DANH, BAI_PHOM, BAI_AN, BAI_TREN_TAY, BAI_NGUOI_CHOI
}
