/*
 * Poolable per-actor settings, namely name, id, rotation, origin, horizontal scale, play mode and
 * actor type, where reset restores exactly the values the field initializers give.
 */
package com.b.a.a.a;

import com.a.Resettable;

public class ActorData implements Resettable {
    public String name = "";
    public int id;
    public float rotation = 0f;
    public float originX = 0f;
    public float scaleX = 1f;
    public float originY = 0f;


    public PlayMode playMode = PlayMode.NORMAL;
    public ActorType actorType = ActorType.ACTOR_1;

    @Override
    public void reset() {
        name = "";
        id = 0;
        rotation = 0f;
        originX = 0f;
        scaleX = 1f;
        originY = 0f;

        playMode = PlayMode.NORMAL;
        actorType = ActorType.ACTOR_1;
    }
}
