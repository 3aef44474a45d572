#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D glowTexture;
uniform float brightness;
uniform float blurScale;

// The source drawn over a blurred copy of glowTexture; blurScale is the blur radius in texture
// units, brightness multiplies the blurred copy.
void main() {
	vec4 sum = vec4(0.0);
	for (int x = -2; x <= 2; x++) {
		for (int y = -2; y <= 2; y++) {
			sum += texture2D(glowTexture, v_texCoords + vec2(float(x), float(y)) * blurScale * 0.5);
		}
	}
	vec4 glow = clamp(sum / 25.0 * brightness, 0.0, 1.0);
	vec4 c = v_color * texture2D(u_texture, v_texCoords);
	gl_FragColor = vec4(mix(glow.rgb, c.rgb, c.a), max(glow.a, c.a));
}
