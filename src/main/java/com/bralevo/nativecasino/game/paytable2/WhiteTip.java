/*
 * A small badge that shows one money amount on a stretchable background and stays hidden until
 * setValue is called. setValue makes it visible, sets the text and then sizes the background and
 * the label together. The background fits the text width plus the patch borders, and the label is
 * centered across it.
 */
package com.bralevo.nativecasino.game.paytable2;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class WhiteTip extends Group {

	Image background;
	Label valueLabel;
	JacksOrBetterDimens config;

	public WhiteTip(JacksOrBetterDimens dimens) {
		config = dimens;

		// The left and right borders of whiteTipNinePatch pixels keep their size while the middle
		// stretches; there are no top or bottom borders.
		background = new Image(new NinePatchDrawable(new NinePatch(GameAssets.getInstance().getTexture(
				"jacks_or_better/dynamic_paytable/winBg.png"),
				config.whiteTipNinePatch,
				config.whiteTipNinePatch, 0, 0)));
		addActor(background);

		valueLabel = new Label(MoneyFormatter.getInstance().format(0L), new Label.LabelStyle(
				GameAssets.getInstance().getFont("dynamic_paytable_white_tip.ttf"),
				ColorUtils.fromArgb(-16771801L)));
		addActor(valueLabel);
		valueLabel.setY(config.whiteTipLabelY);
		valueLabel.setAlignment(Align.center, Align.center);
		setVisible(false);
	}

	public void setValue(long amount) {
		setVisible(true);
		valueLabel.setText(MoneyFormatter.getInstance().format(amount));
		// layout must run first so the glyph layout width matches the new text.
		valueLabel.layout();
		// the background grows to fit the text but never shrinks below its minimum width
		float localBackgroundWidth = valueLabel.getGlyphLayout().width + config.whiteTipNinePatch * 2;
		if (background.getDrawable().getMinWidth() > localBackgroundWidth) {
			localBackgroundWidth = background.getDrawable().getMinWidth();
		}
		// For example, text 40 wide with a 10-pixel patch gives 60, but a minimum width of 70
		// wins. The label takes the same width so its centered text sits in the middle of the
		// background.
		background.setWidth(localBackgroundWidth);
		valueLabel.setWidth(background.getWidth());
	}
}
