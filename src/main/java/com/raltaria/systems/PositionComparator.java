/*
 * Orders card entities top row first: higher y sorts earlier, and within a row lower x sorts
 * earlier. CardHandSystem sorts its cards with it, so list index follows the slot order.
 */
package com.raltaria.systems;

import com.a.Entity;
import com.lantafen.animation.Vector3State;

import java.util.Comparator;

class PositionComparator implements Comparator
{
	final CardHandSystem hand;
	
	PositionComparator(CardHandSystem hand)
	{
		this.hand = hand;
	}
	
	public int comparePositions(Entity t1, Entity t2) {
		int result;
		if(hand.positionMapper.has(t1) && hand.positionMapper.has(t2))
		{
			Vector3State p1 = hand.positionMapper.getSafe(t1);
			Vector3State p2 = hand.positionMapper.getSafe(t2);
						
			if(p1.y > p2.y)
				result = -1;
			else if(p1.y < p2.y)
				result = 1;
			else if(p1.x > p2.x)
				result = 1;
			else if(p1.x < p2.x)
				result = -1;
			else
			{
				result = 0;
			}
		}
		else
		{
			// Entities lacking a position compare as equal.
			result = 0;
		}
		return result;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return comparePositions((Entity) arg0, (Entity) arg1);
	}
}
