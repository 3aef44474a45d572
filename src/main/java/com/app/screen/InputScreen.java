/*
 * Screen that owns the input wiring. It builds two TouchInputs and a KeyInput, plus a
 * GestureDispatcher fed by a GestureDetector, and chains them all after the app's input handler in
 * an InputMultiplexer. The only listener added to touchInput here is TouchHandler, while
 * subclasses attach their listeners through routeEvent. start finishes asset loading, registers
 * the back-key handler and calls onLoad, and only then makes the multiplexer the active input
 * processor, so no input reaches the screen before it has loaded. render, update2, pause and
 * dispose are final and hand off to the abstract hooks.
 */
package com.app.screen;

import com.app.input.GestureDispatcher;
import com.app.input.InputListener2;
import com.app.input.InputSource;
import com.app.input.KeyInput;
import com.app.input.PrioritizedHandler;
import com.app.input.TouchInput;
import com.app.core.ui.Counter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;

import java.util.Comparator;
import java.util.Vector;

public abstract class InputScreen extends ScreenBase {
	Comparator<PrioritizedHandler> sorter = new PriorityComparator(this);	
    /**
     * TouchHandler and BackKeyHandler sort this list by priority and act on its last element.
     */
    Vector<PrioritizedHandler> handlers=new Vector<PrioritizedHandler>();
    protected InputMultiplexer multiplexer=null;
    
    private TouchInput touchInput;
    private TouchInput motionInput;
    private KeyInput keyInput;
    private GestureDispatcher gestureInput;
    
    protected Counter tasks=new Counter();
	protected BackKeyHandler backHandler=new BackKeyHandler(this);
		
	protected abstract void onUpdate(float delta);

	public InputScreen(GameBase app) {
		super(app);

		touchInput = new TouchInput(app.getBounds());
    	motionInput = new TouchInput(app.getBounds());
    	keyInput = new KeyInput();
    	gestureInput=new GestureDispatcher(app.getBounds());
		
        GestureDetector gestureDetector = new GestureDetector(gestureInput);
		
        touchInput.addListener(new TouchHandler(this));
		
    	// The multiplexer asks each processor in this order until one returns true, so the app's
    	// handler sees input first and the GestureDetector sees it last.
    	multiplexer = new InputMultiplexer(app.getInputHandler(), touchInput, motionInput, keyInput, gestureDetector);	
	}
	
	protected void routeEvent(InputListener2 target, InputSource source) {
    	// MOTION goes to motionInput rather than touchInput, and WINDOW or null adds nothing.
    	if (source == InputSource.MOTION)
    		motionInput.addListener(target);
    	else if (source == InputSource.KEY)
    		keyInput.addListener(target);
    	else if (source == InputSource.GESTURE)
    		gestureInput.addListener(target);
    }
	
	@Override
	public final void render() {
		tasks.reset();
		onRender();
	}	
		
	@Override
	public final void update2(float delta) {
		onUpdate(delta);
	}
		
	@Override
	public final void dispose() {
		app.getInputHandler().clearListeners();
		motionInput.clearListeners();
		gestureInput.clearListeners();
		keyInput.clearListeners();
		handlers.clear();
		onDisposeResources();
	}
	
	protected abstract void onRender();
	protected abstract void onLateUpdate();
	protected abstract void onDisposeResources();
	
	@Override
	public final void pause() {
		onLateUpdate();
	}

	public abstract void onBack();
	protected abstract void onLoad();
	
	public final void start() {
		app.getAssets().finishLoading();
		
		// Registered before onLoad, so KeyInput hands key events to the back handler ahead of any
		// listener added during loading.
		routeEvent(backHandler, InputSource.KEY);
		
		onLoad();
		
		Gdx.input.setInputProcessor(multiplexer);
	}
}
