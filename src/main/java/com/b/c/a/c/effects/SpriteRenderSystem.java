/*
 * Draws textured sprites for entities that carry both a Position and a SceneElement, back to front
 * by Z. Atlas regions are indexed by name when loaded, bound to an entity's id when the entity is
 * added, and looked up by id when drawing. The system keeps its own entity list through onAdded
 * and onRemoved and draws from it rather than from the array it is handed. setBatch must supply
 * the batch before any frame is drawn.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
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

public class SpriteRenderSystem extends EntitySystem
{
	ComponentMapper<Position> transformMapper;
	ComponentMapper<SceneElement> spriteMapper;
	
    /**
     * Filled by loadAtlas; a later region with the same name replaces the earlier one.
     */
    private HashMap<String, AtlasRegion> regionsByName;
    /**
     * Entity id to region, fixed at add time; an entity with no matching name has no entry here
     * and is skipped when drawing.
     */
    private HashMap<Integer, AtlasRegion> regionsById;
    
    private SpriteBatch batch;
    private List<Entity> sprites;
    
    /**
     * Collections.sort is stable, so sprites with equal Z keep the order in which they were added.
     */
    Comparator<Entity> depthComparator = new DepthComparator(this);
    
    public SpriteRenderSystem()
    {
        super(Aspect.all(Position.class, SceneElement.class));
    }
    
    public void setBatch(SpriteBatch batch){
        this.batch = batch;
    }
    
    /**
     * Call this only after begin(), which creates regionsByName. Regions are bound to entities only
     * when they are added. An entity added before its region is loaded is never drawn.
     */
    public void loadAtlas(TextureAtlas atlas){
        for(AtlasRegion region : atlas.getRegions())
        {
            // Linear filtering for both minification and magnification smooths sprites drawn
            // scaled or rotated, and the isFlipY check below flips each region at most once, so
            // loading the same atlas again does not undo it.
            region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // ensures region is flipped in correct orientation
            if (!region.isFlipY())
                region.flip(false, true);
        	regionsByName.put(region.name, region);
        }	
    }
    
    @Override
    protected void processEntities(Array<Entity> entities)
    {
    	// Sorting ascending means Z values 2, 0 and 1 are drawn in the order 0, 1, 2, so the
    	// highest Z is painted last and appears on top.
    	Collections.sort(sprites, depthComparator);
    	for(int i = 0; sprites.size() > i; i++){
    		drawSprite(sprites.get(i));
    	}
    }
    
    @Override
    protected boolean checkProcessing()
    {
        return true;
    }
    
    @Override
    public void begin(){
        transformMapper = world.getMapper(Position.class);
        spriteMapper = world.getMapper(SceneElement.class);
        // Fresh maps and a fresh list discard everything from an earlier begin(), including
        // regions loaded before it.
        regionsByName = new HashMap<String, AtlasRegion>();
        regionsById = new HashMap<Integer, AtlasRegion>();
        sprites = new ArrayList<Entity>();
    }
    
    protected void drawSprite(Entity e)
    {
        if(transformMapper.has(e) && spriteMapper.has(e))
        {
            Position pos = transformMapper.getSafe(e);
            SceneElement sprite = spriteMapper.get(e);
            
            AtlasRegion region = regionsById.get(e.id);
            
            if (region != null)
            {
                // The batch tint is copied and restored afterwards so that this sprite's tint does
                // not carry over into whatever the batch draws next.
                Color oldColor = batch.getColor().cpy(); 
                
                batch.setColor(sprite.tintRed, sprite.tintGreen, sprite.tintBlue, sprite.alpha);
                // Half the width and height become the origin, so scale and rotation pivot on the
                // region's centre while the Position places its lower-left corner.
                float width = Math.abs(region.getRegionWidth());
                float height = Math.abs(region.getRegionHeight());
                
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
    protected void onAdded(Entity e)
    {
        SceneElement sprite = spriteMapper.getSafe(e);
        
        AtlasRegion region = regionsByName.get(sprite.name);
        if (region != null)
            regionsById.put(e.id, region);
        
    	// Every added entity joins the list even without a region, so it is still sorted each
    	// frame.
    	sprites.add(e);       
    }    
    
    @Override
    protected void onRemoved(Entity e)
    {
        // Dropping both the id binding and the list entry means the entity is neither looked up
        // nor drawn again.
        regionsById.remove(e.id);
        
        sprites.remove(e);
    }    
}
