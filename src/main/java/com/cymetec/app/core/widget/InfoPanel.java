package com.cymetec.app.core.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Full-screen backdrop shown behind a dialog or while waiting. */
public class InfoPanel extends Image {
}
