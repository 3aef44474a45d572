/*
 * Assigns each card entity's Vector3State z an order number from its y then x position, for
 * entities holding CardTween and Vector3State. begin must run before any entity is added, because
 * it creates the tracked list and the group lists; onAdded and onRemoved then keep that list and
 * raise needsSort. On each pass Keyframes motion is summed: while any counted channel has speed,
 * moving cards outside BAI_NGUOI_CHOI are renumbered by position, and when the sum returns to
 * zero, after an add or remove, or on an outside request, every card is regrouped by placement and
 * renumbered within its group's z range.
 */
package com.raltaria.systems;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.badlogic.gdx.utils.Array;
import com.lantafen.animation.CardPlacement;
import com.lantafen.animation.CardTween;
import com.lantafen.animation.Keyframes;
import com.lantafen.animation.Vector3State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardOrderSystem extends EntitySystem {

    ComponentMapper<CardTween> cardMapper;
    ComponentMapper<Vector3State> orderMapper;

    List<Entity> entities;

    List<Entity> defaultCards;
    List<Entity> playerCards;
    List<Entity> handCards;
    List<Entity> tableCards;

    List<Entity> unusedCards;
    List<Entity> unusedCards2;

    /**
     * True from the first pass with motion until the first pass without it.
     */
    boolean sorting = false;
    /**
     * Public so other code can request a full renumbering on the next pass; cleared once it runs.
     */
    public boolean needsSort = false;

    Comparator<Entity> orderComparator;

    public CardOrderSystem() {
        super(Aspect.all(CardTween.class, Vector3State.class));

        orderComparator = new CardOrderComparator(this);
    }
    @Override
    protected void processEntities(Array<Entity> entities) {
        // Works from the entities list kept by onAdded and onRemoved, not from the parameter.
        if(defaultCards.size() > 0) {
            defaultCards.clear();
        }

        // Sum of absolute velocities over channels whose positions value has reached its times
        // value; zero means no counted channel has speed this pass.
        float velocity = 0f;

        for(int i = 0; i < this.entities.size(); i++) {
            Keyframes keyframes = this.entities.get(i).getComponent(Keyframes.class);

            CardTween card = cardMapper.get(this.entities.get(i));

            if(keyframes != null
                    && card != null) {
                // A card joins the moving list when it is not BAI_NGUOI_CHOI and either channel
                // has a non-zero velocity with positions at or past times. Channels with zero
                // velocity add nothing to the sum.
                if(card.placement != CardPlacement.BAI_NGUOI_CHOI) {
                    if((keyframes.velocities[0] != 0
                            && keyframes.positions[0] >= keyframes.times[0])
                            || (keyframes.velocities[1] != 0
                            && keyframes.positions[1] >= keyframes.times[1])) {
                        defaultCards.add(this.entities.get(i));
                    }
                }
                if(keyframes.positions[0] >= keyframes.times[0])
                    velocity += Math.abs(
                            keyframes
                                    .velocities[0]);
                if(keyframes.positions[1] >= keyframes.times[1])
                    velocity += Math.abs(
                            keyframes
                                    .velocities[1]);
            }
        }

        // Only one of these two branches can fire in a pass: a pass with motion sets sorting, and
        // the first later pass with a zero sum swaps it for needsSort.
        if(velocity != 0f)
            sorting = true;

        // Cards have come to rest: a full reorder is due.
        if (sorting && velocity == 0) {
            sorting = false;
            needsSort = true;
        }

        if(sorting) {
            // While cards move, only the moving list is renumbered, from 0 up in y-then-x order,
            // regardless of placement group; cards outside the list keep their z.
            Collections.sort(defaultCards, orderComparator);

            int id = 0;
            int size = defaultCards.size();

            for(int i = 0; i < size; i++) {
                Entity entity = defaultCards.get(i);
                Vector3State order = orderMapper.get(entity);
                order.z = id++;
            }
        }

        // Rebuilds the four groups from every tracked entity; cards with any other placement or no
        // CardTween are left out and keep their z.
        if (needsSort) {
            needsSort = false;
            defaultCards.clear();
            playerCards.clear();
            handCards.clear();
            tableCards.clear();

            for(int index = 0; index < this.entities.size(); index++) {
                Entity entity = this.entities.get(index);

                CardTween card = cardMapper.get(entity);
                if(card != null) {
                    if (card.placement == CardPlacement.DEFAULT) {
                        defaultCards.add(entity);
                    } else if (card.placement == CardPlacement.BAI_NGUOI_CHOI) {
                        playerCards.add(entity);
                    } else if (card.placement == CardPlacement.BAI_TREN_TAY) {
                        handCards.add(entity);
                    } else if (card.placement == CardPlacement.BAI_TREN_BAN)
                        tableCards.add(entity);
                }
            }

            Collections.sort(defaultCards, orderComparator);
            Collections.sort(playerCards, orderComparator);
            Collections.sort(handCards, orderComparator);
            Collections.sort(tableCards, orderComparator);

            // Each placement group gets its own z range.
            int id = 0;
            // Default starts at 0, hand at 1000, player at 2000 and table at 4000, so groups stay
            // apart while default and hand hold fewer than 1000 cards and player fewer than 2000.
            // For example, three hand cards get z 1000, 1001 and 1002.
            int size = defaultCards.size();

            for(int i = 0; i < size; i++) {
                Entity entity = defaultCards.get(i);

                Vector3State order = orderMapper.getSafe(entity);
                order.z = id++;
            }

            id = 2000;
            size = playerCards.size();

            for(int i = 0; i < size; i++) {
                Entity entity = playerCards.get(i);

                Vector3State order = orderMapper.getSafe(entity);
                order.z = id++;
            }

            id = 1000;
            size = handCards.size();

            for(int i = 0; i < size; i++) {
                Entity entity = handCards.get(i);

                Vector3State order = orderMapper.getSafe(entity);
                order.z = id++;
            }

            id = 4000;
            size = tableCards.size();

            for(int i = 0; i < size; i++) {
                Entity entity = tableCards.get(i);
                Vector3State order = orderMapper.getSafe(entity);
                order.z = id++;
            }
        }
    }
    @Override
    protected boolean checkProcessing() {
        // Runs on every pass, so motion tracking and any pending renumbering are never skipped.
        return true;
    }
    @Override
    public void begin() {
        orderMapper = world.getMapper(Vector3State.class);
        cardMapper = world.getMapper(CardTween.class);

        // Recreated on each begin call, dropping any entities tracked before it.
        entities = new ArrayList<>();

        defaultCards = new ArrayList<>();
        playerCards = new ArrayList<>();
        handCards = new ArrayList<>();
        tableCards = new ArrayList<>();

        unusedCards = new ArrayList<>();
        unusedCards2 = new ArrayList<>();
    }
    @Override
    protected void onAdded(Entity e) {
        // Adding or removing a card schedules a full renumbering on the next pass.
        entities.add(e);
        needsSort = true;
    }
    @Override
    protected void onRemoved(Entity e) {
        entities.remove(e);
        needsSort = true;
    }
}
