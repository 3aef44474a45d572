/*
 * Adds start and stop calls to libGDX's dispose contract.
 */
package com.a.b.a;

import com.badlogic.gdx.utils.Disposable;

public interface Lifecycle extends Disposable {
    void start();
    void stop();
}
