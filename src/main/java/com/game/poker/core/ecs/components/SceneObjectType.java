/*
 * Kinds of scene object; createSceneEntity stores whichever one it receives.
 */
package com.game.poker.core.ecs.components;

public enum SceneObjectType {
	DEFAULT,
	BACKGROUND,
	TABLE,
	CHAIR
}
