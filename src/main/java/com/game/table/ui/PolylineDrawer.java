/*
 * Draws a polyline through a fixed list of points with a shared ShapeRenderer, hidden until
 * setVisible(true); draw only issues line calls, so beginning and ending the renderer is left to
 * the caller.
 */
package com.game.table.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class PolylineDrawer {

	ShapeRenderer renderer;
	Array<Vector2> points;
	int thickness;
	Color lineColor;
	public boolean visible;

	public PolylineDrawer(ShapeRenderer renderer, Color color, int thickness, Vector2... points) {
		this.renderer = renderer;
		this.lineColor = color;
		this.thickness = thickness;
		visible = false;
		this.points = new Array<Vector2>();
		for (Vector2 point : points) {
			this.points.add(point);
		}
	}

	public void draw() {
		if (visible) {

			renderer.setColor(lineColor);
			// Each segment is drawn three times, shifted -1, 0 and +1 in y, for a band about three
			// pixels tall; fewer than two points draw nothing.
			for (int i = 1; i < points.size; i++) {
				renderer.line(points.get(i - 1).x, points.get(i - 1).y - 1, points.get(i).x,
						points.get(i).y - 1);

				renderer.line(points.get(i - 1).x, points.get(i - 1).y, points.get(i).x,
						points.get(i).y);

				renderer.line(points.get(i - 1).x, points.get(i - 1).y + 1, points.get(i).x,
						points.get(i).y + 1);
			}
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
