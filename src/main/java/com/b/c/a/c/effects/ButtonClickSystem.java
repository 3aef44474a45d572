/*
 * Turns a left-button press and release on the first pointer into a click on a player entity,
 * delivered to the lobby screen. The input callbacks store the press position in world coordinates
 * and raise a release flag. checkProcessing() then lets a pass run over entities that have
 * PlayerInfo and BoundsComponent, each hit-testing the stored point, and end() clears the flag
 * again.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.game.ui.listeners.LobbyScreen;
import com.b.c.a.c.model.BoundsComponent;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Also an InputProcessor. checkProcessing() returns released, which is true from a touchUp that follows a
 * qualifying touchDown until end() clears it.
 */
public class ButtonClickSystem extends IteratingSystem implements InputProcessor
{
    ComponentMapper<PlayerInfo> buttonMapper;
    ComponentMapper<BoundsComponent> boundsMapper;
    
    /**
     * Set only by a touchDown from pointer 0 with the left button; the next touchUp of any pointer
     * or button consumes it.
     */
    private boolean touched;
    private boolean released;
    /**
     * World-space point of the last qualifying touchDown; it is created in begin(), so touchDown
     * needs begin() to have run first.
     */
    private Vector3 touchPoint;
    
    private Camera camera;
    private Rectangle viewBounds;
    private LobbyScreen clickListener;
    
    public ButtonClickSystem(Camera cam, Rectangle viewPort, LobbyScreen screen)
    {
        super(Aspect.all(PlayerInfo.class, BoundsComponent.class));
        this.camera = cam;
        this.viewBounds = viewPort;
        this.clickListener = screen;
    }
    
    @Override
    protected void end()
    {
    	released = false;
    }
    
    @Override
    protected boolean checkProcessing()
    {
        return released;
    }
    
    @Override
    public void begin(){
        buttonMapper = world.getMapper(PlayerInfo.class);
        boundsMapper = world.getMapper(BoundsComponent.class);
        touched = false;
        released = false;
        touchPoint = new Vector3();
    }
    
    @Override
    protected void processEntity(Entity e)
    {
        BoundsComponent bounds = boundsMapper.get(e);
        
        // The hit test uses the press position, not where the touch was released, so a drag that
        // ends off the button still selects it.
        if (bounds.bounds.contains(touchPoint.x, touchPoint.y))
        {
        	PlayerInfo button = buttonMapper.get(e);
        	// Every entity whose bounds contain the point fires both callbacks, so overlapping
        	// buttons each notify the screen.
        	clickListener.onPlayerSelected(button.avatarUrl);
        	clickListener.showPlayerDetails(button.nickname, button.avatarUrl, button.title, button.ready);
        }
    }

	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		if (pointer == 0 && button == Buttons.LEFT)
		{
			touched = true;
			released = false;
			touchPoint.set(screenX,screenY,0);
			// Converts screen pixels, whose y runs downwards, into world coordinates within the
			// given viewport rectangle.
			camera.unproject(touchPoint,viewBounds.x,viewBounds.y,viewBounds.width,viewBounds.height);
		}
		// Returning false leaves every input event unconsumed, so other processors behind this one
		// still receive it.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if (touched)
		{
			touched = false;
			released = true;
		}
		return false;
	}    
}
