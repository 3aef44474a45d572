package com.app.core.carousel;

/**
 * Selection callbacks, whose timing is decided by Carousel.update.
 */
public interface ItemListener {
	void onSelect();
	void onDeselect();
	void onTap();
}
