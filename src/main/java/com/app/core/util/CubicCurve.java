/*
 * Holds one cubic polynomial in t by its four coefficients and evaluates it.
 */
package com.app.core.util;

public class CubicCurve {
    public CubicCurve(float c, float l, float q, float cu) {
        constant = c;
        linear = l;
        quadratic = q;
        cubic = cu;
    }

    float constant;
    float linear;
    float quadratic;
    float cubic;

    public float evaluate(float t) {
        // Horner form; with cubic 1, quadratic 0, linear 2, constant 1 and t = 2 it gives ((2 + 0)
        // * 2 + 2) * 2 + 1 = 13.
        return ((cubic * t + quadratic) * t + linear) * t + constant;
    }
}
