package com.b.c.a.c.effects;

import com.a.b_2;
import com.a.c_2;
import com.b.c.a.c.model.Position;
import com.b.c.a.c.model.TextLabel;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

public class TextRenderSystem extends com.a.b.b{

	b_2<Position> transformMapper;
    b_2<TextLabel> textMapper;
    
    private SpriteBatch batch;
    private List<c_2> texts;    
    
    public TextRenderSystem()
    {
        super(com.a.e.b(Position.class, TextLabel.class));
    }
    
    public void setBatch(SpriteBatch batch){
        this.batch = batch;
    }

    @Override
    protected void a(Array<c_2> entities)
    {
    	// Texts are drawn in the order they were added. There is no depth sort, unlike
    	// SpriteRenderSystem.
    	for(int i = 0; texts.size() > i; i++){
    		drawText(texts.get(i));
    	}
    }
    
    @Override
    public void e(){
        transformMapper = b_3.c(Position.class);
        textMapper = b_3.c(TextLabel.class);        
        texts = new ArrayList<c_2>();
    }
    
    protected void drawText(c_2 e)
    {
        if(transformMapper.c(e) && textMapper.c(e))
        {
            Position pos = transformMapper.b(e);
            TextLabel label = textMapper.b(e);
            
            // lineSpacing is a countdown. While it is positive it shrinks and nothing is drawn.
            // After that, each call moves positionY down by letterSpacing before drawing. For
            // example, with letterSpacing 2 the text drops 2 units per call.
            if(label.lineSpacing > 0)
            {
            	label.lineSpacing -= b_3.d();
            }else{
            	pos.positionY -= label.letterSpacing;
            	label.lineSpacing = 0;
            	// This overwrites the font colour on every draw, so a colour set on label.font
            	// elsewhere does not last.
            	label.font.setColor(1, 1, 1, .5f);
            	label.font.drawMultiLine(batch, label.text, pos.positionX, pos.positionY );
            }
        }
    }    
    
    @Override
    protected void g(c_2 e)
    {
    	texts.add(e);
    }
    
    @Override
    protected void h(c_2 e)
    {
    	texts.remove(e);
    }    
}
