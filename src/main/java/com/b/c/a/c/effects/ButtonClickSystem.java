package com.b.c.a.c.effects;

import com.a.b.a_2;
import com.a.b_2;
import com.a.c_2;
import com.game.ui.listeners.LobbyScreen;
import com.b.c.a.c.model.BoundsComponent;
import com.b.c.a.c.model.PlayerInfo;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Also an InputProcessor. d() returns released, which is true from a touchUp that follows a
 * qualifying touchDown until c() clears it.
 */
public class ButtonClickSystem extends a_2 implements InputProcessor
{
    b_2<PlayerInfo> buttonMapper;
    b_2<BoundsComponent> boundsMapper;
    
    private boolean touched;
    private boolean released;
    private Vector3 touchPoint;
    
    private Camera camera;
    private Rectangle viewBounds;
    private LobbyScreen clickListener;
    
    public ButtonClickSystem(Camera cam, Rectangle viewPort, LobbyScreen screen)
    {
        super(com.a.e.b(PlayerInfo.class, BoundsComponent.class));
        this.camera = cam;
        this.viewBounds = viewPort;
        this.clickListener = screen;
    }
    
    @Override
    protected void c()
    {
    	released = false;
    }
    
    @Override
    protected boolean d()
    {
        return released;
    }
    
    @Override
    public void e(){
        buttonMapper = b_3.c(PlayerInfo.class);
        boundsMapper = b_3.c(BoundsComponent.class);
        touched = false;
        released = false;
        touchPoint = new Vector3();
    }
    
    @Override
    protected void f(c_2 e)
    {
        BoundsComponent bounds = boundsMapper.a(e);
        
        // The hit test uses the point from the last qualifying touchDown, not the release
        // position. Every button whose bounds contain it notifies the listener.
        if (bounds.bounds.contains(touchPoint.x, touchPoint.y))
        {
        	PlayerInfo button = buttonMapper.a(e);
        	clickListener.showAvatar(button.avatarUrl);
        	clickListener.showPlayer(button.nickname, button.avatarUrl, button.title, button.ready);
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
	public boolean scrolled(int amount)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// Only pointer 0 with the left button counts. Other touches leave touchPoint unchanged.
		if (pointer == 0 && button == Buttons.LEFT)
		{
			touched = true;
			released = false;
			touchPoint.set(screenX,screenY,0);
			// Converts the point into world coordinates using the viewport rectangle. That
			// rectangle is held by reference, so later changes to it apply here.
			camera.unproject(touchPoint,viewBounds.x,viewBounds.y,viewBounds.width,viewBounds.height);
		}
		// Every handler returns false, so events still reach other input processors.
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
		// Any touchUp, from any pointer or button, completes a pending press.
		if (touched)
		{
			touched = false;
			released = true;
		}
		return false;
	}    
}
