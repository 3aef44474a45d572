/*
 * Calls must come in order: begin creates both maps, loadRegions then fills the name map, and
 * entities added afterwards get their glyphs resolved in onAdded. A glyph looked up before its
 * region is loaded stays null for that entity, because nothing rebuilds the cached arrays.
 * setBatch must be called before drawing. Position comes from the fields MoveTweenSystem eases.
 * CaptionData.scaleY serves as alpha and scaleX as a uniform glyph scale.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.a.a.a.CaptionData;
import com.b.a.a.a.TextAlign;
import com.b.a.a.a.TintData;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * Draws each entity's CaptionData text as a row of glyph regions from an atlas, anchored at
 * TintData tintRed/tintGreen. Glyphs are resolved once in onAdded and cached by e.id, so processEntity only reads the
 * cache.
 */
public class NumberLabelSystem extends IteratingSystem
{
	ComponentMapper<CaptionData> textComponents;
	ComponentMapper<TintData> positionComponents;
	/**
	 * Keys are atlas region names, with "_" and the index appended for indexed regions.
	 */
	private HashMap<String, TextureRegion> regionsByName;
	/**
	 * One glyph array per entity id, in text order, holding null where a character maps to no
	 * region.
	 */
	private HashMap<Integer, TextureRegion[]> regionsByEntity;
	/**
	 * Its colour is copied before each label and restored afterwards, so one label's alpha does
	 * not leak into later draws.
	 */
	private SpriteBatch batch;
	
	@SuppressWarnings("unchecked")
	public NumberLabelSystem()
	{
		super(Aspect.all(CaptionData.class, TintData.class));
	}
	
	public void setBatch(SpriteBatch batch)
	{
		this.batch = batch;
	}
	
	/**
	 * Needs the map that begin creates, so it must run after begin or put throws NullPointerException. The
	 * flip check keeps a second call from flipping regions back.
	 */
	public void loadRegions(TextureAtlas atlas)
	{
		for (final AtlasRegion atlas_region : atlas.getRegions())
		{
			atlas_region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			if (!atlas_region.isFlipY()) atlas_region.flip(false, true);
			// Indexed regions get a suffix, so "number" with index 3 is stored as "number_3", the
			// key onAdded builds for digits. A later region with the same key replaces an earlier one.
			if (atlas_region.index >= 0)
			{
				regionsByName.put(atlas_region.name + "_" + atlas_region.index, atlas_region);
			}
			else
			{	
				regionsByName.put(atlas_region.name, atlas_region);
			}
		}
	}
	
	@Override
	public void begin()
	{
		textComponents = world.getMapper(CaptionData.class);
		positionComponents = world.getMapper(TintData.class);
		
		regionsByName = new HashMap<String, TextureRegion>();
		regionsByEntity = new HashMap<Integer, TextureRegion[]>();
	}
	
	@Override
	protected void processEntity(Entity e)
	{
		if (textComponents.has(e) && positionComponents.has(e))
		{
			final TintData pos = positionComponents.get(e);
			final CaptionData txt = textComponents.get(e);
			
			float widthmod = 0;
			
			// No cached array for this id means the entity is skipped silently.
			TextureRegion[] regions = regionsByEntity.get(e.id);
			if (regions != null)
			{
				Color old_color = batch.getColor().cpy();
				// Only the alpha changes; the batch's current RGB is kept.
				batch.setColor(old_color.r,  old_color.g,  old_color.b,  txt.scaleY);
				int i;
				// The measuring pass yields widthmod, the whole label's width including gaps. For
				// "12345" the gap check hits at i=2 (5-2=3), giving the sum of the glyph widths
				// plus 10.
				for (i = regions.length - 1; i >= 0; i--)
				{
					if (regions[i] != null) widthmod += regions[i].getRegionWidth();
					// extra gap after every third glyph
					if ((regions.length - i) % 3 == 0) widthmod += 10;
				}
				
				float width = 0;
				// Drawing runs from the last character leftward; width grows by each glyph before
				// it is drawn, so each glyph's left edge is x_mod minus the width so far.
				for (i = regions.length - 1; i >= 0; i--)
				{
					if (regions[i] == null) continue;
					width += regions[i].getRegionWidth();
					
					float x_mod;
					// LEFT puts the label's left end at tintRed: with widthmod 60 and tintRed 100,
					// x_mod is 160, a last glyph of width 20 lands at 140, and the label spans 100
					// to 160. RIGHT ends it at tintRed, and the default centres it there.
					if (txt.align == TextAlign.LEFT)
					{
						x_mod = widthmod;
						x_mod += pos.tintRed;
					}
					else if (txt.align == TextAlign.RIGHT)
					{
						x_mod = pos.tintRed;
					}
					else
					{
						x_mod = widthmod / 2;
						x_mod += pos.tintRed;
					}
					// The origin at the glyph's centre plus the same scaleX on both axes scales
					// each glyph about its own centre, without changing the spacing between
					// glyphs.
					batch.draw(regions[i], (x_mod - width), pos.tintGreen, regions[i].getRegionWidth() / 2, regions[i].getRegionHeight() / 2, regions[i].getRegionWidth(), regions[i].getRegionHeight(), txt.scaleX, txt.scaleX, 0);
					if ((regions.length - i) % 3 == 0) width += 10;
				}
				batch.setColor(old_color);
			}
		}
	}
	
	@Override
	protected void onAdded(Entity e)
	{
		if (textComponents.has(e))
		{
			CaptionData txt = textComponents.get(e);
			String text_raw = txt.text;
			// split("") yields one string per character; an empty text yields a single empty
			// string, which ends up as one null glyph.
			String[] text = text_raw.split("");
			
			TextureRegion[] regions = new TextureRegion[text.length];
			int index = 0;
			for (String c : text)
			{
				if (c.equals("+"))
				{
					// Symbol glyphs derive their region name from fontName by replacing every
					// "number" with the symbol's name; a fontName without "number" looks up
					// fontName itself.
					String name = txt.fontName.replaceAll("number", "plus");
					TextureRegion region = regionsByName.get(name);
					regions[index++] = region;
				}
				else if (c.equals("-"))
				{
					String name = txt.fontName.replaceAll("number", "minus");
					TextureRegion region = regionsByName.get(name);
					regions[index++] = region;
				}
				else if (c.equalsIgnoreCase("k"))
				{
					String name = txt.fontName.replaceAll("number", "k");
					TextureRegion region = regionsByName.get(name);
					regions[index++] = region;
				}
				else if (c.equalsIgnoreCase("m"))
				{
					String name = txt.fontName.replaceAll("number", "m");
					TextureRegion region = regionsByName.get(name);
					regions[index++] = region;
				}
				else if (c.equalsIgnoreCase("b"))
				{
					String name = txt.fontName.replaceAll("number", "b");
					TextureRegion region = regionsByName.get(name);
					regions[index++] = region;
				}
				else if (c.equalsIgnoreCase("."))
				{
					String name = txt.fontName.replaceAll("number", ".");
					TextureRegion region = regionsByName.get(name);
					regions[index++] = region;
				}
				else if (c.equals("0"))
				{
					// Digits use the indexed key that loadRegions builds, such as fontName_0. A
					// missing region leaves null, which processEntity skips.
					TextureRegion region = regionsByName.get(txt.fontName + "_0");
					regions[index++] = region;
				}
				else if (c.equals("1"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_1");
					regions[index++] = region;
				}
				else if (c.equals("2"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_2");
					regions[index++] = region;
				}
				else if (c.equals("3"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_3");
					regions[index++] = region;
				}
				else if (c.equals("4"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_4");
					regions[index++] = region;
				}
				else if (c.equals("5"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_5");
					regions[index++] = region;
				}
				else if (c.equals("6"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_6");
					regions[index++] = region;
				}
				else if (c.equals("7"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_7");
					regions[index++] = region;
				}
				else if (c.equals("8"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_8");
					regions[index++] = region;
				}
				else if (c.equals("9"))
				{
					TextureRegion region = regionsByName.get(txt.fontName + "_9");
					regions[index++] = region;
				}
				else
				{
					// Unknown characters keep their slot as null, so they draw nothing and add no
					// glyph width.
					regions[index++] = null;
				}
			}
			// A later put for the same id replaces the earlier array.
			regionsByEntity.put(e.id, regions);
		}
	}
	
	/**
	 * Drops the cached glyphs so a reused e.id gets no stale ones.
	 */
	@Override protected void onRemoved(Entity e) { regionsByEntity.remove(e.id); }
}
