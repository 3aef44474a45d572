/*
 * Starts libGDX's headless application once per JVM and then puts a dynamic GL20 proxy into Gdx.gl
 * and Gdx.gl20. The proxy answers every call without a GPU, so shader and program setup succeed.
 * Status queries write 1 and active attribute or uniform counts write 0, handle-making calls
 * return 1 and the framebuffer check returns complete. Any other call returns false, 0, "" or null
 * according to its return type.
 */
package com.app.testing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/** Starts libGDX's headless backend once, with a GL20 that accepts every call, so SpriteBatch and Stage run. */
public final class Headless {
	/**
	 * Guarded by the synchronized start, so parallel callers start the backend only once.
	 */
	private static boolean started;

	private Headless() {
	}

	public static synchronized void start() {
		if (started) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend from calling render itself; TestGame.frame drives
		// every frame on the test thread.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		InvocationHandler handler = (proxy, method, args) -> {
			String name = method.getName();
			// For a query such as glGetShaderiv(shader, GL_COMPILE_STATUS, buffer), 1 is written
			// as the status, while the active attribute and uniform counts get 0, so no attributes
			// or uniforms are fetched.
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
				int pname = (Integer) args[1];
				boolean count = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
				((IntBuffer) args[2]).put(0, count ? 0 : 1);
			}
			Class<?> type = method.getReturnType();
			// Boolean queries such as glIsEnabled always report false.
			if (type == boolean.class) {
				return false;
			}
			if (type == int.class) {
				if (name.equals("glCheckFramebufferStatus")) {
					return GL20.GL_FRAMEBUFFER_COMPLETE;
				}
				// glGen and glCreate calls return 1 so every new handle is non-zero; every other
				// int result is 0.
				return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
			}
			if (type == String.class) {
				// Info logs and other string queries come back empty.
				return "";
			}
			return null;
		};
		GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, handler);
		// Set after the application has been created, so these are the GL objects every later call
		// goes to.
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		started = true;
	}
}
