/*
 * Lets the player drag card entities with one pointer and drops released cards into three fixed
 * slots. The libGDX input callbacks only set flags and store unprojected world coordinates.
 * processEntities reads those flags each frame, moves the dragged card, restacks depths by x once
 * nothing animates, and on release tweens cards into the right, middle and left slots. begin
 * creates the pointer vectors, card list and slot positions, so input and onAdded rely on it
 * having run. When the last two cards are placed, the three settled entities are handed to the
 * listener.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.app.font.AtlasListener;
import com.app.screen.GameBase;
import com.b.a.a.a.Easing;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.b.a.a.a.TweenData;
import com.game.core.ecs.utils.AnimationUtil;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardDragSystem extends EntitySystem implements InputProcessor {
    ComponentMapper<TintData> positions;
    ComponentMapper<TouchData> dragStates;
    ComponentMapper<OffsetData> sizes;
    /**
     * Cards still in play, in the order they were added until a restack sorts them by x.
     */
    List<Entity> cards;
    /**
     * Placed cards, filled in order right, middle, left; this same array is passed to the
     * listener.
     */
    Entity[] settledCards;
    /**
     * Set by touchDragged and consumed by a single processCard call, so each drag event is applied
     * once.
     */
    boolean dragged;
    boolean clicked;
    /**
     * Stays true while one card is held, so a single touch can pick up at most one card.
     */
    boolean dragStarted;
    boolean released;
    /**
     * True only between touchDown and the first drag event, letting touchUp tell a tap from a
     * drag.
     */
    boolean touched;
    Camera camera;
    Rectangle viewport;
    Vector3 pointer, pointerStart;
    /**
     * Raised when a card is dropped; cleared once the cards have been restacked.
     */
    boolean settling;
    Comparator<Entity> orderComparator = new CardXComparator(this);
    float middleSlotX;
    float rightSlotX;
    float leftSlotX;
    float slotY;
    int settledCount;
    AtlasListener listener;

    public CardDragSystem(Camera camera, Rectangle viewport) {
        super(Aspect.all(TintData.class, TouchData.class, OffsetData.class));
        this.camera = camera;
        this.viewport = viewport;
    }

    public void setListener(AtlasListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean checkProcessing() {
        return true;
    }

    @Override
    public void begin() {
        cards = new ArrayList<Entity>();
        positions = world.getMapper(TintData.class);
        dragStates = world.getMapper(TouchData.class);
        sizes = world.getMapper(OffsetData.class);
        pointer = new Vector3();
        pointerStart = new Vector3();
        settledCards = new Entity[3];
        settledCount = 0;
        // The slots sit around half the screen width, 103.2 apart: on an 800-wide screen they are
        // at x 262.4, 365.6 and 468.8, all at y 205.
        leftSlotX = GameBase.screenWidth / 2 - 137.6f;
        middleSlotX = GameBase.screenWidth / 2 - 34.4f;
        rightSlotX = GameBase.screenWidth / 2 + 68.8f;
        slotY = 205.0f;
    }

    // Returns true when a dragged card has just been released.
    protected boolean processCard(Entity element) {
        if (positions.has(element) && sizes.has(element) && dragStates.has(element)) {
            TintData pc = positions.getSafe(element);
            OffsetData ps = sizes.get(element);
            TouchData pd = dragStates.get(element);
            // A card reaches processCard only if it has all three components; its TouchData mode
            // decides whether it can be picked up or is being dragged.
            switch (pd.touchMode) {
                case NORMAL:
                    // The pick test is inclusive on all edges of the box from (tintRed, tintGreen)
                    // spanning offsetX by offsetY. The new tintBlue of size + 601 lies above the
                    // resting 600 + size and every restacked value, so the held card draws on top.
                    // Clearing dragged means the card moves on the next drag event, by the whole
                    // distance since pointerStart.
                    if (dragged && !dragStarted && pointer.x >= pc.tintRed && pointer.x <= pc.tintRed + ps.offsetX
                            && pointer.y >= pc.tintGreen && pointer.y <= pc.tintGreen + ps.offsetY) {
                        pc.tintBlue = cards.size() + 600 + 1;
                        pd.touchMode = TouchType.DRAG;
                        dragged = false;
                        dragStarted = true;
                    }
                    break;
                case DRAG:
                    if (dragged) {
                        // The card moves by the pointer's change since the last applied point:
                        // with pointerStart (100, 50) and pointer (112, 47) it shifts by (12, -3),
                        // and pointerStart then catches up.
                        pc.tintRed += pointer.x - pointerStart.x;
                        pc.tintGreen += pointer.y - pointerStart.y;
                        pointerStart.x = pointer.x;
                        pointerStart.y = pointer.y;
                        dragged = false;
                    } else if (released) {
                        pd.touchMode = TouchType.NORMAL;
                        settling = true;
                        released = false;
                        dragStarted = false;
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    protected void processEntities(Array<Entity> array) {
        // Cards are handled only while three or fewer are in play; with four or more nothing is
        // picked, moved or placed.
        if (!(cards.size() > 3)) {
            float moving = 0f;
            // Any card with a nonzero scaleKeys[0] is held at depth size + 600. The absolute
            // values of scaleKeys[0] and [1] are summed over all cards, and any nonzero total
            // counts as motion.
            for (int i = 0; i < cards.size(); i++) {
                Entity element = cards.get(i);
                TweenData ad = element.getComponent(TweenData.class);
                if (positions.has(element) && ad != null) {
                    if (ad.scaleKeys[0] != 0) {
                        TintData pc = positions.getSafe(element);
                        pc.tintBlue = cards.size() + 600;
                    }
                    moving += Math.abs(ad.scaleKeys[0]) + Math.abs(ad.scaleKeys[1]);
                }
            }
            // While anything moves, pending drag and tap input is dropped, so cards cannot be
            // grabbed mid-animation.
            if (moving != 0) {
                clicked = false;
                dragged = false;
            }
            // Once nothing moves, restack the cards by their x position.
            if (moving == 0 && settling) {
                if (cards.size() > 1) {
                    settling = false;
                    Collections.sort(cards, orderComparator);
                    // Depths are given from 600 upward in x order: cards at x 300, 100 and 200 get
                    // 602, 600 and 601. With a single card no sort happens and settling stays set.
                    int startDepth = 600;
                    for (int i = 0; i < cards.size(); i++) {
                        Entity element = cards.get(i);
                        if (positions.has(element)) {
                            TintData pc = positions.getSafe(element);
                            pc.tintBlue = startDepth++;
                        }
                    }
                }
            }
            // The loop walks from the list's end. Because each branch returns after placing a
            // card, at most one release is handled per frame.
            for (int i = cards.size() - 1; i >= 0; i--) {
                Entity element = cards.get(i);
                if (processCard(element)) {
                    // With three cards in play, the released card goes to the right slot and
                    // leaves the list. The return stops the loop from running on after the removal
                    // has shifted the indices.
                    if (cards.size() == 3) {
                        TintData pc = positions.get(element);
                        // animate gets the start position and the distance to the slot: a card at
                        // (500, 300) heading for the right slot on an 800-wide screen gets deltas
                        // of -31.2 and -95.
                        AnimationUtil.animate(element, pc.tintRed, pc.tintGreen, rightSlotX - pc.tintRed, slotY - pc.tintGreen, 0, 0, 0.3f, 0.3f, Easing.EaseOutCubic, Easing.EaseOutCubic);
                        settledCards[settledCount++] = element;
                        cards.remove(i);
                        return;
                    }else {
                        // With two cards, the released card goes to the middle and the other, at
                        // (i + 1) % 2 (index 1 when i is 0, index 0 when i is 1), goes to the
                        // left. The list and count are reset before the listener receives the
                        // filled array.
                        if (cards.size() == 2) {
                            TintData pc = positions.get(element);
                            AnimationUtil.animate(element, pc.tintRed, pc.tintGreen, middleSlotX - pc.tintRed, slotY - pc.tintGreen, 0, 0, 0.3f, 0.3f, Easing.EaseOutCubic, Easing.EaseOutCubic);
                            settledCards[settledCount++] = element;

                            Entity element1 = cards.get((i + 1) % 2);
                            TintData pc1 = positions.get(element1);
                            AnimationUtil.animate(element1, pc1.tintRed, pc1.tintGreen, leftSlotX - pc1.tintRed, slotY - pc1.tintGreen, 0, 0, 0.3f, 0.3f, Easing.EaseOutCubic, Easing.EaseOutCubic);
                            settledCards[settledCount++] = element1;

                            cards.clear();
                            settledCount = 0;
                            if (listener != null) {
                                listener.onAtlasesLoaded(settledCards);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onAdded(Entity element) {
        cards.add(element);
    }

    @Override
    protected void onRemoved(Entity element) {
        // When the last card leaves, the slot counter resets so the next round fills the array
        // from the right slot again.
        cards.remove(element);
        if (cards.size() == 0) {
            settledCount = 0;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Only the left button on the first pointer starts a touch; both vectors are unprojected
        // into world coordinates through the viewport rectangle.
        if (button == Input.Buttons.LEFT && pointer == 0) {
            touched = true;
            released = false;
            pointerStart.set(screenX, screenY, 0);
            this.pointer.set(screenX, screenY, 0);
            camera.unproject(this.pointer, viewport.x, viewport.y, viewport.width, viewport.height);
            camera.unproject(pointerStart, viewport.x, viewport.y, viewport.width, viewport.height);
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        // Clearing touched here means a later touchUp is not counted as a tap.
        if (pointer == 0) {
            touched = false;
            dragged = true;
            this.pointer.set(screenX, screenY, 0);
            camera.unproject(this.pointer, viewport.x, viewport.y, viewport.width, viewport.height);
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // touchUp reacts to any pointer and button. Every callback returns false, so other input
        // processors still see each event.
        released = true;
        if (touched) {
            clicked = true;
        }
        dragged = false;
        dragStarted = false;
        touched = false;
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
