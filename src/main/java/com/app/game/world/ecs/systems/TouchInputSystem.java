/*
 * Turns a single tap of the primary pointer and button into a selection of the player whose bounds
 * contain it. touchDown records the point in world coordinates and touchUp marks the tap as
 * released. Only then does checkProcessing let processEntity test each player entity, and end
 * clears the flag so one tap is handled in one pass. begin must run before the first touchDown,
 * since it creates touchPoint.
 */
package com.app.game.world.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.game.poker.core.ecs.components.BoundsComponent;
import com.game.poker.core.ecs.components.PlayerComponent;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.game.ui.listeners.LobbyScreen;

public class TouchInputSystem extends IteratingSystem implements InputProcessor{
    ComponentMapper<PlayerComponent> touchActions;
    ComponentMapper<BoundsComponent> bounds;

    private Rectangle viewBounds;
    private LobbyScreen  viewport;

    private Camera camera;

    private Vector3 touchPoint;

    private boolean pressed, released;

    public TouchInputSystem(Camera camera, Rectangle viewBounds, LobbyScreen viewport) {
        super(Aspect.all(PlayerComponent.class, BoundsComponent.class));
        this.camera = camera;
        this.viewBounds = viewBounds;
        this.viewport = viewport;
    }

    @Override
    protected void end() {
        released = false;
    }

    @Override
    protected boolean checkProcessing() {
        return released;
    }

    @Override
    public void begin() {
        touchActions = world.getMapper(PlayerComponent.class);
        bounds = world.getMapper(BoundsComponent.class);

        pressed = false;
        released = false;

        touchPoint = new Vector3();
    }

    @Override
    protected void processEntity(Entity entity) {
        com.badlogic.gdx.math.Rectangle playerBounds = bounds.get(entity).bounds;

        // The bounds are tested against the unprojected world point, so they must be in the same
        // coordinates as the camera's world.
        if (playerBounds.contains(touchPoint.x, touchPoint.y)) {
            PlayerComponent playerComponent = touchActions.get(entity);

            // If bounds overlap, every entity containing the point is reported to the screen, in
            // iteration order, and the last one wins on screen.
            viewport.onPlayerSelected(playerComponent.playerId);
            viewport.showPlayerDetails(playerComponent.playerAvatar, playerComponent.playerId, playerComponent.playerName, playerComponent.isActive);
        }
    }

    //--- InputProcessor
    @Override
    public boolean keyDown(int keycode) { return false; }

    @Override
    public boolean keyUp(int keycode) { return false; }

    @Override
    public boolean keyTyped(char character) { return false; }

    @Override
    public boolean scrolled(float amountX, float amountY) { return false; }

    @Override
    public boolean mouseMoved(int x, int y) { return false; }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Only the first pointer with the primary button starts a press; other touches are ignored
        // here.
        if (pointer == 0 && button == 0) {
            pressed = true;
            released = false;

            touchPoint.set(x, y, 0);
            // Unprojecting through viewBounds maps the screen point into world coordinates for the
            // screen area that rectangle describes.
            camera.unproject(touchPoint, viewBounds.x, viewBounds.y, viewBounds.width, viewBounds.height);
        }
        // Returning false leaves the event unconsumed, so other input processors still receive it.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        // A touchUp from any pointer ends the press, and a touchUp with no recorded press does
        // nothing.
        if (pressed) {
            pressed = false;
            released = true;
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
}
