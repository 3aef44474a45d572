/*
 * Callback receiving the loaded atlas entries as an Entity array.
 */
package com.app.font;

import com.a.Entity;

public interface AtlasListener {
    void onAtlasesLoaded(Entity[] atlases);
}
