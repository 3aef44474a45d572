/*
 * Draws picture entities from a texture atlas with a SpriteBatch, sorted by tintBlue. loadAtlas
 * indexes every atlas region by name, onAdded binds the region named "phinh" to the entity's id,
 * and processEntities sorts and then draws only entities that received a region. begin must run
 * before loadAtlas, and loadAtlas before onAdded, or the lookups find empty maps.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.b.a.a.a.LabelData;
import com.b.a.a.a.OffsetData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PictureRenderSystem extends EntitySystem {
    ComponentMapper<TintData> positions;
    ComponentMapper<LabelData> images;
    private SpriteBatch batch;
    private HashMap<String, AtlasRegion> regionsByName;
    /**
     * Keyed by entity id, this map is filled only in onAdded.
     */
    private HashMap<Integer, AtlasRegion> regionsById;
    private List<Entity> cards;
    Comparator<Entity> depthComparator = new PictureDepthComparator(this);

    public PictureRenderSystem() {
        super(Aspect.all(TintData.class, LabelData.class));
    }

    @Override
    public void begin() {
        positions = world.getMapper(TintData.class);
        images = world.getMapper(LabelData.class);
        regionsByName = new HashMap<String, AtlasRegion>();
        regionsById = new HashMap<Integer, AtlasRegion>();
        cards = new ArrayList<Entity>();
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    public void loadAtlas(TextureAtlas atlas) {
        Array<AtlasRegion> regions = atlas.getRegions();
        for (int i = 0; i < regions.size; i++) {
            AtlasRegion region = regions.get(i);
            region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            // If two regions share a name, the later one replaces the earlier in the map. The
            // isFlipY check keeps a second load from undoing the flip.
            regionsByName.put(region.name, region);
        }
    }

    protected void drawPicture(Entity element) {
        if (positions.has(element) && images.has(element)) {
            TintData pc = positions.getSafe(element);
            LabelData tex = images.get(element);
            // The region comes from the entity's id rather than from its LabelData; LabelData's
            // scaleX scales the picture uniformly around its centre.
            AtlasRegion region = regionsById.get(element.id);
            if (region != null) {
                float originX = Math.abs(region.getRegionWidth());
                float originY = Math.abs(region.getRegionHeight());
                Color temp = batch.getColor().cpy();
                batch.draw(region, pc.tintRed, pc.tintGreen, originX / 2, originY / 2, originX, originY, tex.scaleX, tex.scaleX, 0);
                batch.setColor(temp);
            }
        }
    }

    @Override
    protected void processEntities(Array<Entity> array) {
        Collections.sort(cards, depthComparator);
        for (int i = 0; cards.size() > i; i++)
            drawPicture(cards.get(i));
    }

    @Override
    protected void onAdded(Entity element) {
        OffsetData so = element.getComponent(OffsetData.class);
        // Every added entity is bound to the same region. If "phinh" is absent, the entity is
        // still listed and sorted but never drawn.
        AtlasRegion region = regionsByName.get("phinh");
        if (region != null) {
            regionsById.put(element.id, region);
        }
        cards.add(element);
    }
}
