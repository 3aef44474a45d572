/*
 * Draws one atlas region per entity that has a Position and a CoinView, picking the region once
 * when the entity arrives and drawing in ascending positionZ order on each pass. begin() fetches
 * the mappers and creates empty maps and an empty list. indexRegions then fills regionsByName from
 * an atlas. onAdded binds each entity id to a region and appends the entity to activeSprites,
 * which processEntities sorts with AnimatedSpriteComparator and draws.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.CoinView;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.Velocity;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AnimatedSpriteSystem extends EntitySystem {
    private SpriteBatch batch;
    private HashMap<String, AtlasRegion> regionsByName;
    /**
     * Holds the region that onAdded chose for each entity id; an id missing here is never drawn.
     */
    private HashMap<Integer, AtlasRegion> regionsById;
    /**
     * Holds entities in arrival order and is re-sorted by depth on each pass; this list, not the
     * array passed to processEntities, decides what is drawn.
     */
    private List<Entity> activeSprites;
    Comparator<Entity> depthOrder;

    ComponentMapper<Position> positions;
    ComponentMapper<CoinView> frames;

    public AnimatedSpriteSystem() {
        super(Aspect.all(Position.class, CoinView.class));
        depthOrder = new AnimatedSpriteComparator(this);
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    /**
     * Must follow begin() and come before entities are added. Keys are name_index, e.g. "coin_3"; a
     * region with no index is keyed with -1.
     */
    public void indexRegions(TextureAtlas atlas) {
        for (AtlasRegion region : atlas.getRegions()) {
            region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            regionsByName.put(region.name + "_" + region.index, region);
        }
    }

    @Override
    protected void processEntities(Array<Entity> entities) {
        // Collections.sort is stable, so sprites with equal z, or without a Position, keep their
        // list order, and later entries are drawn over earlier ones.
        Collections.sort(this.activeSprites, this.depthOrder);

        for (int i = 0; this.activeSprites.size() > i; i++) {
            Entity entity = this.activeSprites.get(i);
            this.drawSprite(entity);
        }
    }

    @Override
    protected boolean checkProcessing() {
        return true;
    }

    @Override
    public void begin() {
        positions = world.getMapper(Position.class);
        frames = world.getMapper(CoinView.class);

        // Each call replaces both maps and the list with empty ones, dropping any regions or
        // entities stored before it.
        regionsByName = new HashMap<>();
        regionsById = new HashMap<>();
        this.activeSprites = new ArrayList<Entity>();
    }

    protected void drawSprite(Entity entity) {
        if (!positions.has(entity) || !frames.has(entity))
            return;

        Position position = positions.getSafe(entity);
        CoinView coin = frames.getSafe(entity);
        AtlasRegion region = regionsById.get(entity.id);
        if (region == null)
            return;

        float width = Math.abs(region.getRegionWidth());
        float height = Math.abs(region.getRegionHeight());

        if (coin.flyDuration > 0) {
            coin.flyDuration -= this.world.getDelta();
            return;
        }

        // The origin is the region's centre, the scale is 1 and the rotation is 0, so the region
        // appears at its own size with its corner at positionX, positionY.
        this.batch.draw(region,
                position.positionX,
                position.positionY,
                width / 2,
                height / 2,
                width,
                height,
                1.0f,
                1.0f,
                0);
    }

    @Override
    protected void onAdded(Entity entity) {
        CoinView coin = frames.get(entity);
        Velocity velocity = entity.getComponent(Velocity.class);

        int count = coin.count;
        // For example, imageName coin with count 3 looks up coin_3, the region named coin with
        // index 3. On a miss the entity is still listed but has no region, so drawSprite skips it.
        AtlasRegion region = this.regionsByName.get(coin.imageName + "_" + count);
        if (region != null) {
            // Velocity's dx and dy are overwritten with the region's width and height.
            velocity.dx = Math.abs(region.getRegionWidth());
            velocity.dy = Math.abs(region.getRegionHeight());
            this.regionsById.put(entity.id, region);
        }

        this.activeSprites.add(entity);
    }

    @Override
    protected void onRemoved(Entity entity) {
        this.regionsById.remove(entity.id);
        this.activeSprites.remove(entity);
    }
}
