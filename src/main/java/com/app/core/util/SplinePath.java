/*
 * Turns the recorded points into a dense list of integer points along a smooth curve through them.
 * computeSplineControls fits a cubic spline separately to the x and y coordinates, one CubicCurve
 * per gap between consecutive points. buildPoints then samples each pair of curves with one step
 * per unit of the larger coordinate change.
 */
package com.app.core.util;

import java.util.ArrayList;
import java.util.List;

public class SplinePath extends PointRecorder {

    /**
     * Solves the tridiagonal system for the slopes at the m + 1 knots by forward elimination (a,
     * r) and back substitution (x); only knots[0..m] are read, so the array may be longer than m +
     * 1.
     */
    CubicCurve[] computeSplineControls(int m, int[] knots) {

        // ==========================
        // Initialize all the arrays
        // ==========================

        float[] a = new float[m + 1];

        float[] r = new float[m + 1]; // right side (target knots)
        float[] x = new float[m + 1]; // result

        a[0] = 0.5f;

        for (int i = 1; i < m; i++) {
            a[i] = 1.0f / (4.0f - a[i - 1]);
        }

        a[m] = 1.0f / (2.0f - a[m - 1]);

        // =====================
        // Initialize our target knots
        // =====================

        r[0] = 3 * (knots[1] - knots[0]) * a[0];
        for (int i = 1; i < m; i++) {
            r[i] = (3 * (knots[i + 1] - knots[i - 1]) - r[i - 1]) * a[i];
        }

        r[m] = (3 * (knots[m] - knots[m - 1]) - r[m - 1]) * a[m];

        // ===============================
        // Calculate the new spline points
        // ===============================

        x[m] = r[m];
        for (int i = m - 1; i >= 0; i--)
            x[i] = r[i] - a[i] * x[i + 1];

        // ===========================================
        // Turn knots + derivatives into cubic curves
        // ===========================================

        // Output of this method
        CubicCurve[] bezierSplines = new CubicCurve[m];
        for (int i = 0; i < m; i++) {
            // Each segment is in Hermite form, so evaluate(0) is knots[i] and evaluate(1) is
            // knots[i + 1]; for knots 0 and 3 with m = 1 both slopes are 3 and the curve is 0 +
            // 3t.
            bezierSplines[i] = new CubicCurve(knots[i], x[i],
                    3 * (knots[i + 1] - knots[i]) - 2 * x[i] - x[i + 1],
                    2 * (knots[i] - knots[i + 1]) + x[i] + x[i + 1]);
        }
        return bezierSplines;
    }

    public List<Point> buildPoints() {
        List<Point> newPoints = new ArrayList<>();

        // Fewer than two points give an empty list.
        if (points.count >= 2) {
            CubicCurve[] xCurve = computeSplineControls(points.count - 1, points.xs);
            CubicCurve[] yCurve = computeSplineControls(points.count - 1, points.ys);

            newPoints.add(new Point(Math.round(xCurve[0].evaluate(0)), Math
                    .round(yCurve[0].evaluate(0))));

            for (int i = 0; i < xCurve.length; i++) {
                // Calculate number of points
                int distance = Math.max(Math.abs(points.xs[i + 1] - points.xs[i]),
                        Math.abs(points.ys[i + 1] - points.ys[i]));
                // t runs from 1 to distance, so each segment ends on its knot without repeating
                // its start, which is already in the list; equal consecutive knots give distance 0
                // and add nothing.
                for (int t = 1; t <= distance; t++) {
                    newPoints.add(new Point(Math.round(xCurve[i].evaluate((float) t / distance)), Math
                            .round(yCurve[i].evaluate((float) t / distance))));
                }
            }
        }
        return newPoints;
    }
}
