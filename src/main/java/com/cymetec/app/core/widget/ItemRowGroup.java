/*
 * Builds one row on top of a background image that also sets the row's size. The flag, check image
 * and name label are placed left to right and each is centred vertically, and the second label is
 * set 100 pixels in from the right edge.
 */
package com.cymetec.app.core.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ItemRowGroup extends Group {

	public ItemRowGroup(Image image, Image flag, Image check, Label nameLabel,
			Label scnLabel) {

		addActor(image);
		setWidth(image.getWidth());
		setHeight(image.getHeight());

		flag.setPosition(20, ((getHeight() / 2) - (flag.getHeight() / 2)));
		addActor(flag);

		// The flag is at x = 20, the check 30 pixels after the flag, and the name 20 pixels after
		// the check.
		check.setPosition(flag.getX() + flag.getWidth() + 30,
				(getHeight() - check.getHeight()) / 2);
		addActor(check);

		nameLabel.setPosition(check.getX() + check.getWidth() + 20,
				(getHeight() - nameLabel.getHeight()) / 2);
		addActor(nameLabel);

		scnLabel.setPosition(getWidth() - scnLabel.getWidth() - 100,
				(getHeight() - scnLabel.getHeight()) / 2);
		addActor(scnLabel);
	}
}
