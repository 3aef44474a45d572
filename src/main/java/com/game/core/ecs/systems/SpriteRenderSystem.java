/*
 * Draws each entity's atlas region at TintData tintRed/tintGreen with SpriteData scale, rotation
 * and colour, walking a list kept sorted by DepthComparator. begin creates the mappers, maps and
 * list. loadRegions must then fill regionsByName before entities arrive, since onAdded resolves
 * SpriteData.regionName once and caches the region by id. processEntities ignores the array it is
 * passed and iterates only its own list. onRemoved drops both the cached region and the list
 * entry.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.a.a.a.SpriteData;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SpriteRenderSystem extends EntitySystem
{	
	ComponentMapper<TintData> positionComponents;
	ComponentMapper<SpriteData> spriteComponents;
	private HashMap<String, AtlasRegion> regionsByName;
	private SpriteBatch batch;
	private HashMap<Integer, AtlasRegion> regionsByEntity;
	/**
	 * Collections.sort is stable, so entities of equal category keep their insertion order; later
	 * list entries are drawn over earlier ones.
	 */
	private List<Entity> entities;
	
	@SuppressWarnings("unchecked")
	public SpriteRenderSystem()
	{
		super(Aspect.all(TintData.class, SpriteData.class));
	}
	
	public void setBatch(SpriteBatch batch)
	{
		this.batch = batch;
	}
	
	/**
	 * Needs the map from begin. Region indices are ignored, so indexed regions sharing a name collapse
	 * to the last one loaded.
	 */
	public void loadRegions(TextureAtlas atlas)
	{
		for (final AtlasRegion atlas_region : atlas.getRegions())
		{
			atlas_region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			if (!atlas_region.isFlipY()) atlas_region.flip(false, true);
			
			regionsByName.put(atlas_region.name, atlas_region);
		}
	}
	
	@Override
	protected void processEntities(Array<Entity> es)
	{
		// Entities are drawn in list order, so draw order follows the depth sort rather than the
		// framework's own entity order.
		for (int i = 0; entities.size() > i; i++)
		{
			drawEntity(entities.get(i));
		}
	}
	
	@Override
	protected boolean checkProcessing() { return true; }
	
	@Override
	public void begin()
	{
		positionComponents = world.getMapper(TintData.class);
		spriteComponents = world.getMapper(SpriteData.class);
		
		regionsByName = new HashMap<String, AtlasRegion>();
		
		regionsByEntity = new HashMap<Integer, AtlasRegion>();
		
		entities = new ArrayList<Entity>();
	}
	
	protected void drawEntity(Entity e)
	{
		if (positionComponents.has(e) && spriteComponents.has(e))
		{
			// Origin at half the region size makes scale and rotation act about the sprite's
			// centre, with the region's corner at (tintRed, tintGreen).
			final TintData pos = positionComponents.getSafe(e);
			final SpriteData sprite = spriteComponents.get(e);
		
			//Load up the regions by Entity ID when they're added
			AtlasRegion region = regionsByEntity.get(e.id);
			if (region != null)
			{
				Color old_color = batch.getColor().cpy();
				batch.setColor(sprite.alpha, sprite.red, sprite.green, sprite.blue);
				float u = Math.abs(region.getRegionWidth());
				float v = Math.abs(region.getRegionHeight());
				batch.draw(region, pos.tintRed, pos.tintGreen,
							u / 2 ,v / 2, u, v, sprite.scaleX, sprite.scaleY, sprite.rotation);
				batch.setColor(old_color);
			}
		}
	}
	
	@Override
	protected void onAdded(Entity e)
	{
		SpriteData sprite = spriteComponents.get(e);
		AtlasRegion region = regionsByName.get(sprite.regionName);
		// An unknown region name caches nothing, yet the entity still joins the list; drawEntity
		// then finds no region and skips it.
		if (region != null) regionsByEntity.put(e.id, region);
		entities.add(e);
		// The whole list is resorted on each add, so a category changed after its add takes effect
		// only when another entity is added.
		Collections.sort(entities, new DepthComparator(this));
	}
	
	@Override protected void onRemoved(Entity e) { regionsByEntity.remove(e.id); entities.remove(e); }
}
