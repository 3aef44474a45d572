// Stand-in for the host's image decoder: on the desktop libGDX decodes the downloaded bytes itself.
package com.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.app.screen.ImageSource;
import com.badlogic.gdx.graphics.Pixmap;

public class DesktopImageSource implements ImageSource {
	public Pixmap loadPixmap(InputStream is) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = is.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			return new Pixmap(bytes.toByteArray(), 0, bytes.size());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public String getName() {
		return "desktop";
	}

	public String getPath() {
		return "";
	}
}
