/*
 * Draws each seat entity that has RoomData and TintData: a background, the player's cached avatar
 * texture or a default region, a frame region, a shortened tableId label, a formatted timestamp
 * count, two optional badges and a countdown ring. setBatches and loadRegions must be called
 * before processing, and begin loads the glow and gray shaders. processEntity expects batch to be
 * already begun. For grayed avatars and for the ring it ends that batch, renders into named
 * ShaderPipeline frame buffers with offscreenBatch, then begins the batch again and restores the
 * viewport. Ring progress lives in RoomData.elapsed and duration, which processEntity advances.
 */
package com.game.core.ecs.systems;

import com.a.Aspect;
import com.a.b.IteratingSystem;
import com.a.ComponentMapper;
import com.a.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.app.core.GameConfig;
import com.cymetec.app.core.cache.TextureCache;
import com.b.a.a.a.AlphaData;
import com.b.a.a.a.BoundsData;
import com.b.a.a.a.RoomData;
import com.b.a.a.a.RoomMode;
import com.b.a.a.a.TintData;
import com.app.font.Fonts;
import com.app.core.util.Point;
import com.app.core.util.SplinePath;
import com.render.shader.ShaderPipeline;

import java.util.ArrayList;

public class SeatAvatarRenderer extends IteratingSystem {
	private SpriteBatch batch;
	private SpriteBatch offscreenBatch;
	/**
	 * timebarProjection matches the ring frame buffers' pixel size; avatarProjection is reset to
	 * each avatar texture's size before use.
	 */
	private Matrix4 timebarProjection, avatarProjection;
	private TextureRegion avatarRegion, avatarGrayRegion, boundRegion,  backgroundRegion, particleRegion, homeRegion, vipRegion;
	private BitmapFont font;
	/**
	 * Outline points for the countdown ring, built once in loadRegions from the frame region's
	 * size.
	 */
	private ArrayList<Point> ringPoints;
	private final int segments = 8;
	ComponentMapper<TintData> positionMapper;
	ComponentMapper<RoomData> avatarMapper;
	private ShaderPipeline shaders;
	private Rectangle viewport;
	@SuppressWarnings("unchecked")
	public SeatAvatarRenderer(ShaderPipeline shaders, Rectangle viewport) {
		super(Aspect.all(RoomData.class, TintData.class));
		this.shaders = shaders;
		this.viewport = viewport;
		
	}
	
	/**
	 * Divides by 1000 until the value is below 1000, choosing the suffix along the way, then
	 * prints two decimals and trims trailing zeros. Examples: 1500 gives 1.50, trimmed to 1.5K;
	 * 2000000 gives 2.00, trimmed to 2M; values under 1000 print as plain integers such as 999.
	 */
	private String formatCount(long c) {
		String res;

		if (c >= 1000) {
			double dres = c;
			String[] s = { "K", "M", "B" };
			String unit = null;

			int i = 0;
			do {
				// The first division only sets unit to K without moving i, so the second raises i
				// to 1 for M and the third to 2 for B; i never goes past the last suffix.
				dres /= 1000.0;
				if (unit == null)
					unit = s[i];
				else if (i < s.length - 1)
					unit = s[++i];
			} while (dres >= 1000);

			res = String.format("%.2f", dres);
			// A trailing 00 drops the decimal point together with both digits, so 2.00 becomes 2;
			// a single trailing 0 drops only that digit, so 1.50 becomes 1.5.
			if (res.endsWith("00"))
				res = res.substring(0, res.length() - 3);
			else if (res.endsWith("0"))
				res = res.substring(0, res.length() - 1);
			res += unit;
		} else
			res = Long.toString(c);

		return res;
	}
	
	/**
	 * Strings longer than 8 characters keep their first 5 plus three dots, so the result is at
	 * most 8 characters: ABCDEFGHI becomes ABCDE...; an 8-character string is returned unchanged.
	 */
	private String abbreviate(String c) {
		String res;

		if (c.length() > 8) {
			res = c.substring(0, 5) + "...";
		} else {
			res = c;
		}
		return res;
	}
	
	
	// Samples the outline of a rounded rectangle, starting and ending at the middle of the top edge.
	private ArrayList<Point> roundedRectPoints(float x, float y, float width, float height, float radius) {
		ArrayList<Point> points = new ArrayList<Point>();
		SplinePath splinePath = new SplinePath();

		// radius times 1 - 1/sqrt(2) (about 0.293) is how far the 45-degree point of a corner arc
		// sits in from each straight edge. With radius 6, px is about 1.76, so each corner path
		// bends through that point.
		double cpRatio = (1.0 - 1.0 / Math.sqrt(2.0));
		double px = radius * cpRatio; 

		// Path order runs from the top middle along the top to the right corner, down the right
		// edge, along the bottom and up the left edge, then back to the top middle. Each straight
		// run is given as two points and each corner as three, with all coordinates truncated to
		// int.
		splinePath.add((int) (width / 2.0f + x), (int) y);
		splinePath.add((int) (x + width - radius), (int) y);
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		// Clearing between segments makes each buildPoints call cover one edge or corner only;
		// each segment's end point is given again as the next segment's start.
		splinePath.clear();

		splinePath.add((int) (x + width - radius), (int) y);
		splinePath.add((int) (x + width - px), (int) (y + px));
		splinePath.add((int) (x + width), (int) (y + radius));
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) (x + width), (int) (y + radius));
		splinePath.add((int) (x + width), (int) (y + height - radius));
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) (x + width), (int) (y + height - radius));
		splinePath.add((int) (x + width - px), (int) (y + height - px));
		splinePath.add((int) (x + width - radius), (int) (y + height));
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) (x + width - radius), (int) (y + height));
		splinePath.add((int) (x + radius), (int) (y + height));
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) (x + radius), (int) (y + height));
		splinePath.add((int) (x + px), (int) (y + height - px));
		splinePath.add((int) x, (int) (y + height - radius));
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) x, (int) (y + height - radius));
		splinePath.add((int) x, (int) (y + radius));
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) x, (int) (y + radius));
		splinePath.add((int) (x + px), (int) (px + y));
		splinePath.add((int) (x + radius), (int) y);
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		splinePath.clear();

		splinePath.add((int) (x + radius), (int) y);
		splinePath.add((int) (width / 2 + x), (int) y);
		
		for (Point p : splinePath.buildPoints()) {
			points.add(p);
		}
		
		return points;
	}
	
	public void setBatches(SpriteBatch batch, SpriteBatch offscreenBatch) {
		this.batch = batch;
		this.offscreenBatch = offscreenBatch;
	}
	
	public void loadRegions(TextureAtlas atlas) {
		
		this.avatarRegion = atlas.findRegion("avatar_default");
		// setFilter acts on the whole atlas page texture, so other regions on the same page also
		// get linear filtering.
		avatarRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		this.avatarGrayRegion = atlas.findRegion("avatar_default_gray");
		avatarGrayRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Flipping only when not already flipped means a second call to loadRegions does not undo
		// the flip.
		if (!avatarRegion.isFlipY()) avatarRegion.flip(false, true);
		if (!avatarGrayRegion.isFlipY()) avatarGrayRegion.flip(false, true);
		
		boundRegion = atlas.findRegion("normal_bound");
		boundRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		if (!boundRegion.isFlipY()) boundRegion.flip(false, true);
		
		backgroundRegion = atlas.findRegion("avatar_background");
		backgroundRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		if (!backgroundRegion.isFlipY()) backgroundRegion.flip(false, true);
		
		particleRegion = atlas.findRegion("particle");
		particleRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		if (!particleRegion.isFlipY()) particleRegion.flip(false, true);
		
		homeRegion = atlas.findRegion("home");
		if (!homeRegion.isFlipY()) homeRegion.flip(false, true);
		
		vipRegion = atlas.findRegion("vip");
		if (!vipRegion.isFlipY()) vipRegion.flip(false, true);
		
		this.font = Fonts.getFont15Alt();
		
		
		
		// The ring follows the frame region's outline, 3 units shorter, with corner radius 6. Both
		// ring frame buffers and timebarProjection are 15 wider and 10 taller than the frame, and
		// that margin is matched when the result is drawn at tintRed - 7, tintGreen - 4.
		ringPoints = roundedRectPoints(0, 0,  Math.abs(boundRegion.getRegionWidth()), Math.abs(boundRegion.getRegionHeight()) - 3, 6);
		shaders.createFrameBuffer("timebar1", Math.abs(boundRegion.getRegionWidth()) + 15, Math.abs(boundRegion.getRegionHeight()) + 10);
		shaders.createFrameBuffer("timebar2", Math.abs(boundRegion.getRegionWidth()) + 15, Math.abs(boundRegion.getRegionHeight()) + 10);
		timebarProjection = new Matrix4();
		
		timebarProjection.setToOrtho2D(0, 0, Math.abs(boundRegion.getRegionWidth()) + 15, Math.abs(boundRegion.getRegionHeight()) + 10);
		
		avatarProjection = new Matrix4();
	}
	
	@Override
	public void begin() {
		
		positionMapper = world.getMapper(TintData.class);
		avatarMapper = this.world.getMapper(RoomData.class);
		// The names glow and gray registered here are the ones processEntity later passes to
		// beginShader.
		shaders.loadShader("glow", "default.vert", "glow.frag");
		shaders.loadShader("gray", "default.vert", "gray.frag");
		
	}
	
	@Override
	protected void processEntity(Entity entity) {
		if (positionMapper.has(entity) && avatarMapper.has(entity)) {
			TintData position = positionMapper.getSafe(entity);
			RoomData avatar = avatarMapper.get(entity);
			AlphaData alphaData = entity.getComponent(AlphaData.class);  
			BoundsData boundsData = entity.getComponent(BoundsData.class);
			// The batch color is copied so it can be restored at the end. VIEWING takes priority
			// over AlphaData and dims to 0.7 while keeping the original alpha.
			Color c = batch.getColor().cpy();
			if (avatar.mode == RoomMode.VIEWING) {
				batch.setColor(0.7f, 0.7f, 0.7f, c.a);
			} else if (alphaData != null) {
				batch.setColor(alphaData.alpha, alphaData.alpha, alphaData.alpha, c.a);
			}
			// BoundsData is kept equal to the frame region's rectangle at the entity position, so
			// readers of that component see the drawn frame's area.
			if (boundsData != null) {
				boundsData.bounds.x = position.tintRed;
				boundsData.bounds.y = position.tintGreen;
				boundsData.bounds.width = Math.abs(boundRegion.getRegionWidth());
				boundsData.bounds.height = Math.abs(boundRegion.getRegionHeight());
			}
			// The center uses integer division of the region size, so a 75-wide frame puts avatarX
			// at tintRed + 37. The 70 by 70 avatar and the background start 35 before that center.
			float avatarX = position.tintRed + Math.abs(boundRegion.getRegionWidth()) / 2;
			float avatarY = position.tintGreen + Math.abs(boundRegion.getRegionHeight()) / 2;
			// A missing cache entry falls back to the default region, or to its gray variant in
			// VIEWING mode.
			Texture avatarTexture = TextureCache.AvatarCache.get(avatar.playerName);
			batch.draw(this.backgroundRegion, avatarX - 35f, avatarY - 35f);
			if (avatarTexture == null) {
				if (avatar.mode == RoomMode.VIEWING) {
					batch.draw(this.avatarGrayRegion, avatarX - 35f, avatarY - 35f);
				} else {
					batch.draw(this.avatarRegion, avatarX - 35f, avatarY - 35f);
				}
			} else {
				if (avatar.mode == RoomMode.VIEWING) {
					// Render the avatar off screen and pass it through the gray shader.
					shaders.createFrameBuffer("avatar1", avatarTexture.getWidth(), avatarTexture.getHeight());
					shaders.createFrameBuffer("avatar2", avatarTexture.getWidth(), avatarTexture.getHeight());
					// The screen batch must end before a frame buffer is bound and offscreenBatch
					// draws. avatar1 receives the plain texture, and avatar2 receives the
					// gray-shaded copy of it.
					batch.end();
					shaders.beginFrameBuffer("avatar1");
					Gdx.gl.glClearColor(0, 0, 0, 0);
					Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT | Gdx.gl.GL_DEPTH_BUFFER_BIT);
					avatarProjection.setToOrtho2D(0, 0, avatarTexture.getWidth(), avatarTexture.getHeight());
					this.offscreenBatch.setProjectionMatrix(avatarProjection);
					this.offscreenBatch.begin();
					this.offscreenBatch.setColor(Color.WHITE);
					this.offscreenBatch.draw(avatarTexture, 0, 0, avatarTexture.getWidth(), avatarTexture.getHeight(), 0, 0, avatarTexture.getWidth(), avatarTexture.getHeight(), false, true);
					this.offscreenBatch.end();
					shaders.endFrameBuffer();
					shaders.beginFrameBuffer("avatar2");
					Gdx.gl.glClearColor(0, 0, 0, 0);
					Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT | Gdx.gl.GL_DEPTH_BUFFER_BIT);
					shaders.beginShader("gray");
					shaders.renderFrameBuffer("avatar1");
					
					shaders.endShader();
					shaders.endFrameBuffer();
					batch.begin();
					// After the frame buffers, the GL viewport is set back to the stored viewport
					// rectangle before drawing to the screen resumes.
					Gdx.gl.glViewport((int)this.viewport.x, (int)this.viewport.y, (int)this.viewport.width, (int)this.viewport.height);	
					// Drawn 70 by 70 with flipY, the same as the non-VIEWING branch, with the full
					// texture size as the source rectangle.
					batch.draw(shaders.getFrameBufferTexture("avatar2"), avatarX - 35f, avatarY - 35f, 70f, 70f, 0, 0, avatarTexture.getWidth(), avatarTexture.getHeight(), false, true);
				} else {
					batch.draw(avatarTexture, avatarX - 35f, avatarY - 35f, 70f, 70f, 0, 0, avatarTexture.getWidth(), avatarTexture.getHeight(), false, true);
				}
			}
			
			batch.draw(this.boundRegion, position.tintRed, position.tintGreen);
			
			
			
			// The label is the shortened tableId, centered on avatarX at 32 units before the
			// avatar center on y, with the same VIEWING, AlphaData or plain tinting rule as the
			// batch.
			String t = abbreviate(avatar.tableId);
			GlyphLayout textBounds = new GlyphLayout(this.font, t);
			Color color = Color.WHITE;
			
			if (avatar.mode == RoomMode.VIEWING) {
				this.font.setColor(color.r * 0.7f, color.g * 0.7f, color.b * 0.7f, c.a);
			} else if (alphaData != null) {
				font.setColor(color.r * alphaData.alpha, color.g * alphaData.alpha, color.b * alphaData.alpha, c.a);
			} else {
				font.setColor(color);
			}
			
			font.draw(batch, t, avatarX - textBounds.width / 2f, avatarY - 32f - font.getCapHeight() / 2f);
			
			// A negative timestamp hides the count. Otherwise the count shows as formatCount plus
			// GameConfig.timeUnit in yellow, centered 36 units after the avatar center.
			if (avatar.timestamp >= 0) {
				String s1 = formatCount(avatar.timestamp) + GameConfig.timeUnit;
				Color yellow = Color.YELLOW;
				if (avatar.mode == RoomMode.VIEWING) {
					this.font.setColor(yellow.r * 0.7f, yellow.g * 0.7f, yellow.b * 0.7f, c.a);
				} else if (alphaData != null) {
					font.setColor(yellow.r * alphaData.alpha, yellow.g * alphaData.alpha, yellow.b * alphaData.alpha, c.a);
				} else {
					font.setColor(yellow);
				}

				GlyphLayout bounds = new GlyphLayout(this.font, s1);
				font.draw(batch, s1, avatarX - bounds.width / 2f, avatarY + 36f - font.getCapHeight() / 2f); 	
			}
			// The home badge sits 9 units left of the frame with its far y edge flush with the
			// frame's; the vip badge's right edge lands at tintRed + 75.
			if (avatar.sorted) {
					batch.draw(homeRegion, position.tintRed - 9f, position.tintGreen + boundRegion.getRegionHeight() - homeRegion.getRegionHeight());
			}
			if (avatar.ready) {
					batch.draw(vipRegion, position.tintRed + 75 - vipRegion.getRegionWidth(), position.tintGreen);
			}
			
			// elapsed grows by the world delta on each pass while duration is positive. Once it
			// passes duration, duration is set to 0 and the next pass resets elapsed to 0, so a
			// later countdown starts from zero.
			if (avatar.duration > 0) {
				avatar.elapsed += this.world.getDelta();
				if (avatar.elapsed <= avatar.duration) {
					
					// Countdown ring: points past the elapsed share are drawn off screen, then blurred with the glow shader.
					batch.end();
					shaders.beginFrameBuffer("timebar1");
					Gdx.gl.glClearColor(0, 0, 0, 0);
					Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT | Gdx.gl.GL_DEPTH_BUFFER_BIT);
					
					
					// s is ring points per time unit and g is the red step per time unit. Example:
					// 200 points, duration 10 and elapsed 2.5 give t1 = 50, so points 50 to 199
					// are drawn and the ring shrinks as time runs. g1 = 63.75 gives red 0.25 and
					// green 0.75, so the color moves from green to red.
					float s = ringPoints.size() * 1f / avatar.duration;
					float g = 255f / avatar.duration;
					int t1 = (int) (s * avatar.elapsed);
					float g1 = avatar.elapsed * g;
					offscreenBatch.setProjectionMatrix(timebarProjection);
					this.offscreenBatch.begin();
					if (avatar.mode == RoomMode.VIEWING) {
						offscreenBatch.setColor(0.7f * g1 * 1f / 255f, 0.7f * (1f - g1 * 1f / 255f), 0f, 1f);
					} else if (alphaData != null) {
						offscreenBatch.setColor(alphaData.alpha * g1 * 1f / 255f, alphaData.alpha * (1f - g1 * 1f / 255f), 0f, 1f);
					} else {
						offscreenBatch.setColor(1f * g1 / 255f, 1f - g1 * 1f / 255f, 0f, 1f);
					}
					for (int x = 0; x < ringPoints.size(); x++) {
						if (x >= t1) 
							offscreenBatch.draw(particleRegion, ringPoints.get(x).x + 3, ringPoints.get(x).y + 3);
					}
					this.offscreenBatch.end();
					shaders.endFrameBuffer();
					shaders.beginFrameBuffer("timebar2");
					Gdx.gl.glClearColor(0, 0, 0, 0);
					Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT | Gdx.gl.GL_DEPTH_BUFFER_BIT);
					// timebar1 is both the input frame buffer and the glowTexture uniform, and the
					// glowed result lands in timebar2.
					shaders.beginShader("glow");
					shaders.setUniformTexture("glowTexture", shaders.getFrameBufferTexture("timebar1"));
					shaders.setUniformf("brightness", 5f);
					shaders.setUniformf("blurScale", 0.03f);
					shaders.renderFrameBuffer("timebar1");
					shaders.endShader();
					shaders.endFrameBuffer();
					batch.begin();
					Gdx.gl.glViewport((int)this.viewport.x, (int)this.viewport.y, (int)this.viewport.width, (int)this.viewport.height);
					int width = shaders.getFrameBufferTexture("timebar2").getWidth();
					int height = shaders.getFrameBufferTexture("timebar2").getHeight();
					
					// The -7 and -4 offsets place the larger timebar2 texture over the frame; it
					// is drawn at its own size with flipY.
					batch.draw(shaders.getFrameBufferTexture("timebar2"), position.tintRed - 7, position.tintGreen - 4, width, height, 0, 0, width, height, false, true);
					
				} else {
					avatar.duration = 0;
				}
				
			} else {
				avatar.elapsed = 0;
			}
			// Restores the batch color copied at the start so the next entity is not tinted by
			// this one's mode or alpha.
			batch.setColor(c);
		}
	}
}
