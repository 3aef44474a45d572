/*
 * Draws each entity that has a position and a scene object component as an atlas region, back to
 * front by Z. loadAtlas indexes regions by name. onAdded then binds each new entity's objectName
 * to a region by entity id and appends the entity to a private draw list, and processEntities
 * sorts that list with SpriteDepthComparator and draws it. begin creates the maps, the list and
 * the mappers, so it has to run before loadAtlas or any entity is added, and setBatch must be
 * called before the first draw.
 */
package com.app.game.world.ecs.systems;

import com.a.Aspect;
import com.a.ComponentMapper;
import com.a.Entity;
import com.a.b.EntitySystem;
import com.game.poker.core.ecs.components.PositionComponent;
import com.game.poker.core.ecs.components.SceneObjectComponent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SpriteRenderSystem extends EntitySystem {
    private HashMap<String, TextureAtlas.AtlasRegion> regionsByName;
    private HashMap<Integer, TextureAtlas.AtlasRegion> regionsById;

    private List<Entity> sortedEntities;

    Comparator<Entity> depthComparator = new SpriteDepthComparator(this);

    ComponentMapper<PositionComponent> positionMapper;
    ComponentMapper<SceneObjectComponent> spriteMapper;

    private SpriteBatch batch;

    public SpriteRenderSystem() {
        super(Aspect.all(PositionComponent.class, SceneObjectComponent.class));
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }

    public void loadAtlas(TextureAtlas atlas) {
        //for each region in the atlas, store it mapped from its name
        for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
            // Linear filtering is set on the whole texture, so it applies to every region sharing
            // that page.
            region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // Regions are stored flipped on Y whichever way they arrived, so every stored region
            // has the same orientation.
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            regionsByName.put(region.name, region);
        }
    }

    @Override
    protected boolean checkProcessing() {
        return true;
    }
    @Override
    protected void processEntities(Array<Entity> entities) {
        // Sorting ascending by Z puts higher Z last, so those sprites are drawn over lower ones.
        // The array passed in is not used; the list kept by onAdded and onRemoved is drawn
        // instead.
        Collections.sort(sortedEntities, depthComparator);
        for (int i = 0; sortedEntities.size() > i; ++i) {
            drawEntity(sortedEntities.get(i));
        }
    }

    @Override
    public void begin() {
        positionMapper = world.getMapper(PositionComponent.class);
        spriteMapper = world.getMapper(SceneObjectComponent.class);
        regionsByName = new HashMap<String, TextureAtlas.AtlasRegion>();
        regionsById = new HashMap<Integer, TextureAtlas.AtlasRegion>();
        sortedEntities = new ArrayList<Entity>();
    }

    protected void drawEntity(Entity entity) {
        if (positionMapper.has(entity) && spriteMapper.has(entity)) {
            PositionComponent pos = positionMapper.getSafe(entity);
            SceneObjectComponent sprite = spriteMapper.get(entity);
            // An entity whose objectName matched no region in onAdded has no entry here and is
            // skipped.
            TextureAtlas.AtlasRegion region = regionsById.get(entity.id);
            if (region != null) {
                // The batch colour is copied and restored after the draw, so this entity's tint
                // does not carry over to later draws.
                Color previousColor = batch.getColor().cpy();
                batch.setColor(sprite.objectWidth, sprite.objectHeight, sprite.objectDepth, sprite.objectWeight);
                float regionWidth = Math.abs(region.getRegionWidth());
                float regionHeight = Math.abs(region.getRegionHeight());
                // Putting the origin at the region centre makes scale and rotation pivot around
                // the middle of the sprite.
                float centerX = regionWidth / 2.0f;
                float centerY = regionHeight / 2.0f;

                batch.draw(region, pos.positionX, pos.positionY,
                        centerX,
                        centerY,
                        regionWidth,
                        regionHeight,
                        sprite.objectScaleX,
                        sprite.objectScaleY,
                        sprite.objectAlpha
                );
                batch.setColor(previousColor);
            }
        }
    }

    @Override
    protected void onAdded(Entity entity) {
        SceneObjectComponent sprite = spriteMapper.getSafe(entity);
        TextureAtlas.AtlasRegion region = regionsByName.get(sprite.objectName);
        if (region != null){
            regionsById.put(entity.id, region);
        }
        // The entity is listed even without a region, so it still takes part in sorting but draws
        // nothing.
        sortedEntities.add(entity);
    }

    @Override
    protected void onRemoved(Entity entity) {
        regionsById.remove(entity.id);
        sortedEntities.remove(entity);
    }
}
