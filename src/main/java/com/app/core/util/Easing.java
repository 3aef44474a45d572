/*
 * Easing curves in the four-argument form: t is elapsed time, b the start value, c the total
 * change and d the duration. Each function evaluates to b at t = 0 and to b + c at t = d. In
 * variants start slowly, Out variants end slowly, and InOut variants split the duration at d / 2
 * and join an In half to an Out half. The elastic variants overshoot with a decaying sine and
 * return the exact endpoints.
 */
package com.app.core.util;

public class Easing {

    public static float linear (double t, float b, float c, double d) {
        return (float)(c * t / d + b);
    }

    public static float elasticOutWithAmplitude (double t, float b, float c, double d, float amplitude,
                                                 float period) {
        // Both ends return directly, so rounding in the sine term cannot leave the value off the
        // start or the target.
        if (t == 0)
            return b;

        double _t = t / d;
        if (_t == 1)
            return b + c;

        float s;
        // An amplitude smaller than the change is raised to c with a quarter-period phase shift;
        // otherwise the phase shift s is derived from asin(c / amplitude).
        if (amplitude < Math.abs(c)) {
            amplitude = c;
            s = period / 4;
        } else {
            s = period / 6.2831855f * (float) Math.asin(c / amplitude);
        }

        // The factor 2^(-10 * _t) decays from 1 at the start to 2^-10 at _t = 1, so at _t = 0.5
        // the oscillation is scaled by 1/32; _t * d turns the fraction back into elapsed time, so
        // period is in t units.
        return amplitude * ((float) Math.pow(2.0f, -10.0f * _t)) *
                ((float) Math.sin((_t * d - s) * 6.2831855f / period)) + c + b;
    }

    public static float quadIn (double t, float b, float c, double d) {
        double _t = t / d;
        return (float)(_t * (c * _t) + b);
    }

    public static float quadOut (double t, float b, float c, double d) {
        double _t = t / d;
        return (float)((_t - 2) * (-c * _t) + b);
    }

    public static float quadInOut (double t, float b, float c, double d) {
        // Time is counted in half-durations: _t below 1 is the first half, and after the decrement
        // the second half runs _t from 0 to 1, so t = d ends at b + c.
        double _t = t / (d / 2.0f);
        if (_t < 1.0f)
            return (float)((c / 2.0f) * _t * _t + b);
        _t--;
        return (float)((-c / 2.0f) * ((_t) * (_t - 2) - 1) + b);
    }

    public static float cubicIn (double t, float b, float c, double d) {
        double _t = t / d;
        return (float)(_t * (c * _t * _t) + b);
    }

    public static float cubicOut (double t, float b, float c, double d) {
        double _t = t / d - 1;
        return (float)((_t * _t * _t + 1) * c + b);
    }

    public static float cubicInOut (double t, float b, float c, double d) {
        double _t = t / (d / 2.0f);
        if (_t < 1.0f)
            return (float)((c / 2.0f) * _t * _t * _t + b);
        _t -= 2.0f;
        return (float)((c / 2.0f) * (_t * _t * _t + 2) + b);
    }

    public static float quartIn (double t, float b, float c, double d) {
        double _t = t / d;
        return (float)(_t * (c * _t * _t * _t) + b);
    }

    public static float quartOut (double t, float b, float c, double d) {
        double _t = t / d - 1;
        return (float)((_t * (_t * _t * _t) - 1) * -c + b);
    }

    public static float quartInOut (double t, float b, float c, double d) {
        double _t = t / (d / 2.0f);
        if (_t < 1.0f)
            return (float)((c / 2.0f) * _t * _t * _t * _t + b);
        _t -= 2.0f;
        return (float)((-c / 2.0f) * ((_t) * _t * _t * _t - 2) + b);
    }

    public static float backOut (double t, float b, float c, double d) {
        float s = 1.3f;
        // With _t running from -1 to 0 the value goes from b to b + c; s sets how far it
        // overshoots first.
        double _t = t / d - 1;
        return (float)((_t * _t * ((s + 1) * _t + s) + 1) * c + b);
    }

    public static float elasticIn (double t, float b, float c, double d) {
        if (t == 0)
            return b;

        double _t = t / d;
        if (_t == 1)
            return b + c;

        float p = (float) (0.3f * d);
        float a = c;
        float s = p / 4;

        _t -= 1;
        return -(a * ((float) Math.pow(2.0f, 10.0f * _t)) * ((float) Math
                .sin((_t * d - s) * 6.2831855f / p))) + b;
    }

    public static float elasticOut (double t, float b, float c, double d) {
        if (t == 0)
            return b;

        double _t = t / d;
        if (_t == 1)
            return b + c;

        float p = (float) (0.3f * d);
        float a = c;
        float s = p / 4;

        return (a * ((float) Math.pow(2.0f, -10.0f * _t)) * ((float) Math
                .sin((_t * d - s) * 6.2831855f / p)) + c + b);
    }

    public static float elasticInOut (double t, float b, float c, double d) {
        if (t == 0)
            return b;

        double _t = t / (d / 2.0f);
        if (_t == 2)
            return b + c;

        float p = (float) (0.3f * 1.5f * d);
        float a = c;
        float s = p / 4;

        if (_t < 1) {
            _t -= 1;
            return -0.5f * (a * ((float) Math.pow(2.0f, 10.0f * _t)) * ((float) Math
                    .sin((_t * d - s) * 6.2831855f / p))) + b;
        } else
            _t -= 1;
        return a * ((float) Math.pow(2.0f, -10.0f * _t)) *
                ((float) Math.sin((_t * d - s) * 6.2831855f / p)) * .5f + c + b;
    }

}
