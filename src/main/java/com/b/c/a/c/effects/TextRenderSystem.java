/*
 * Draws text labels for entities with a Position and a TextLabel, working from a list kept through
 * onAdded and onRemoved rather than from the array passed to processEntities. Each label waits out
 * a countdown before it is drawn, then moves every frame it is shown.
 */
package com.b.c.a.c.effects;

import com.a.Aspect;
import com.a.b.EntitySystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.TextLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

public class TextRenderSystem extends EntitySystem{

	ComponentMapper<Position> transformMapper;
    ComponentMapper<TextLabel> textMapper;
    
    private SpriteBatch batch;
    private List<Entity> texts;    
    
    public TextRenderSystem()
    {
        super(Aspect.all(Position.class, TextLabel.class));
    }
    
    public void setBatch(SpriteBatch batch){
        this.batch = batch;
    }

    @Override
    protected void processEntities(Array<Entity> entities)
    {
    	for(int i = 0; texts.size() > i; i++){
    		drawText(texts.get(i));
    	}
    }
    
    @Override
    public void begin(){
        transformMapper = world.getMapper(Position.class);
        textMapper = world.getMapper(TextLabel.class);        
        texts = new ArrayList<Entity>();
    }
    
    protected void drawText(Entity e)
    {
        if(transformMapper.has(e) && textMapper.has(e))
        {
            Position pos = transformMapper.getSafe(e);
            TextLabel label = textMapper.getSafe(e);
            
            // lineSpacing works as a countdown in seconds of world delta; starting at 0.5 with a
            // delta of 0.016, the label stays hidden for 32 frames and first appears on the 33rd.
            if(label.lineSpacing > 0)
            {
            	label.lineSpacing -= world.getDelta();
            }else{
            	// Lowering positionY by letterSpacing on each drawn frame makes the text slide,
            	// and clamping lineSpacing to 0 keeps the label in this drawing branch.
            	pos.positionY -= label.letterSpacing;
            	label.lineSpacing = 0;
            	// The colour is forced to white at half alpha before each draw, overriding
            	// whatever the font had.
            	label.font.setColor(1, 1, 1, .5f);
            	label.font.draw(batch, label.text, pos.positionX, pos.positionY );
            }
        }
    }    
    
    @Override
    protected void onAdded(Entity e)
    {
    	texts.add(e);
    }
    
    @Override
    protected void onRemoved(Entity e)
    {
    	texts.remove(e);
    }    
}
