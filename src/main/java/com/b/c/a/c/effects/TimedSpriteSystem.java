/*
 * Draws one atlas region per entity that holds a Position and a CoinStack, picking the region when
 * the entity joins and drawing in ascending positionZ order. After begin() creates the empty maps
 * and list, indexRegions fills regionsByName from an atlas. onAdded then binds the entity id to
 * the region named imageName_count and appends the entity to activeSprites, which processEntities
 * sorts with TimedSpriteComparator and draws.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.CoinStack;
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

public class TimedSpriteSystem extends EntitySystem {
    private SpriteBatch batch;
    private HashMap<String, AtlasRegion> regionsByName;
    private HashMap<Integer, AtlasRegion> regionsById;
    /**
     * Holds entities in arrival order and is re-sorted by depth on every pass; it alone decides
     * what is drawn, not the array passed to processEntities.
     */
    private List<Entity> activeSprites;
    Comparator<Entity> depthOrder;

    ComponentMapper<Position> positions;
    ComponentMapper<CoinStack> frames;

    public TimedSpriteSystem() {
        super(Aspect.all(Position.class, CoinStack.class));
        depthOrder = new TimedSpriteComparator(this);
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    /**
     * Must follow begin(), which creates the maps, and come before entities arrive. Keys are
     * name_index; a region without an index is keyed with -1.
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
        // The sort is stable, so equal z or a missing Position keeps list order, and later entries
        // draw over earlier ones.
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
        frames = world.getMapper(CoinStack.class);

        // Each call starts from empty maps and an empty list, discarding regions already indexed
        // and entities already added.
        regionsByName = new HashMap<String, AtlasRegion>();
        regionsById = new HashMap<Integer, AtlasRegion>();
        this.activeSprites = new ArrayList<Entity>();
    }

    protected void drawSprite(Entity entity) {
        if (!positions.has(entity) || !frames.has(entity))
            return;

        Position position = positions.getSafe(entity);
        CoinStack stack = frames.getSafe(entity);
        AtlasRegion region = regionsById.get(entity.id);
        // Entities whose imageName_count matched no region in onAdded stop here without drawing.
        if (region == null)
            return;

        float width = Math.abs(region.getRegionWidth());
        float height = Math.abs(region.getRegionHeight());

        // The stack stays hidden while flyDuration is still positive. It counts down by world.getDelta() on
        // every pass.
        if (stack.flyDuration > 0) {
            stack.flyDuration -= this.world.getDelta();
            return;
        }

        // The centre origin, unit scale and zero rotation draw the region at its own size from
        // positionX, positionY.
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
        CoinStack stack = frames.get(entity);
        Velocity velocity = entity.getComponent(Velocity.class);

        int count = stack.count;
        // With imageName stack and count 5 the key is stack_5, the region named stack with index
        // 5. A miss still lists the entity, which drawSprite then skips.
        AtlasRegion region = this.regionsByName.get(stack.imageName + "_" + count);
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
        // Removing both the id entry and the list entry keeps drawSprite from reaching a removed
        // entity.
        this.regionsById.remove(entity.id);
        this.activeSprites.remove(entity);
    }
}
