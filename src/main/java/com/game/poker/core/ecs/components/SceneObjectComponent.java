/*
 * Describes a scene object by name, id, scale, alpha, size, depth, weight and type. Its
 * initializers and reset both give an id of -1, an alpha of 0, and 1 for every scale, size, depth
 * and weight. createSceneEntity then sets only the name, type and alpha.
 */
package com.game.poker.core.ecs.components;

import com.a.Resettable;

/**
 * SceneObjectComponent for ECS scene object component
 */
public class SceneObjectComponent implements Resettable {
	public String objectName = "";
	public int objectId = -1;
	public float objectScaleX = 1;
	public float objectScaleY = 1;
	public float objectAlpha = 0;
	public float objectWidth = 1;
	public float objectHeight = 1;
	public float objectDepth = 1;
	public float objectWeight = 1;
	public SceneObjectType objectType = SceneObjectType.DEFAULT;
	@Override
	public void reset() {
		objectName = "";
		objectId = -1;
		objectScaleX = 1;
		objectScaleY = 1;
		objectAlpha = 0;
		objectWidth = 1;
		objectHeight = 1;
		objectDepth = 1;
		objectWeight = 1;
		objectType = SceneObjectType.DEFAULT;
	}
}
