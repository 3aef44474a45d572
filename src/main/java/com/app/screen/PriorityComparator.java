/*
 * Orders PrioritizedHandler objects by ascending priority, so after a sort the highest priority
 * sits at the end.
 */
package com.app.screen;

import com.app.input.PrioritizedHandler;

import java.util.Comparator;

class PriorityComparator  implements Comparator {
	final InputScreen screen;
	
    PriorityComparator(InputScreen screen) {
		this.screen=screen;
	}
	
	public int compareByPriority(PrioritizedHandler arg1, PrioritizedHandler arg2) {
		int priority1=arg1.getPriority();
		int priority2=arg2.getPriority();  
		
		// Comparing instead of subtracting keeps the sign correct across the whole int range.
		if(priority1<priority2)
			return -1;
		else if(priority1>priority2)
			return 1;
		else    
	        return 0;  
    } 

	@Override
	public int compare(Object o1, Object o2) {
		// Raw comparator: any argument that is not a PrioritizedHandler throws ClassCastException.
		return compareByPriority((PrioritizedHandler) o1, (PrioritizedHandler) o2);
	}
}
