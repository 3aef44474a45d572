package com.game.core.ecs.systems;

import com.a.b_2;
import com.a.c_2;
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

/**
 * Draws sprites in the order of its own list, which is kept sorted by SpriteData category.
 */
public class SpriteRenderSystem extends com.a.b.b
{	
	b_2<TintData> positionComponents;
	b_2<SpriteData> spriteComponents;
	private HashMap<String, AtlasRegion> regionsByName;
	private SpriteBatch batch;
	private HashMap<Integer, AtlasRegion> regionsByEntity;
	private List<c_2> entities;
	
	@SuppressWarnings("unchecked")
	public SpriteRenderSystem()
	{
		super(com.a.e.b(TintData.class, SpriteData.class));
	}
	
	public void setBatch(SpriteBatch batch)
	{
		this.batch = batch;
	}
	
	/**
	 * Needs the map from e. Region indices are ignored, so indexed regions sharing a name collapse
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
	protected void a(Array<c_2> es)
	{
		// Iterates the sorted list rather than es, so the draw order follows category.
		for (int i = 0; entities.size() > i; i++)
		{
			drawEntity(entities.get(i));
		}
	}
	
	@Override
	protected boolean d() { return true; }
	
	@Override
	public void e()
	{
		positionComponents = b_3.c(TintData.class);
		spriteComponents = b_3.c(SpriteData.class);
		
		regionsByName = new HashMap<String, AtlasRegion>();
		
		regionsByEntity = new HashMap<Integer, AtlasRegion>();
		
		entities = new ArrayList<c_2>();
	}
	
	protected void drawEntity(c_2 e)
	{
		if (positionComponents.c(e) && spriteComponents.c(e))
		{
			final TintData pos = positionComponents.b(e);
			final SpriteData sprite = spriteComponents.a(e);
		
			//Load up the regions by Entity ID when they're added
			AtlasRegion region = regionsByEntity.get(e.b);
			if (region != null)
			{
				Color old_color = batch.getColor();
				batch.setColor(sprite.alpha, sprite.red, sprite.green, sprite.blue);
				float u = Math.abs(region.getRegionWidth());
				float v = Math.abs(region.getRegionHeight());
				// The origin at the region centre makes scale and rotation pivot there.
				batch.draw(region, pos.tintRed, pos.tintGreen,
							u / 2 ,v / 2, u, v, sprite.scaleX, sprite.scaleY, sprite.rotation);
				batch.setColor(old_color);
			}
		}
	}
	
	@Override
	protected void g(c_2 e)
	{
		SpriteData sprite = spriteComponents.a(e);
		// A sprite whose regionName is not loaded is still listed but draws nothing.
		AtlasRegion region = regionsByName.get(sprite.regionName);
		if (region != null) regionsByEntity.put(e.b, region);
		entities.add(e);
		// Collections.sort is stable, so equal categories keep insertion order. The list is
		// re-sorted on every add.
		Collections.sort(entities, new DepthComparator(this));
	}
	
	@Override protected void h(c_2 e) { regionsByEntity.remove(e.b); entities.remove(e); }
}
