/*
 * Runs post-processing passes with libGDX: render targets and shader programs are kept by name,
 * and one SpriteBatch draws a source buffer's color texture across the bound target through the
 * current shader. target and shader hold the buffer and program of the pass in progress, so the
 * calls must nest as the class comment orders them. beginShader and renderFrameBuffer read
 * target's size, so they fail while no buffer is bound.
 */
package com.render.shader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Named off-screen buffers and shaders. A pass renders one buffer into the bound one through a
 * shader: beginFrameBuffer(target), beginShader, uniforms, renderFrameBuffer(source), endShader,
 * endFrameBuffer.
 */
public class ShaderPipeline {
	private final ObjectMap<String, FrameBuffer> frameBuffers = new ObjectMap<String, FrameBuffer>();
	private final ObjectMap<String, ShaderProgram> shaders = new ObjectMap<String, ShaderProgram>();
	private final SpriteBatch batch = new SpriteBatch();
	private FrameBuffer target;
	private ShaderProgram shader;

	/** Keeps an existing buffer of the same size, so it may be called every frame. */
	public void createFrameBuffer(String name, int width, int height) {
		FrameBuffer buffer = frameBuffers.get(name);
		if (buffer != null && buffer.getWidth() == width && buffer.getHeight() == height) {
			return;
		}
		if (buffer != null) {
			// The old buffer's GPU resources are freed before a new size replaces it under the
			// same name.
			buffer.dispose();
		}
		frameBuffers.put(name, new FrameBuffer(Format.RGBA8888, width, height, false));
	}

	/** Compiles the internal files vert and frag into the shader called name. */
	public void loadShader(String name, String vert, String frag) {
		ShaderProgram program = new ShaderProgram(Gdx.files.internal(vert), Gdx.files.internal(frag));
		if (!program.isCompiled()) {
			// A shader that fails to compile is never stored; the compile log goes into the
			// exception message.
			throw new GdxRuntimeException(name + ": " + program.getLog());
		}
		shaders.put(name, program);
	}

	public void beginFrameBuffer(String name) {
		target = frameBuffers.get(name);
		target.begin();
	}

	public void endFrameBuffer() {
		target.end();
		target = null;
	}

	public Texture getFrameBufferTexture(String name) {
		return frameBuffers.get(name).getColorBufferTexture();
	}

	/** Binds the shader for the buffer begun last; uniforms may be set until endShader. */
	public void beginShader(String name) {
		shader = shaders.get(name);
		batch.setShader(shader);
		// The projection maps one unit to one pixel of the bound buffer.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, target.getWidth(), target.getHeight());
		batch.begin();
	}

	/** Binds the texture to unit 1 for the sampler uniform name. */
	public void setUniformTexture(String name, Texture texture) {
		// Unit 0 is left for the texture the batch draws; resetting the active unit afterwards
		// keeps the batch's next bind on unit 0.
		texture.bind(1);
		shader.setUniformi(name, 1);
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
	}

	public void setUniformf(String name, float value) {
		shader.setUniformf(name, value);
	}

	/** Draws the named buffer over the whole bound one, pixel for pixel. */
	public void renderFrameBuffer(String name) {
		Texture source = getFrameBufferTexture(name);
		// flipY is true because a frame buffer's texture is stored bottom row first.
		batch.draw(source, 0, 0, target.getWidth(), target.getHeight(), 0, 0, source.getWidth(), source.getHeight(), false, true);
	}

	public void endShader() {
		batch.end();
		// Puts the batch back on its default shader for later drawing.
		batch.setShader(null);
		shader = null;
	}
}
