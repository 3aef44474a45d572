/*
 * Reports which bounded entity the user tapped: touchDown stores the first pointer's left-button
 * press in world coordinates, and a later touchUp marks a release. Processing runs only on a frame
 * where a release is pending and end clears it, so each press and release pair is handled once.
 * Every entity whose BoundsData bounds contain the press point, not the release point, is sent to
 * the LobbyScreen through onPlayerSelected and then showPlayerDetails with its RoomData fields.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.IteratingSystem;
import com.b.a.a.a.BoundsData;
import com.b.a.a.a.RoomData;
import com.game.ui.listeners.LobbyScreen;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class SpriteRenderSystem2
        extends IteratingSystem implements InputProcessor {

    ComponentMapper<RoomData> spriteMapper;
    ComponentMapper<BoundsData> boundsMapper;

    private Camera camera;
    private Rectangle viewport;
    private boolean pressed;
    private boolean released;
    private Vector3 touchPoint;
    private LobbyScreen renderer;

    @SuppressWarnings("unchecked")
    public SpriteRenderSystem2(Camera camera, Rectangle viewport, LobbyScreen renderer) {
        super(Aspect.all(RoomData.class, BoundsData.class));
        this.camera = camera;
        this.viewport = viewport;
        this.renderer = renderer;
    }

    @Override
    protected void end() {
        released = false;
    }

    @Override
    protected boolean checkProcessing() {
        // Gates processing on a completed press and release; end resets released after that single
        // pass.
        return released;
    }

    @Override
    public void begin () {
        spriteMapper = world.getMapper(RoomData.class);
        boundsMapper = world.getMapper(BoundsData.class);
        pressed = false;
        released = false;
        touchPoint = new Vector3();
    }

    @Override
    protected void processEntity (Entity entity) {
        // The press point is used, so a release elsewhere still selects what was pressed;
        // overlapping entities are each reported.
        if (boundsMapper.get(entity).bounds.contains(touchPoint.x, touchPoint.y)) {
            RoomData sprite = spriteMapper.get(entity);

            renderer.onPlayerSelected(sprite.roomName);

            renderer.showPlayerDetails(sprite.tableId, sprite.roomName, sprite.playerName, sprite.ready);
        }
    }

    @Override
    public boolean keyDown (int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped (char character) {
        return false;
    }

    @Override
    public boolean keyUp (int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved (int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchDown (int x, int y, int pointer, int button) {
        if (pointer == 0 && button == Buttons.LEFT) {
            pressed = true;
            released = false;
            touchPoint.set(x, y, 0);
            camera.unproject(touchPoint, viewport.x, viewport.y, viewport.width, viewport.height);
        }
        return false;
    }

    @Override
    public boolean touchDragged (int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp (int x, int y, int pointer, int button) {
        // A release counts only after a press this system recorded; any pointer or button can end
        // it.
        if (pressed) {
            pressed = false;
            released = true;
        }
        return false;
    }
}
