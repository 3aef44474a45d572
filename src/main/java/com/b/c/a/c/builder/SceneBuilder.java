/*
 * Static factories that assemble card, coin, seat, animation and backdrop entities from components
 * obtained from the World. Each method creates an entity, fills a Position and a type-specific
 * component from its arguments, and usually adds a TweenKeyframes whose arrays are sized to two or
 * three slots. Most methods add a Delay only when the given delay is positive, and each method
 * registers the entity under a GroupManager group name. Keyframe arrays are left at zero and null
 * so KeyframeWriter can fill them afterwards, and the slot count chosen here decides which of its
 * methods can be used.
 */
package com.b.c.a.c.builder;

import com.a.Entity;
import com.a.World;
import com.a.a.GroupManager;
import com.b.c.a.c.model.ActorDepth;
import com.b.c.a.c.model.ActorLayer;
import com.b.c.a.c.model.Alignment;
import com.b.c.a.c.model.Animation;
import com.b.c.a.c.model.BoundsComponent;
import com.b.c.a.c.model.CardSlot;
import com.b.c.a.c.model.CardView;
import com.b.c.a.c.model.CoinMotion;
import com.b.c.a.c.model.CoinStackMotion;
import com.b.c.a.c.model.CoinStack;
import com.b.c.a.c.model.CoinView;
import com.b.c.a.c.model.DealCards;
import com.b.c.a.c.model.DealOrder;
import com.b.c.a.c.model.Delay;
import com.b.c.a.c.model.ElementType;
import com.b.c.a.c.model.HoleCardView;
import com.b.c.a.c.model.HoleSlot;
import com.b.c.a.c.model.IndexedAnimation;
import com.b.c.a.c.model.LoopMode;
import com.b.c.a.c.model.NameTag;
import com.b.c.a.c.model.PlayMode;
import com.b.c.a.c.model.PlayerInfo;
import com.b.c.a.c.model.PlayerStatus;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.SceneElement;
import com.b.c.a.c.model.Scale;
import com.b.c.a.c.model.TextOverlay;
import com.b.c.a.c.model.TweenKeyframes;
import com.b.c.a.c.model.Velocity;
import com.b.c.a.c.model.EasingType;

public class SceneBuilder {

    /**
     * Builds the dealing entity from a position, a Velocity whose fields are not set, a DealCards
     * holding interval and order, and a two-slot TweenKeyframes, then adds it to group
     * cards_dealing. The other DealCards fields, such as speed and shuffle, are not set here.
     */
    public static Entity createDealingCards(World factory, float x, float y, float delay, float interval, DealOrder order) {

        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);
        Velocity velocity = factory.createComponent(Velocity.class);
        entity.addComponent(velocity);

        DealCards dc = factory.createComponent(DealCards.class);
        dc.interval = interval;
        dc.order = order;
        entity.addComponent(dc);

        // Each array has two slots: floats start at 0 and easings at null until
        // KeyframeWriter.setKeyframes writes them.
        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[2];
        tks.startValues = new float[2];
        tks.durations = new float[2];
        tks.delays = new float[2];
        tks.endValues = new float[2];
        tks.pauses = new float[2];

        entity.addComponent(tks);

        // A delay of zero or less adds no Delay component at all. For example, delay 0.5 gives
        // Delay.seconds 0.5, while 0 or -1 leaves the entity without a Delay.
        if(delay > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = delay;
            entity.addComponent(d);
        }

        // Group membership is by string name, so this name must match exactly wherever the
        // cards_dealing group is queried.
        GroupManager ac = factory.getManager(GroupManager.class);
        ac.add(entity, "cards_dealing");

        return entity;
    }

    /**
     * Builds a text entity whose TextOverlay takes text, font name, angle as rotation, and
     * alignment. The scale argument feeds only scaleX, so scaleY is not set by this method.
     */
    public static Entity createClockAnimation(World factory, float x, float y, float delay,
                                               float angle, String text, String fontName,
                                               float scale, Alignment alignment, int frame) {

        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        TextOverlay overlay = factory.createComponent(TextOverlay.class);
        overlay.text = text;
        overlay.fontName = fontName;
        overlay.scaleX = scale;
        overlay.rotation = angle;
        overlay.alignment = alignment;
        entity.addComponent(overlay);

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        // Three slots here, unlike the two-slot builders, so setThirdKeyframe and setLastKeyframe
        // can write index 2 on this entity.
        tks.easings = new EasingType[3];
        tks.startValues = new float[3];
        tks.durations = new float[3];
        tks.delays = new float[3];
        tks.endValues = new float[3];
        tks.pauses = new float[3];

        entity.addComponent(tks);

        if(delay > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = delay;
            entity.addComponent(d);
        }

        // frame 0..3 selects one of the clock-direction animation groups; other values add no group
        if (frame == 0) {
            factory.getManager(GroupManager.class).add(entity, "animation_6h");
        } else if (frame == 1) {
            factory.getManager(GroupManager.class).add(entity, "animation_3h");
        } else if (frame == 2) {
            factory.getManager(GroupManager.class).add(entity, "animation_12h");
        } else if (frame == 3) {
            factory.getManager(GroupManager.class).add(entity, "animation_9h");
        }

        return entity;
    }

    /**
     * Builds a backdrop element with a Velocity and a SceneElement carrying name, type and
     * rotation, then adds it to group scene. It gets no TweenKeyframes and no Delay, so
     * KeyframeWriter.setKeyframes does nothing on it and the other KeyframeWriter methods would
     * throw a NullPointerException.
     */
    public static Entity createScene(World factory, float x, float y, float rotation, String name, ElementType type) {
        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        Velocity velocity = factory.createComponent(Velocity.class);
        entity.addComponent(velocity);

        SceneElement sceneElement = factory.createComponent(SceneElement.class);
        sceneElement.name = name;
        sceneElement.type = type;
        sceneElement.rotation = rotation;
        entity.addComponent(sceneElement);

        factory.getManager(GroupManager.class).add(entity, "scene");

        return entity;
    }

    /**
     * Builds a card whose CardView takes index, slot, openingDelay as startDelay, openingDuration
     * as duration, and angle as rotationFrom. The offset argument, not openingDelay, becomes the
     * entity's Delay component. The card gets two keyframe slots and joins group cards.
     */
    public static Entity createCardLayout(World factory, float x, float y, int cardIndex, float offset,
                                          float openingDelay, float openingDuration, float angle, CardSlot slot) {
        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        CardView cardView = factory.createComponent(CardView.class);
        cardView.cardIndex = cardIndex;
        cardView.slot = slot;
        cardView.startDelay = openingDelay;
        cardView.duration = openingDuration;
        cardView.rotationFrom = angle;
        cardView.rotationTo = cardView.duration;
        entity.addComponent(cardView);

        Velocity velocity = factory.createComponent(Velocity.class);
        entity.addComponent(velocity);

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[2];
        tks.startValues = new float[2];
        tks.durations = new float[2];
        tks.delays = new float[2];
        tks.endValues = new float[2];
        tks.pauses = new float[2];
        entity.addComponent(tks);

        // Only offset decides whether a Delay is added. For example, offset 0.3 with openingDelay
        // 1 gives Delay.seconds 0.3 and CardView.startDelay 1.
        if(offset > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = offset;
            entity.addComponent(d);
        }

        GroupManager ac = factory.getManager(GroupManager.class);
        ac.add(entity, "cards");

        return entity;
    }

    /**
     * Same assembly as createCardLayout but with a HoleCardView and a HoleSlot. It joins the same
     * cards group, so both card kinds are found under one group name and are told apart only by
     * which view component they carry.
     */
    public static Entity createHoleCardLayout(World factory, float x, float y, int cardIndex, float offset,
                                          float openingDelay, float openingDuration, float angle, HoleSlot slot) {
        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        HoleCardView cardView = factory.createComponent(HoleCardView.class);
        cardView.cardIndex = cardIndex;
        cardView.slot = slot;
        cardView.startDelay = openingDelay;
        cardView.duration = openingDuration;
        cardView.rotationFrom = angle;
        cardView.rotationTo = cardView.duration;
        entity.addComponent(cardView);

        Velocity velocity = factory.createComponent(Velocity.class);
        entity.addComponent(velocity);

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[2];
        tks.startValues = new float[2];
        tks.durations = new float[2];
        tks.delays = new float[2];
        tks.endValues = new float[2];
        tks.pauses = new float[2];
        entity.addComponent(tks);

        if(offset > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = offset;
            entity.addComponent(d);
        }

        GroupManager ac = factory.getManager(GroupManager.class);
        ac.add(entity, "cards");

        return entity;
    }

    /**
     * Builds a coin whose CoinView takes count, motion, and openingDuration as flyDuration. A
     * positive offset adds a Delay, the coin gets two keyframe slots, and it joins group coin.
     */
    public static Entity createCoin(World factory, float x, float y, int count, float offset,
                                    float openingDuration, CoinMotion motion) {
        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        Velocity velocity = factory.createComponent(Velocity.class);
        entity.addComponent(velocity);

        CoinView coinView = factory.createComponent(CoinView.class);
        coinView.count = count;
        coinView.motion = motion;
        coinView.flyDuration = openingDuration;
        entity.addComponent(coinView);

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[2];
        tks.startValues = new float[2];
        tks.durations = new float[2];
        tks.delays = new float[2];
        tks.endValues = new float[2];
        tks.pauses = new float[2];
        entity.addComponent(tks);

        if(offset > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = offset;
            entity.addComponent(d);
        }

        GroupManager ac = factory.getManager(GroupManager.class);
        ac.add(entity, "coin");

        return entity;
    }

    /**
     * Mirrors createCoin using CoinStack and CoinStackMotion. Both methods use the coin group, so
     * code iterating that group meets entities with either component type.
     */
    public static Entity createCoinStack(World factory, float x, float y, int count, float offset,
                                         float openingDuration, CoinStackMotion motion) {
        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        Velocity velocity = factory.createComponent(Velocity.class);
        entity.addComponent(velocity);

        CoinStack coinStack = factory.createComponent(CoinStack.class);
        coinStack.count = count;
        coinStack.motion = motion;
        coinStack.flyDuration = openingDuration;
        entity.addComponent(coinStack);

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[2];
        tks.startValues = new float[2];
        tks.durations = new float[2];
        tks.delays = new float[2];
        tks.endValues = new float[2];
        tks.pauses = new float[2];
        entity.addComponent(tks);

        if(offset > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = offset;
            entity.addComponent(d);
        }

        GroupManager ac = factory.getManager(GroupManager.class);
        ac.add(entity, "coin");

        return entity;
    }

    /**
     * Builds a frame animation whose Animation takes name, frame count, play mode, layer,
     * duration, loop flag and fade time. Its startDelay, speed and offset are not set here, and a
     * positive delay argument becomes a separate Delay component instead. Three keyframe slots are
     * allocated, and frame picks the clock-direction group as createClockAnimation does.
     */
    public static Entity createActorAnimation(World factory, float x, float y, String name,
                                              int frameCount, PlayMode playMode, ActorLayer layer, float duration,
                                              float delay, float fadeTime, boolean loop, int frame) {

        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        Animation animation = factory.createComponent(Animation.class);
        animation.name = name;
        animation.frameCount = frameCount;
        animation.playMode = playMode;
        animation.layer = layer;
        animation.duration = duration;
        animation.loop = loop;
        animation.fadeTime = fadeTime;
        entity.addComponent(animation);

        if(delay > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = delay;
            entity.addComponent(d);
        }

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[3];
        tks.startValues = new float[3];
        tks.durations = new float[3];
        tks.delays = new float[3];
        tks.endValues = new float[3];
        tks.pauses = new float[3];
        entity.addComponent(tks);

        if (frame == 0) {
            factory.getManager(GroupManager.class).add(entity, "animation_6h");
        } else if (frame == 1) {
            factory.getManager(GroupManager.class).add(entity, "animation_3h");
        } else if (frame == 2) {
            factory.getManager(GroupManager.class).add(entity, "animation_12h");
        } else if (frame == 3) {
            factory.getManager(GroupManager.class).add(entity, "animation_9h");
        }

        return entity;
    }

    /**
     * Variant of createActorAnimation that stores an index instead of a frame count, with LoopMode
     * and ActorDepth in place of PlayMode and ActorLayer. The layer parameter ends up in
     * IndexedAnimation.depth. The Delay rule, the three keyframe slots and the mapping from frame
     * to group (0 to animation_6h, 1 to animation_3h, 2 to animation_12h, 3 to animation_9h) match
     * createActorAnimation.
     */
    public static Entity createIndexedActorAnimation(World factory, float x, float y, String name,
                                              int index, LoopMode loopMode, ActorDepth layer, float duration,
                                              float delay, float fadeTime, boolean loop, int frame) {

        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        IndexedAnimation animation = factory.createComponent(IndexedAnimation.class);
        animation.name = name;
        animation.index = index;
        animation.loopMode = loopMode;
        animation.depth = layer;
        animation.duration = duration;
        animation.loop = loop;
        animation.fadeTime = fadeTime;
        entity.addComponent(animation);

        if(delay > 0) {
            Delay d = factory.createComponent(Delay.class);
            d.seconds = delay;
            entity.addComponent(d);
        }

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[3];
        tks.startValues = new float[3];
        tks.durations = new float[3];
        tks.delays = new float[3];
        tks.endValues = new float[3];
        tks.pauses = new float[3];
        entity.addComponent(tks);

        if (frame == 0) {
            factory.getManager(GroupManager.class).add(entity, "animation_6h");
        } else if (frame == 1) {
            factory.getManager(GroupManager.class).add(entity, "animation_3h");
        } else if (frame == 2) {
            factory.getManager(GroupManager.class).add(entity, "animation_12h");
        } else if (frame == 3) {
            factory.getManager(GroupManager.class).add(entity, "animation_9h");
        }

        return entity;
    }

    /**
     * Builds a seat whose PlayerInfo takes nickname, avatarUrl, rank as level, and isMe as ready.
     * Scale and BoundsComponent are added without setting their fields, two keyframe slots are
     * allocated, no Delay is ever added, and the entity joins group users.
     */
    public static Entity createUserSeat(World factory, float x, float y,
                                        String nickname, String avatarUrl, long balance, String timeBank,
                                        int rank, int state, boolean isMe) {
        Entity entity = factory.createEntity();

        Position position = factory.createComponent(Position.class);
        position.positionX = x;
        position.positionY = y;
        entity.addComponent(position);

        PlayerInfo playerInfo = factory.createComponent(PlayerInfo.class);
        playerInfo.nickname = nickname;
        playerInfo.avatarUrl = avatarUrl;
        playerInfo.timestamp = balance;
        playerInfo.level = rank;
        playerInfo.ready = isMe;
        // state 1 = playing, 2 = viewing; anything else keeps the default status
        if (state == 1) {
            playerInfo.status = PlayerStatus.PLAYING;
        } else if(state == 2) {
            playerInfo.status = PlayerStatus.VIEW;
        }
        entity.addComponent(playerInfo);

        // A null timeBank adds no NameTag, while an empty string still adds one with an empty
        // name.
        if (timeBank != null) {
            NameTag nameTag = factory.createComponent(NameTag.class);
            nameTag.name = timeBank;
            entity.addComponent(nameTag);
        }

        Scale scale = factory.createComponent(Scale.class);
        entity.addComponent(scale);

        BoundsComponent boundsComponent = factory.createComponent(BoundsComponent.class);
        entity.addComponent(boundsComponent);

        TweenKeyframes tks = factory.createComponent(TweenKeyframes.class);
        tks.easings = new EasingType[2];
        tks.startValues = new float[2];
        tks.durations = new float[2];
        tks.delays = new float[2];
        tks.endValues = new float[2];
        tks.pauses = new float[2];
        entity.addComponent(tks);

        factory.getManager(GroupManager.class).add(entity, "users");

        return entity;
    }
}
