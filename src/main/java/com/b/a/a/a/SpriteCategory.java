/*
 * Sprite categories; SpriteData starts with DEFAULT and resets to it.
 */
package com.b.a.a.a;

public enum SpriteCategory {
    DEFAULT, BACKGROUND, ACTORS_1, ACTORS_2, ACTORS_3;
}
