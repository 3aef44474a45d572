/*
 * Compares card entities by their TintData position, read through CardOrderSystem's
 * positionMapper, so that system can sort each card group.
 */
package com.game.core.ecs.systems;

import com.a.Entity;
import com.b.a.a.a.TintData;

import java.util.Comparator;

class PositionComparator implements Comparator {
	final CardOrderSystem cardOrderSystem;
	PositionComparator(CardOrderSystem cardOrderSystem) {
		this.cardOrderSystem = cardOrderSystem;
	}

	// Orders by y first, then by x.
	public int compareByPosition(Entity entityA, Entity entityB) {
		// If either entity lacks TintData the pair compares equal, and since Collections.sort is
		// stable such entities keep their list order. Example: (x 10, y 5) against (x 3, y 5) ties
		// on tintGreen and returns 1 from tintRed.
		if (cardOrderSystem.positionMapper.has(entityA) && 
				cardOrderSystem.positionMapper.has(entityB)) {
			TintData pA = cardOrderSystem.positionMapper.getSafe(entityA);
			TintData pB = cardOrderSystem.positionMapper.getSafe(entityB);
			if (pA.tintGreen > pB.tintGreen)
				return 1;
			if (pA.tintGreen < pB.tintGreen)
				return -1;
			if (pA.tintRed > pB.tintRed)
				return 1;
			if (pA.tintRed < pB.tintRed)
				return -1;
		}
		return 0;
	}

	@Override
	public int compare(Object a, Object b) {
		return compareByPosition((Entity) a, (Entity) b);
	}
}
