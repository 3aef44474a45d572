package com.b.c.a.c.effects;

import com.a.b_2;
import com.a.c_2;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.SceneElement;
import com.badlogic.gdx.graphics.Color;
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

/**
 * Draws entities that have Position and SceneElement, using atlas regions, in ascending positionZ
 * order each frame.
 */
public class SpriteRenderSystem extends com.a.b.b
{
	b_2<Position> transformMapper;
	b_2<SceneElement> spriteMapper;
	
    private HashMap<String, AtlasRegion> regionsByName;
    private HashMap<Integer, AtlasRegion> regionsById;
    
    private SpriteBatch batch;
    private List<c_2> sprites;
    
    Comparator<c_2> depthComparator = new DepthComparator(this);
    
    public SpriteRenderSystem()
    {
        super(com.a.e.b(Position.class, SceneElement.class));
    }
    
    public void setBatch(SpriteBatch batch){
        this.batch = batch;
    }
    
    /**
     * Call this only after e(), which creates regionsByName. Regions are bound to entities only
     * when they are added. An entity added before its region is loaded is never drawn.
     */
    public void loadAtlas(TextureAtlas atlas){
        for(AtlasRegion region : atlas.getRegions())
        {
            // The texture is shared by its regions, so the filter is set again for each region on
            // it.
            region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // ensures region is flipped in correct orientation
            if (!region.isFlipY())
                region.flip(false, true);
        	regionsByName.put(region.name, region);
        }	
    }
    
    @Override
    protected void a(Array<c_2> entities)
    {
    	// The sort is stable, so entities with equal Z keep their add order. Higher Z is drawn
    	// later, on top.
    	Collections.sort(sprites, depthComparator);
    	for(int i = 0; sprites.size() > i; i++){
    		drawSprite(sprites.get(i));
    	}
    }
    
    @Override
    protected boolean d()
    {
        return true;
    }
    
    @Override
    public void e(){
        transformMapper = b_3.c(Position.class);
        spriteMapper = b_3.c(SceneElement.class);
        regionsByName = new HashMap<String, AtlasRegion>();
        regionsById = new HashMap<Integer, AtlasRegion>();
        sprites = new ArrayList<c_2>();
    }
    
    protected void drawSprite(c_2 e)
    {
        if(transformMapper.c(e) && spriteMapper.c(e))
        {
            Position pos = transformMapper.b(e);
            SceneElement sprite = spriteMapper.a(e);
            
            // An entity with no region cached at add time is skipped.
            AtlasRegion region = regionsById.get(e.b);
            
            if (region != null)
            {
                Color oldColor = batch.getColor(); 
                
                batch.setColor(sprite.alpha, sprite.tintRed, sprite.tintGreen, sprite.tintBlue);
                float width = Math.abs(region.getRegionWidth());
                float height = Math.abs(region.getRegionHeight());
                
                // The origin is the region centre, so scale and rotation pivot around the middle.
                // positionX and positionY give the lower-left corner.
                batch.draw(region,
                    pos.positionX, pos.positionY,
                    width / 2, height / 2,
                    width, height,
                    sprite.scaleX, sprite.scaleY,
                    sprite.rotation);
                
                batch.setColor(oldColor);
            }
        }
    }
    
    @Override
    protected void g(c_2 e)
    {
        SceneElement sprite = spriteMapper.b(e);
        
        // An unknown name caches no region. The entity stays in the list but draws nothing.
        AtlasRegion region = regionsByName.get(sprite.name);
        if (region != null)
            regionsById.put(e.b, region);
        
    	sprites.add(e);       
    }    
    
    @Override
    protected void h(c_2 e)
    {
        regionsById.remove(e.b);
        
        sprites.remove(e);
    }    
}
