/*
 * Builds a horizontal ScrollPane around an internal Table and snaps to a child after the user
 * stops scrolling. act() notes any pan, drag or fling. On the first frame after all three stop, it
 * scrolls so that the first child whose midpoint lies past scrollX is centred. setWidth sets each
 * cell to the pane's width, so each child fills one page. setWidget is a no-op, so the table stays
 * in place. getProgress reports the horizontal scroll fraction.
 */
package com.app.core.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.cymetec.app.core.widget.ProgressModel;

public class SnapScrollPane extends ScrollPane implements ProgressModel {
	private Table content;
	private boolean wasScrolling = false;

	public SnapScrollPane() {
		// setupTable installs the table through super.setWidget, since this class's own setWidget
		// does nothing.
		super(null);
		setupTable();
	}

	private void setupTable() {
		content = new Table();
		content.defaults().space(50f);
		super.setWidget(content);
	}

	private void snapToNearestChild() {
		// Skip snapping when the content cannot scroll or the scroll position
		// is already at either end.
		float widgetWidth = getWidth();
		float scrollX = getScrollX();
		float maxScrollX = getMaxX();
		if ((scrollX >= maxScrollX) || (scrollX <= 0))
			return;

		Array<Actor> children = content.getChildren();
		if (children.size <= 0)
			return;
		float x = 0;
		float width = 0;
		for (Actor actor : children) {
			x = actor.getX();
			width = actor.getWidth();
			// Example: with children 400 wide at x 0 and 450, and scrollX 500, the first midpoint
			// at 200 fails and the second at 650 passes, so the pane scrolls to 450. If no child
			// passes, the last child is used.
			if (scrollX < (x + (width * (0.5))))
				break;
		}

		float newScrollX = x - (widgetWidth - width) / 2.0f;
		newScrollX = MathUtils.clamp(newScrollX, 0, maxScrollX);
		setScrollX(newScrollX);
	}

	public void addChild(Actor actor) {
		content.add(actor).expandY().fillY();
	}

	@Override
	public void setWidget(Actor actor) {
		// do nothing
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (wasScrolling && !isPanning() && !isDragging() && !isFlinging()) {
			wasScrolling = false;
			snapToNearestChild();
		} else if (isPanning() || isDragging() || isFlinging())
			wasScrolling = true;
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		// content is null until setupTable runs, which covers any call made during the superclass
		// constructor.
		if (content != null) {
			for (Cell cell : content.getCells()) {
				cell.width(width);
			}
			content.invalidate();
		}
	}

	public float getProgress() {
		return getScrollPercentX();
	}
}
