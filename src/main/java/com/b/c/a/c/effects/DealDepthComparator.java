package com.b.c.a.c.effects;

import com.a.c_2;
import com.b.c.a.c.model.Position;

import java.util.Comparator;

/**
 * Orders entities by the z value of their position, lowest first
 */
class DealDepthComparator implements Comparator<c_2> {

	final DealAnimationSystem owner;

	DealDepthComparator(DealAnimationSystem owner) {
		this.owner = owner;
	}

	public int compareDepth(c_2 a, c_2 b) {
		int ret = 0;
		// When positionMapper.c fails for either entity they compare equal. Collections.sort is
		// stable, so such entities keep their list order.
		if (owner.positionMapper.c(a) && owner.positionMapper.c(b)) {
			Position va = owner.positionMapper.b(a);
			Position vb = owner.positionMapper.b(b);

			if (va.positionZ > vb.positionZ) {
				ret = 1;
			} else if (va.positionZ < vb.positionZ) {
				ret = -1;
			}
		}
		return ret;
	}

	@Override
	public int compare(c_2 a, c_2 b) {
		return compareDepth(a, b);
	}

}
