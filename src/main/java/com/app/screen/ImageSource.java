/*
 * Decodes a Pixmap from a stream and reports a name and a path.
 */
package com.app.screen;

import com.badlogic.gdx.graphics.Pixmap;

import java.io.InputStream;

public interface ImageSource {
	Pixmap loadPixmap(InputStream is);
	String getName();
	String getPath();
}
