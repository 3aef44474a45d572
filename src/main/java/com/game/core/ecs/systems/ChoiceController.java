/*
 * Turns a row of touchable entities into a selectable, reorderable row: a tap toggles an entity
 * between NORMAL and CLICK, and a drag past a small threshold lets the user move it to a new slot.
 * The InputProcessor callbacks only record flags and a world-space touch point. processEntities
 * acts on them once per frame: it applies queued membership changes, orders entities by x and
 * assigns draw order, lays them out at baseX + i*spacing, resolves the pending touch, then applies
 * queued select and deselect requests by CardData index. Touch resolution and queued selection are
 * held back while any tweened entity is still moving.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.app.font.AtlasListener;
import com.b.a.a.a.CardData;
import com.b.a.a.a.Easing;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TintData;
import com.b.a.a.a.TouchData;
import com.b.a.a.a.TouchType;
import com.b.a.a.a.TweenData;
import com.game.core.ecs.utils.AnimationUtil;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public class ChoiceController extends EntitySystem implements InputProcessor {

    /**
     * tintRed and tintGreen are read as an entity's x and y in the same world space as touchPoint;
     * tintBlue holds its draw order.
     */
    ComponentMapper<TintData> positions;
    ComponentMapper<TouchData> states;
    ComponentMapper<OffsetData> sizes;

    Camera camera;
    Rectangle viewport;
    /**
     * Latest touch in world coordinates, unprojected from screen coordinates in touchDown and
     * touchDragged.
     */
    Vector3 touchPoint;
    /**
     * Slot the dragged entity returns to on release; x is updated whenever the row is re-laid out
     * during the drag.
     */
    Vector2 dragPosition;

    /**
     * Entities in row order; after each sort by x, index i matches slot i and the draw order.
     */
    List<Entity> entities;
    /**
     * onAdded and onRemoved only queue entities here; the list itself changes only at the start of
     * processEntities.
     */
    Vector<Entity> pendingAdds;
    Vector<Entity> pendingRemoves;
    Vector<Entity> movingEntities;
    /**
     * Pending CardData indexes to select or deselect; markClicked and markNormal keep an id out of
     * the opposite queue so the latest request wins.
     */
    Vector<Integer> idsToSelect;
    Vector<Integer> idsToDeselect;
    Vector<AtlasListener> listeners;

    Comparator<Entity> orderComparator = new ChoiceOrderComparator(this);

    /**
     * dragPending, tapPending and releasePending are set by input callbacks and cleared once a
     * frame consumes them; dragActive stays true while one entity is in DRAG state.
     */
    boolean dragPending;
    boolean tapPending;
    boolean releasePending;
    boolean tapCandidate;
    boolean dragActive;
    boolean orderDirty;
    boolean layoutDirty;
    boolean layoutAnimating;
    boolean dragDisabled;

    /**
     * One fifth of the last resolved entity's height; a clicked entity sits this far below baseY.
     */
    float clickOffset;
    float touchDownX;
    float touchDownY;
    /**
     * Row origin and slot width, taken from the first two entities after the first sort in which
     * spacing is still 0.
     */
    float baseX;
    float baseY;
    float spacing;

    ChoiceMode mode = ChoiceMode.SINGLE_CHOICE;

    @SuppressWarnings("unchecked")
    public ChoiceController(Camera camera, Rectangle viewport) {
        super(Aspect.all(TintData.class, TouchData.class, OffsetData.class));
        this.camera = camera;
        this.viewport = viewport;
    }

    public void setMode(ChoiceMode mode) {
        this.mode = mode;
    }

    public void addListener(AtlasListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void processEntities(Array<Entity> entitiesData) {

        // Removals run before additions, and either one marks both order and layout dirty so the
        // row is re-sorted and re-laid out this frame.
        for (Entity pendingRemove : pendingRemoves) {
            entities.remove(pendingRemove);
            layoutDirty = true;
            orderDirty = true;
        }
        if (pendingRemoves.size() > 0)
            pendingRemoves.clear();

        for (Entity pendingAdd : pendingAdds) {
            entities.add(pendingAdd);
            layoutDirty = true;
            orderDirty = true;
        }
        if (pendingAdds.size() > 0)
            pendingAdds.clear();


        if (movingEntities.size() > 0)
            movingEntities.clear();

        float intensity = 0;

        // Sums the absolute first scale key of every tweened entity; any nonzero value means some
        // tween is still running.
        for (int i = 0; i < entities.size(); i++) {
            TweenData tween = entities.get(i).getComponent(TweenData.class);
            if (positions.has(entities.get(i)) && tween != null) {
                // An entity counts as moving only when its first scale key is nonzero and its
                // first time key has reached its first x key.
                if (tween.scaleKeys[0] != 0 && tween.timeKeys[0] >= tween.xKeys[0]) {
                    movingEntities.add(entities.get(i));
                }
                intensity += Math.abs(tween.scaleKeys[0]);
            }
        }


        // While anything moves, pending taps and drags are dropped; on the first still frame
        // markDirty forces one re-sort and re-layout.
        if (intensity != 0) {
            tapPending = false;
            dragPending = false;
            layoutAnimating = true;
        } else if (layoutAnimating) {
            layoutAnimating = false;
            markDirty();
        }

        // Draw order starts at 600; moving entities are drawn above the resting ones
        if (layoutAnimating) {
            Collections.sort(movingEntities, orderComparator);
            // With 4 entities, resting ones get 600 to 603 and moving ones start at 604, so they
            // are drawn on top.
            int z = entities.size() + 600;
            for (int i = 0; i < movingEntities.size(); i++) {
                if (positions.has(movingEntities.get(i))) {
                    positions.getSafe(movingEntities.get(i)).tintBlue = z++;
                }
            }
        }

        // The sort and draw order wait for motion to stop, so entities are not reordered
        // mid-tween.
        if (!layoutAnimating && orderDirty) {
            orderDirty = false;
            Collections.sort(entities, orderComparator);
            int z = 600;
            for (int i = 0; i < entities.size(); i++) {
                if (positions.has(entities.get(i))) {
                    positions.getSafe(entities.get(i)).tintBlue = z++;
                }
            }
            // Example: first two entities at x 100 and 180 give baseX 100 and spacing 80; with
            // fewer than two entities spacing stays 0 and every slot is baseX.
            if (spacing == 0 && entities.size() > 1) {
                if (positions.has(entities.get(0)) && positions.has(entities.get(1))) {
                    baseX = positions.get(entities.get(0)).tintRed;
                    baseY = positions.get(entities.get(0)).tintGreen;
                    spacing = positions.get(entities.get(1)).tintRed - baseX;
                }
            }
        }

        // Re-layout moves each non-dragged entity toward slot i and snaps its y to the rest or
        // clicked height; a dragged entity just gets its return slot updated.
        if (!layoutAnimating && layoutDirty) {
            layoutDirty = false;
            for (int i = 0; i < entities.size(); i++) {
               if (positions.has(entities.get(i)) && states.has(entities.get(i))) {
                   TintData position = positions.getSafe(entities.get(i));
                   TouchData state = states.get(entities.get(i));

                   if (state.touchMode != TouchType.DRAG) {
                       // The horizontal argument is the distance from the current x to the slot,
                       // baseX + i*spacing - tintRed; there is no vertical distance because y is
                       // set directly below.
                       AnimationUtil.animate(entities.get(i), position.tintRed, position.tintGreen, baseX + i*spacing - position.tintRed, 0f, 0f, 0f, 0.2f, 0.2f, Easing.Linear, Easing.Linear);
                       if (state.touchMode == TouchType.CLICK) {
                           position.tintGreen = baseY - clickOffset;
                       } else {
                           position.tintGreen = baseY;
                       }
                   } else {
                       dragPosition.x = baseX + i*spacing;
                   }
               }
            }
        }

        if (tapPending || dragPending || releasePending) {
            // Scans from the end, the last-drawn entity after a sort, so when entities overlap the
            // one on top takes the touch; the first entity that handles it ends the scan.
            for (int i = entities.size() - 1; i >= 0; i--) {
                int r = resolveTouch(entities.get(i));
                if (r >= 0) {
                    // A drag move re-sorts by x so the dragged entity takes the slot it now
                    // covers; the others snap straight to their slots without animating.
                    if (r == 1) {
                        Collections.sort(entities, orderComparator);
                        for (int j = 0; j < entities.size(); j++) {
                            if (j != i) {
                                if (positions.has(entities.get(j))) {
                                    positions.getSafe(entities.get(j)).tintRed = baseX + j * spacing;
                                }
                            } else {
                                dragPosition.x = baseX + j * spacing;
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Unhandled taps and drags are discarded each frame; releasePending is cleared only by the
        // release branch of resolveTouch.
        tapPending = false;
        dragPending = false;

        // Queued requests stay queued while anything is moving and are applied on the first still
        // frame.
        if (intensity == 0) {
            for (Integer id : idsToSelect) {
                for (int i = 0; i < entities.size(); i++) {
                    CardData data = entities.get(i).getComponent(CardData.class);
                    if (positions.has(entities.get(i)) && states.has(entities.get(i)) && data != null) {
                        // Only the first entity with a matching index is changed; an entity
                        // already in the target state is left as is.
                        if (data.index == id) {
                            TintData position = positions.getSafe(entities.get(i));
                            TouchData state = states.get(entities.get(i));
                            if (state.touchMode == TouchType.NORMAL) {
                                AnimationUtil.animate(entities.get(i), position.tintRed, position.tintGreen, 0f, baseY - clickOffset - position.tintGreen, 0f, 0f, 0.1f, 0.1f, Easing.Linear, Easing.Linear);
                                state.touchMode = TouchType.CLICK;
                            }
                            break;
                        }
                    }
                }
            }

            if (idsToSelect.size() > 0) {
                idsToSelect.clear();
            }

            for (Integer id : idsToDeselect) {
                for (int i = 0; i < entities.size(); i++) {
                    CardData data = entities.get(i).getComponent(CardData.class);
                    if (positions.has(entities.get(i)) && states.has(entities.get(i)) && data != null) {
                        if (data.index == id) {
                            TintData position = positions.getSafe(entities.get(i));
                            TouchData state = states.get(entities.get(i));
                            if (state.touchMode == TouchType.CLICK) {
                                AnimationUtil.animate(entities.get(i), position.tintRed, position.tintGreen, 0f, baseY - position.tintGreen, 0f, 0f, 0.1f, 0.1f, Easing.Linear, Easing.Linear);
                                state.touchMode = TouchType.NORMAL;
                            }
                            break;
                        }
                    }
                }
            }

            if (idsToDeselect.size() > 0) {
                idsToDeselect.clear();
            }
        }

    }

    /**
     * Queues the ids for selection and removes any equal id from the deselect queue, scanning
     * backwards so removals don't shift unvisited entries.
     */
    public void markClicked(List<Integer> ids) {
        idsToSelect.addAll(ids);
        for (int i = idsToDeselect.size() - 1; i >= 0; i--) {
            for (int j = 0; j < ids.size(); j++) {
                if (Objects.equals(idsToDeselect.get(i), ids.get(j))) {
                    idsToDeselect.remove(i);
                    break;
                }
            }
        }
    }

    public void removeListener(AtlasListener listener) {
        listeners.remove(listener);
    }

    /**
     * Mirror of markClicked: queues deselection and drops matching ids from the select queue.
     */
    public void markNormal(List<Integer> ids) {
        idsToDeselect.addAll(ids);
        for (int i = idsToSelect.size() - 1; i >= 0; i--) {
            for (int j = 0; j < ids.size(); j++) {
                if (Objects.equals(idsToSelect.get(i), ids.get(j))) {
                    idsToSelect.remove(i);
                    break;
                }
            }
        }
    }

    public void setDragDisabled(boolean disabled) {
        dragDisabled = disabled;
    }

    /**
     * Returning true makes processEntities run every frame, so queued input and membership changes
     * are handled even when nothing else changes.
     */
    @Override
    protected boolean checkProcessing() {
        return true;
    }

    /**
     * Every collection and mapper field is null until this runs; addListener, onAdded and the
     * input callbacks depend on it.
     */
    @Override
    public void begin() {
        positions = world.getMapper(TintData.class);
        states = world.getMapper(TouchData.class);
        sizes = world.getMapper(OffsetData.class);
        touchPoint = new Vector3();
        dragPosition = new Vector2();
        entities = new ArrayList<Entity>();
        pendingAdds = new Vector<Entity>();
        pendingRemoves = new Vector<Entity>();
        movingEntities = new Vector<Entity>();
        idsToSelect = new Vector<Integer>();
        idsToDeselect = new Vector<Integer>();
        listeners = new Vector<AtlasListener>();
    }

    // Returns 1 when a dragged entity was moved, 0 when the touch was handled, -1 otherwise.
    protected int resolveTouch(Entity entity) {
        if (!positions.has(entity) || !sizes.has(entity) || !states.has(entity)) {
            return -1;
        }
        TintData position = positions.getSafe(entity);
        OffsetData size = sizes.get(entity);
        TouchData state = states.get(entity);

        // Example: an entity 100 units tall gives clickOffset 20.
        clickOffset =  size.offsetY / 5;

        switch (state.touchMode) {
            case NORMAL:
                if (tapPending) {
                    // Hit test against the rectangle from (tintRed, tintGreen) extended by the
                    // OffsetData width and height, edges included.
                    if (touchPoint.x >= position.tintRed &&
                            touchPoint.x <= position.tintRed + size.offsetX &&
                            touchPoint.y >= position.tintGreen &&
                            touchPoint.y <= position.tintGreen + size.offsetY) {
                        tapPending = false;
                        // In SINGLE_CHOICE every clicked entity is returned to NORMAL first; any
                        // other mode keeps existing selections.
                        if (mode == ChoiceMode.SINGLE_CHOICE) {
                            for (int j = 0; j < entities.size(); j++) {
                                Entity tempEntity = entities.get(j);
                                TintData tempPos = positions.getSafe(tempEntity);
                                TouchData tempState = states.get(tempEntity);
                                if (tempState != null && tempPos != null) {
                                    if (tempState.touchMode == TouchType.CLICK) {
                                        AnimationUtil.animate(tempEntity, tempPos.tintRed, tempPos.tintGreen, 0f, baseY - tempPos.tintGreen, 0f, 0f, 0.1f, 0.1f, Easing.Linear, Easing.Linear);
                                        tempState.touchMode = TouchType.NORMAL;
                                    }
                                }
                            }
                        }
                        AnimationUtil.animate(entity, position.tintRed, position.tintGreen, 0f, baseY - clickOffset - position.tintGreen, 0f, 0f, 0.1f, 0.1f, Easing.Linear, Easing.Linear);
                        state.touchMode = TouchType.CLICK;

                        // Each listener gets onAtlasesLoaded with a one-element array holding the
                        // tapped entity; taps that deselect notify nobody.
                        for (AtlasListener listener : listeners)
                            listener.onAtlasesLoaded(new Entity[]{entity});

                        return 0;
                    }
                } else if (dragPending) {
                    // dragActive stops a second entity from entering DRAG until touchUp or release
                    // clears it.
                    if (!dragActive &&
                            touchPoint.x >= position.tintRed &&
                            touchPoint.x <= position.tintRed + size.offsetX &&
                            touchPoint.y >= position.tintGreen &&
                            touchPoint.y <= position.tintGreen + size.offsetY) {
                        // Draws the dragged entity one level above the first moving-entity draw
                        // order, e.g. 605 with 4 entities.
                        position.tintBlue = entities.size() + 600 + 1;
                        dragPosition.set(position.tintRed, position.tintGreen);
                        state.touchMode = TouchType.DRAG;
                        dragPending = false;
                        dragActive = true;
                        return 0;
                    }
                }
                break;

            case CLICK:
                if (tapPending) {
                    if (touchPoint.x >= position.tintRed &&
                            touchPoint.x <= position.tintRed + size.offsetX &&
                            touchPoint.y >= position.tintGreen &&
                            touchPoint.y <= position.tintGreen + size.offsetY) {
                        tapPending = false;
                        AnimationUtil.animate(entity, position.tintRed, position.tintGreen, 0f, baseY - position.tintGreen, 0f, 0f, 0.1f, 0.1f, Easing.Linear, Easing.Linear);
                        state.touchMode = TouchType.NORMAL;
                        return 0;
                    }
                } else if (dragPending) {
                    if (!dragActive &&
                            touchPoint.x >= position.tintRed &&
                            touchPoint.x <= position.tintRed + size.offsetX &&
                            touchPoint.y >= position.tintGreen &&
                            touchPoint.y <= position.tintGreen + size.offsetY) {
                        position.tintBlue = entities.size() + 600 + 1;
                        // A clicked entity sits clickOffset below baseY after layout, so adding it
                        // back makes the return slot the rest height.
                        dragPosition.set(position.tintRed, position.tintGreen + clickOffset);
                        state.touchMode = TouchType.DRAG;
                        dragPending = false;
                        dragActive = true;
                        return 0;
                    }
                }
                break;

            case DRAG:
                if (dragPending) {
                    // Centers the entity under the touch: touch x 300 and width 80 give x 260.
                    position.tintRed = touchPoint.x - size.offsetX / 2;
                    position.tintGreen = touchPoint.y - size.offsetY / 2;
                    dragPending = false;
                    return 1;
                } else if (releasePending) {
                    // Sends the entity back from its current spot to dragPosition and sets
                    // orderDirty so the row is re-sorted once motion stops.
                    AnimationUtil.animate(entity, position.tintRed, position.tintGreen, dragPosition.x - position.tintRed, dragPosition.y - position.tintGreen, 0f, 0f, 0.2f, 0.2f, Easing.Linear, Easing.Linear);
                    state.touchMode = TouchType.NORMAL;
                    orderDirty = true;
                    releasePending = false;
                    dragActive = false;
                    return 0;
                }
                break;
        }

        return -1;
    }

    /**
     * Forces a re-sort and re-layout on the next frame in which nothing is moving.
     */
    public void markDirty() {
        layoutDirty = true;
        orderDirty = true;
    }

    @Override
    protected void onAdded(Entity entity) {
        pendingAdds.add(entity);
    }

    /**
     * Reads components directly rather than through the mappers; ids come back in row order.
     */
    public List<Integer> getClickedIds() {
        List<Integer> clickedIds = new ArrayList<Integer>();
        for (int i = 0; i < entities.size(); i++) {
             Entity tempEntity = entities.get(i);
             TouchData tempState = tempEntity.getComponent(TouchData.class);
             CardData tempCard = tempEntity.getComponent(CardData.class);
            if (tempState != null && tempCard != null && tempState.touchMode == TouchType.CLICK) {
                clickedIds.add(tempCard.index);
            }
        }

        return clickedIds;
    }

    @Override
    protected void onRemoved(Entity entity) {
        pendingRemoves.add(entity);
    }

    public int getEntityCount() {
        return entities.size();
    }

    /**
     * Key, mouse-move and scroll events are ignored; returning false lets other processors receive
     * them.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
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

    @Override
    public boolean touchDown (int x, int y, int pointer, int button) {
        // Only the first pointer's left button starts a tap candidate; the down point is kept in
        // screen coordinates for the drag threshold.
        if (button == Buttons.LEFT && pointer == 0) {
            tapCandidate = true;
            releasePending = false;
            touchDownX = x;
            touchDownY = y;
            touchPoint.set(x, y, 0);
            camera.unproject(touchPoint, viewport.x, viewport.y, viewport.width, viewport.height);
        }
        return false;
    }

    @Override
    public boolean touchDragged (int x, int y, int pointer) {
        if (pointer == 0 && !dragDisabled) {
            // A drag starts once the pointer moves more than 10 screen pixels on either axis: down
            // at (100, 200), moved to (105, 212) passes on y.
            if (Math.abs(touchDownX - x) > 10 || Math.abs(touchDownY - y) > 10) {
                tapCandidate = false;
                dragPending = true;
                touchPoint.set(x, y, 0);
                camera.unproject(touchPoint, viewport.x, viewport.y, viewport.width, viewport.height);
            }
        }
        return false;
    }

    @Override
    public boolean touchUp (int x, int y, int pointer, int button) {
        // Any release sets releasePending, and a tap is reported only if the pointer never passed
        // the drag threshold.
        releasePending = true;
        if (tapCandidate)
            tapPending = true;
        dragPending = false;
        dragActive = false;
        tapCandidate = false;
        return false;
    }
}
