/*
 * Builds the game's entities. Each static method asks the given World for a new entity and its
 * components, fills them from the arguments, attaches them, and then files the entity under a
 * group name through the world's GroupManager. Coins, coin items, cards and players also get a
 * TweenComponent with two-slot arrays, which TweenHelper.setTweenKeyframes fills later. Coins,
 * coin items and cards created with a positive delay also get a DelayComponent. Scene objects get
 * neither of these.
 */
package com.game.poker.core.ecs.factory;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.b.c.a.c.model.NameTag;
import com.game.poker.core.ecs.components.BoundsComponent;
import com.game.poker.core.ecs.components.ButtonComponent;
import com.game.poker.core.ecs.components.CardComponent;
import com.game.poker.core.ecs.components.CardType;
import com.game.poker.core.ecs.components.CoinComponent;
import com.game.poker.core.ecs.components.CoinItemComponent;
import com.game.poker.core.ecs.components.CoinItemMode;
import com.game.poker.core.ecs.components.CoinMode;
import com.game.poker.core.ecs.components.DelayComponent;
import com.game.poker.core.ecs.components.EaseType;
import com.game.poker.core.ecs.components.PlayerComponent;
import com.game.poker.core.ecs.components.PlayerState;
import com.game.poker.core.ecs.components.PositionComponent;
import com.game.poker.core.ecs.components.SceneObjectComponent;
import com.game.poker.core.ecs.components.SceneObjectType;
import com.game.poker.core.ecs.components.ScaleComponent;
import com.game.poker.core.ecs.components.TweenComponent;
import com.game.poker.core.ecs.components.VelocityComponent;

/**
 * Factory for ECS entity creation
 */
public class EntityFactory {

	/**
	 * Creates a scene object at (x, y) with the given alpha, name and type, plus a velocity it
	 * does not set, and files it under "scene". Because it gets no TweenComponent,
	 * TweenHelper.setTweenKeyframes leaves it untouched.
	 */
	public static Entity createSceneEntity(World world, float x, float y, float alpha, String objectName, SceneObjectType objectType) {
		Entity entity = world.createEntity();
		PositionComponent position = world.createComponent(PositionComponent.class);
		position.positionX = x;
		position.positionY = y;
		entity.addComponent(position);

		VelocityComponent velocity = world.createComponent(VelocityComponent.class);
		entity.addComponent(velocity);

		SceneObjectComponent sceneObjectComponent = world.createComponent(SceneObjectComponent.class);
		sceneObjectComponent.objectName = objectName;
		sceneObjectComponent.objectType = objectType;
		sceneObjectComponent.objectAlpha = alpha;

		entity.addComponent(sceneObjectComponent);

		// The group name is a plain string key, so any code that reads this group must use the
		// exact spelling "scene".
		GroupManager groupManager = world.getManager(GroupManager.class);
		groupManager.add(entity, "scene");

		return entity;
	}


	/**
	 * Creates a coin at (x, y) that carries the value, speed and mode, with an unset velocity and
	 * a two-keyframe TweenComponent, and files it under "coin". For example, a delay of 0.5 adds a
	 * DelayComponent holding 0.5, while a delay of 0 or any negative value adds none.
	 */
	public static Entity createCoinEntity(World world, float x, float y, int value, float delay, float speed, CoinMode coinMode) {
		Entity entity = world.createEntity();

		PositionComponent position = world.createComponent(PositionComponent.class);
		position.positionX = x;
		position.positionY = y;
		entity.addComponent(position);

		VelocityComponent velocity = world.createComponent(VelocityComponent.class);
		entity.addComponent(velocity);

		CoinComponent coinComponent = world.createComponent(CoinComponent.class);
		coinComponent.coinValue = value;
		coinComponent.coinMode = coinMode;
		coinComponent.coinSpeed = speed;

		entity.addComponent(coinComponent);

		// Each array gets two slots to match indices 0 and 1, which TweenHelper.setTweenKeyframes
		// writes. Shorter arrays would make that method throw ArrayIndexOutOfBoundsException.
		TweenComponent tweenComponent = world.createComponent(TweenComponent.class);
		tweenComponent.easeTypes = new EaseType[2];
		tweenComponent.startValues = new float[2];
		tweenComponent.durations = new float[2];
		tweenComponent.delays = new float[2];
		tweenComponent.endValues = new float[2];
		tweenComponent.extras = new float[2];
		entity.addComponent(tweenComponent);

		if (delay > 0) {
			DelayComponent delayComponent = world.createComponent(DelayComponent.class);
			delayComponent.delay = delay;
			entity.addComponent(delayComponent);
		}

		GroupManager groupManager = world.getManager(GroupManager.class);
		groupManager.add(entity, "coin");

		return entity;
	}

	/**
	 * Follows the same steps as createCoinEntity, but uses a CoinItemComponent typed by
	 * CoinItemMode. The entity joins the same "coin" group, so that group holds coins and coin
	 * items together.
	 */
	public static Entity createCoinItemEntity(World world, float x, float y, int value, float delay, float speed, CoinItemMode coinMode) {
		Entity entity = world.createEntity();

		PositionComponent position = world.createComponent(PositionComponent.class);
		position.positionX = x;
		position.positionY = y;
		entity.addComponent(position);

		VelocityComponent velocity = world.createComponent(VelocityComponent.class);
		entity.addComponent(velocity);

		CoinItemComponent coinComponent = world.createComponent(CoinItemComponent.class);
		coinComponent.itemValue = value;
		coinComponent.itemMode = coinMode;
		coinComponent.itemSpeed = speed;

		entity.addComponent(coinComponent);

		TweenComponent tweenComponent = world.createComponent(TweenComponent.class);
		tweenComponent.easeTypes = new EaseType[2];
		tweenComponent.startValues = new float[2];
		tweenComponent.durations = new float[2];
		tweenComponent.delays = new float[2];
		tweenComponent.endValues = new float[2];
		tweenComponent.extras = new float[2];
		entity.addComponent(tweenComponent);

		if (delay > 0) {
			DelayComponent delayComponent = world.createComponent(DelayComponent.class);
			delayComponent.delay = delay;
			entity.addComponent(delayComponent);
		}

		GroupManager groupManager = world.getManager(GroupManager.class);
		groupManager.add(entity, "coin");

		return entity;
	}

	/**
	 * Creates a card at (x, y) with the given id, type and rotation, an unset velocity and a
	 * two-keyframe TweenComponent, and files it under "cards". For example, button true with delay
	 * 0 yields position, card, velocity, tween and button components but no DelayComponent.
	 */
	public static Entity createCardsEntity(World world, float x, float y, int id, boolean button, float delay, float rotation, float angle, float minAngle, CardType cardType) {
		Entity entity = world.createEntity();

		PositionComponent position = world.createComponent(PositionComponent.class);
		position.positionX = x;
		position.positionY = y;
		entity.addComponent(position);

		CardComponent cardComponent = world.createComponent(CardComponent.class);
		cardComponent.cardId = id;
		cardComponent.cardType = cardType;
		cardComponent.rotation = rotation;
		cardComponent.scaleX = angle;
		cardComponent.minAngle = minAngle;
		cardComponent.maxAngle = cardComponent.scaleX;
		entity.addComponent(cardComponent);

		VelocityComponent velocity = world.createComponent(VelocityComponent.class);
		entity.addComponent(velocity);

		TweenComponent tweenComponent = world.createComponent(TweenComponent.class);
		tweenComponent.easeTypes = new EaseType[2];
		tweenComponent.startValues = new float[2];
		tweenComponent.durations = new float[2];
		tweenComponent.delays = new float[2];
		tweenComponent.endValues = new float[2];
		tweenComponent.extras = new float[2];
		entity.addComponent(tweenComponent);

		// A card created without the button flag has no ButtonComponent and therefore no button
		// state at all.
		if (button) entity.addComponent(world.createComponent(ButtonComponent.class));

		if (delay > 0) {
			DelayComponent delayComponent = world.createComponent(DelayComponent.class);
			delayComponent.delay = delay;
			entity.addComponent(delayComponent);
		}

		GroupManager groupManager = world.getManager(GroupManager.class);
		groupManager.add(entity, "cards");

		return entity;
	}

	/**
	 * Creates a player at (x, y) and files it under "users". playerState is an integer code, and
	 * playerAction becomes the isActive flag. Unlike the other entity kinds, a player gets a
	 * ScaleComponent and a BoundsComponent, but no VelocityComponent and no DelayComponent.
	 */
	public static Entity createUsersEntity(World world, float x, float y, String avatarUrl, String playerId,
										   long chips, String name, int betAmount, int playerState, boolean playerAction) {
		Entity entity = world.createEntity();

		PositionComponent position = world.createComponent(PositionComponent.class);
		position.positionX = x;
		position.positionY = y;
		entity.addComponent(position);

		// This method leaves the seat index, chip position, time bank and pokerAction unset.
		PlayerComponent playerComponent = world.createComponent(PlayerComponent.class);
		playerComponent.playerAvatar = avatarUrl;
		playerComponent.playerId = playerId;
		playerComponent.chips = chips;
		playerComponent.betAmount = betAmount;
		playerComponent.isActive = playerAction;
		// 1 = playing, 2 = viewing; any other value keeps the default state
		if (playerState == 1) {
			playerComponent.playerState = PlayerState.PLAYING;
		} else if (playerState == 2) {
			playerComponent.playerState = PlayerState.VIEW;
		}

		entity.addComponent(playerComponent);

		// A null name adds no NameTag. A non-null name goes into a NameTag rather than into
		// PlayerComponent.playerName, which this method never sets.
		if (name != null) {
			NameTag nameTag = world.createComponent(NameTag.class);
			nameTag.name = name;
			entity.addComponent(nameTag);
		}

		entity.addComponent(world.createComponent(ScaleComponent.class));
		entity.addComponent(world.createComponent(BoundsComponent.class));

		TweenComponent tweenComponent = world.createComponent(TweenComponent.class);
		tweenComponent.easeTypes = new EaseType[2];
		tweenComponent.startValues = new float[2];
		tweenComponent.durations = new float[2];
		tweenComponent.delays = new float[2];
		tweenComponent.endValues = new float[2];
		tweenComponent.extras = new float[2];
		entity.addComponent(tweenComponent);

		GroupManager groupManager = world.getManager(GroupManager.class);
		groupManager.add(entity, "users");

		return entity;
	}
}
