/*
 * Looks up regions and nine-patches across several texture atlases loaded through the GameBase
 * asset manager. loadAtlases queues each name. Once loading has finished, the first findRegion2 or
 * createPatch2 call fetches all the atlases into a cached array. Each lookup then searches them in
 * name order and returns the first match, or null.
 */
package com.app.font;

import com.app.screen.GameBase;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class TextureAtlasHolder {
    private String[] atlasNames;

    private TextureAtlas[] atlases;

    private  GameBase resolver;

    public TextureAtlasHolder(GameBase resolver,String[] atlasNames) {
        this.resolver =  resolver;
        this.atlasNames = atlasNames;
    }

    /**
     * Synchronized with createPatch2 because both may fill the cached array. A found region gets
     * linear filtering and is flipped vertically unless already flipped, so a repeat lookup does
     * not flip it back.
     */
    public synchronized AtlasRegion findRegion2(String regionName) {
        if (atlases == null) {
            atlases = new TextureAtlas[atlasNames.length];
            for (int i = 0; i < atlasNames.length; i++) {
                // AssetManager.get throws if the atlas has not finished loading.
                atlases[i] = resolver.getAssets().get(atlasNames[i], TextureAtlas.class);
            }
        }

        AtlasRegion atlasRegion = null;
        for (int j = 0; j < atlases.length; j++) {
            if ((atlasRegion = atlases[j].findRegion(regionName)) != null) {
                atlasRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
                if (atlasRegion.isFlipY()) {
                    break;
                }
                atlasRegion.flip(false, true);
                break;
            }
        }

        return atlasRegion;
    }

    public void dispose() {

    }

    /**
     * Only queues the loads; the asset manager must complete them before any lookup.
     */
    public void loadAtlases() {
        for (String atlasName: this.atlasNames) {
            resolver.getAssets().load(atlasName, TextureAtlas.class);
        }
    }

    public synchronized NinePatch createPatch2(String patchName) {
        NinePatch ninePatch;
        if (atlases == null) {
            atlases = new TextureAtlas[atlasNames.length];
            for (int i = 0; i < atlasNames.length; i++) {
                atlases[i] = resolver.getAssets().get(atlasNames[i], TextureAtlas.class);
            }
        }

        ninePatch = null;
        for (int j = 0; j < atlases.length; j++) {
            if ((ninePatch = atlases[j].createPatch(patchName)) != null) {
                break;
            }
        }

        return ninePatch;
    }
}
