package com.app.core.carousel;

/**
 * Carousel's callbacks: onSelect and onDeselect as the selected item reaches and leaves the
 * center, onTap when the selected item is tapped.
 */
public interface ItemListener {
	void onSelect();
	void onDeselect();
	void onTap();
}
