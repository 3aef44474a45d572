package com.raltaria.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.app.screen.GameBase;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.dalrenex.games.poker.animation.util.TweenSetter;
import com.lantafen.animation.CardHighlight;
import com.lantafen.animation.CardTween;
import com.lantafen.animation.ClickMode;
import com.lantafen.animation.ClickState;
import com.lantafen.animation.EasingType;
import com.lantafen.animation.Keyframes;
import com.lantafen.animation.Offset;
import com.lantafen.animation.Vector3State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays out up to 13 cards in slot rows of 5, 5 and 3, handles tap-to-select and tap-to-swap, and
 * snaps cards to slots once all x/y tweens have stopped.
 */
public class CardHandSystem extends EntitySystem implements InputProcessor {
	/**
	 * Mapper for accessing positions
	 */
	ComponentMapper<Vector3State> positionMapper;
	
	/**
	 * Mapper for accessing click state
	 */
	ComponentMapper<ClickState> stateMapper;
	
	/**
	 * Mapper for accessing size
	 */
	ComponentMapper<Offset> sizeMapper;
	
	/**
	 * Mapper for animation state
	 */
	ComponentMapper<CardTween> appearanceMapper;
	
	/**
	 * Whether a touch is waiting to be handled by a card
	 */
	boolean dragging = false;
	
	/**
	 * Whether the card positions are out of sync
	 */
	boolean layoutDirty = false;
	/**
	 * Whether resetting by animation is pending
	 */
	public boolean resetPending = false;
	/**
	 * Last touch point in touch coordinates
	 */
	float touchX, touchY;
	
	/**
	 * The touch position
	 */
	Vector3 touchPoint;
	
	/**
	 * Scratch vector
	 */
	Vector2 scratchVector;
	
	/**
	 * The viewport cards will be drawn to 
	 */
	protected Rectangle viewport;
	
	/**
	 * The camera to use
	 */
	protected Camera camera;

	/**
	 * The cards in this hand
	 */
	public java.util.List<Entity> cards;
	
	/**
	 * The x and y layout positions of the card slots
	 */
	public float[] targetX = new float[13];
	/**
	 * Slots 0-4 sit at y 320, 5-9 at 210, 10-12 at 100; after each re-sort the cards list index is
	 * the slot index.
	 */
	public float[] targetY = new float[13];
		
	/**
	 * Comparator for sorting positions
	 */
	Comparator<Entity> cardOrder = new PositionComparator(this);
	
	public CardHandSystem(Camera camera, Rectangle viewport)
	{
		super(Aspect.all(Vector3State.class, ClickState.class, Offset.class, CardTween.class));
		
		//Store parameters
		this.camera = camera;
		this.viewport = viewport;
	}

	@Override
	public void begin() {
		//Initialize mappers
		positionMapper = world.getMapper(Vector3State.class);
		stateMapper = world.getMapper(ClickState.class);
		sizeMapper = world.getMapper(Offset.class);
		appearanceMapper = world.getMapper(CardTween.class);
		
		//Initialize scratch stuff
		touchPoint = new Vector3();
		scratchVector = new Vector2();

		cards = new ArrayList<Entity>();

		// Centers a row of five 77.4-wide steps (86 * 0.90; 5 * 77.4 = 387). For screenWidth 800
		// the x values are 206.5, 283.9, 361.3, 438.7, 516.1.
		for(int i=0;i<5;i++)
			targetX[i] = (GameBase.screenWidth - 387.0f) / 2.0f + (i * 86 * 0.90f);
		for(int i=0;i<5;i++)
			targetX[5 + i] = targetX[i];
		// 232.2 = 3 * 77.4; for width 800 this row starts at 283.9, under the second slot of the
		// rows above.
		for(int i=0;i<3;i++)
			targetX[10 + i] = (GameBase.screenWidth - 232.2f) / 2.0f + (i * 86 * 0.90f);
		targetY[0] = 320.0f;
		targetY[1] = targetY[0];
		targetY[2] = targetY[0];
		targetY[3] = targetY[0];
		targetY[4] = targetY[0];
		targetY[5] = 210.0f;
		targetY[6] = targetY[5];
		targetY[7] = targetY[5];
		targetY[8] = targetY[5];
		targetY[9] = targetY[5];
		targetY[10] = 100.0f;
		targetY[11] = targetY[10];
		targetY[12] = targetY[11];

	}
	/**
	 * Returns each card's CardTween counter in list order, which matches slot order only after a
	 * re-sort has run.
	 */
	public List<Integer> getCardIds(){
		List<Integer> meldedIds = new ArrayList<Integer>();
		for(int i=0;i<cards.size();i++)
		{
			CardTween appear = cards.get(i).getComponent(CardTween.class);
			meldedIds.add(appear.counter);
		}
		return meldedIds;
	}
	/**
	 * Begin the animation to move the cards to new positions
	 */
	private void animateToLayout()
	{	
		// Only a full hand of 13 is rearranged; otherwise nothing moves and layoutDirty is left as
		// it was.
		if(cards.size() == 13){
			// Swaps the top and middle rows: cards in slots 0-4 head for 5-9 and vice versa, while
			// slots 10-12 stay put.
			for(int i=0;i<5;i++)
			{
				Vector3State state = positionMapper.getSafe(cards.get(i));
				
				TweenSetter.setTweenPair(cards.get(i), state.x, state.y,
						targetX[i + 5] - state.x,
						targetY[i + 5] - state.y,
						0.0f,0.0f,0.1f,0.1f, EasingType.Linear, EasingType.Linear);
			}
			for(int i=5;i<10;i++)
			{
				Vector3State state = positionMapper.getSafe(cards.get(i));
				
				TweenSetter.setTweenPair(cards.get(i), state.x, state.y,
						targetX[i - 5] - state.x,
						targetY[i - 5] - state.y,
						0.0f,0.0f,0.1f,0.1f, EasingType.Linear, EasingType.Linear);
			}
			// Once these tweens finish, processEntities re-sorts by position so list order follows
			// the new rows.
			layoutDirty = true;
		}
	}
	
	@Override
	protected void processEntities(Array<Entity> entities)
	{
		//Keep a running total
		float total = 0.0f;
		
		//Monitor all cards for motion before rebuilding layout
		for(int i=0;i<cards.size();i++)
		{
			Entity card = cards.get(i);
			Keyframes tween = card.getComponent(Keyframes.class);
			
			// Only channels 0 and 1 count, so a running scale tween on channel 2 does not hold
			// back the re-layout.
			if(positionMapper.has(card) && tween != null)
			{
				//Lift cards
				if(tween.velocities[0] != 0.0f)
				{
					Vector3State state = positionMapper.getSafe(card);
					
					// A card moving in x is drawn above every settled card, whose z runs from 2000
					// to 2000 + size - 1.
					state.z = 2000 + cards.size();
				}
				
				//Accumulate remaining motion
				total += Math.abs(tween.velocities[0]) + Math.abs(tween.velocities[1]);
			}
		}

		//If movement has ceased
		if(total == 0.0f && layoutDirty)
		{			
			// Sorting must come before the snap below; otherwise cards snap to the slot of their
			// old list index and tweened swaps are undone.
			layoutDirty = false;
			
			//Sort cards
			Collections.sort(cards, cardOrder);
			
			//Set z from bottom to top
			int z = 2000;
			
			for(int i=0;i<cards.size();i++)
			{
				Entity card = cards.get(i);
				
				if(positionMapper.has(card))
				{
					Vector3State state = positionMapper.getSafe(card);
					state.z = z;
					
					z += 1;
				}
			}
			
			//Forcibly correct the x and y positions of all cards
			for(int i=0;i<cards.size();i++)
			{
				Entity card = cards.get(i);
				Vector3State state = positionMapper.getSafe(card);
				// Assumes at most 13 cards; targetX and targetY hold 13 slots and a longer list
				// throws ArrayIndexOutOfBoundsException.
				state.x = targetX[i];
				state.y = targetY[i];				
			}
		}

		// Checked after the re-layout so a pending reset starts from snapped positions; it uses
		// this frame's total.
		if(total == 0.0f && resetPending)
		{
			resetPending = false;
			
			animateToLayout();
		}
		
		//Iterate cards from back to front
		for(int i = cards.size() - 1; i >= 0; i--)
		{
			// The highest z is last in the list, so the topmost card sees the touch first; the
			// first hit clears dragging and the rest ignore it.
			processCard(cards.get(i));
		}
	}
	
	/**
	 * Runs every frame even when no entity matches.
	 */
	@Override
	protected boolean checkProcessing()
	{
		return true;
	}
	
	/**
	 * Process one card out of all cards belonging to this entity
	 * set
	 * @param entity
	 */
	protected void processCard(Entity entity)
	{
		if(positionMapper.has(entity) && sizeMapper.has(entity) &&
			stateMapper.has(entity)){

			//Get components
			Vector3State position = positionMapper.getSafe(entity);
			Offset size = sizeMapper.get(entity);
			ClickState state = stateMapper.get(entity);
			CardTween appearance = appearanceMapper.get(entity);
			
			//Process click state
			switch(state.mode)
			{
				case NORMAL:
					// The hit box shrinks with scale around the card centre: offsetX 86 at scaleX
					// 0.9 gives dx 4.3 on each side. scaleX serves both axes.
					if(dragging)
					{
						//Compute centering delta
						float dx = (size.offsetX * (1.0f - appearance.scaleX)) / 2.0f;
						float dy = (size.offsetY * (1.0f - appearance.scaleX))  / 2.0f;
						
						//Check rectangle
						if(touchPoint.x >= position.x + dx &&
							touchPoint.x <= position.x + size.offsetX - dx &&
							touchPoint.y >= position.y + dy &&
							touchPoint.y <= position.y + size.offsetY - dy)
						{
							//Mark this dragging is complete. either we clicked a single card to pick it up,
							//or we marked it ready for a move
							dragging = false;
							
							//Find a clicked card
							int clicked = 0;
							int clickedId = -1;
							
							// If several cards are in CLICK mode, the last one in list order
							// becomes the swap source.
							for(int i=0;i<cards.size();i++)
							{
								Entity test = cards.get(i);
								ClickState testState = test.getComponent(ClickState.class);
								
								if(testState.mode == ClickMode.CLICK)
								{
									clicked = 1;
									clickedId = i;
								}
							}
							
							//If no cards are lifted, lift this one
							if(clicked == 0)
							{
								state.mode = ClickMode.CLICK;
								appearance.highlight = CardHighlight.MARK;
							}
							//Otherwise try card swap
							else
							{
								//reset all clicked card modes to normal
								for(int i=0;i<cards.size();i++)
								{
									Entity test = cards.get(i);
									ClickState testState = test.getComponent(ClickState.class);
									CardTween testAppear = test.getComponent(CardTween.class);
									
									if(testState.mode == ClickMode.CLICK)
									{
										testState.mode = ClickMode.NORMAL;
										testAppear.highlight = CardHighlight.NORMAL;
									}
								}
								
								// The source cannot be this card, which is in NORMAL mode.
								Entity from = cards.get(clickedId);
								Entity to = entity;
								
								//Compute positions
								Vector3State fromPosition = from.getComponent(Vector3State.class);
								
								//Tween into new positions
								TweenSetter.setTweenPair(to, position.x, position.y, fromPosition.x - position.x,
										fromPosition.y - position.y, 0.0f,0.0f,0.1f,0.1f, 
										EasingType.Linear, EasingType.Linear);
								// The two cards trade places by tween; their list entries change
								// only when the next re-sort sees where they ended.
								TweenSetter.setTweenPair(from, fromPosition.x,
										fromPosition.y, position.x - fromPosition.x,
										position.y - fromPosition.y,0.0f,0.0f,0.1f,0.1f, 
										EasingType.Linear, EasingType.Linear);
								//Flag for reordering
								layoutDirty = true;
								
							}
						}
					}
					break;
				case CLICK:
					// Tapping the lifted card again deselects it without moving anything.
					if(dragging)
					{
						//Compute centering delta
						float dx = (size.offsetX * (1.0f - appearance.scaleX)) / 2.0f;
						float dy = (size.offsetY * (1.0f - appearance.scaleX)) / 2.0f;
						
						//Check rectangle
						if(touchPoint.x >= position.x + dx &&
							touchPoint.x <= position.x + size.offsetX - dx &&
							touchPoint.y >= position.y + dy &&
							touchPoint.y <= position.y + size.offsetY - dy)
						{
							//Return to normal
							state.mode = ClickMode.NORMAL;
							appearance.highlight = CardHighlight.NORMAL;
							
							//Mark as no longer dragging
							dragging = false;
						}
					}
					break;
			}
		}
	}
	
	public void markDirty()
	{
		layoutDirty = true;
	}
	
	/**
	 * layoutDirty makes the next frame without motion re-sort and snap all cards, this one
	 * included.
	 */
	@Override
	protected void onAdded(Entity entity)
	{
		//Add to cards list
		cards.add(entity);
		
		//Mark for re-layout
		layoutDirty = true;
	}
	
	@Override
	protected void onRemoved(Entity entity)
	{
		//Remove from cards list
		cards.remove(entity);
		
		//Mark for re-layouts
		layoutDirty = true;
	}

	/*
	 * The following are pieces of the input processor interface
	 */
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Only button 0 is handled; with no cards the press is discarded.
		if(button == 0)
		{
			if(cards.size() == 0)
			{
				dragging = false;
			}
			else
			{
			// dragging stays set until some card's hit box contains touchPoint; touchUp does not
			// clear it.
			dragging = true;
			touchX = x;
			touchY = y;
			
			touchPoint.set(x, y, 0);
			// Converts screen pixels to world coordinates within the viewport so they compare with
			// Vector3State positions.
			camera.unproject(touchPoint, viewport.x, viewport.y, viewport.width, viewport.height);
			}
		}
		// Returning false lets other input processors see the same press.
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
