/*
 * Builds a hidden banner for a single winning pay line. It shows a localized "line N won" text,
 * coloured per line, followed by a TotalBetDisplay holding the win amount. setResult fills both
 * parts, places the amount directly after the text, and centres the pair on the configured red-tip
 * point. It never changes visibility, so showing the group is up to the caller.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class LineWinGroup extends Group {

	// @formatter:off
	private static final String[] COLORS = new String[] {
		"ffff00","bc57ff","ff9aff","37ceff",
		"fe37fe","58fe6b","b2ff41","f3d235",
		"a0ffff","bada0f","ffa226","a0a8ff",
		"ff4444","fe2898","fb591e","3ce84b",
		"fd9553","bf30fb","d2ab51","2787e7",
		"ff658f","29c393","90bc00","454fff",
		"bc8009",
	};
	// @formatter:on

	private BurningCherryDimens lineConfig = Services.getButtonAssets();
	private Label winLabel;
	private TotalBetDisplay marker;

	public LineWinGroup() {
		super();
		// The label is built with sample text so it has a font and style before the first
		// setResult.
		winLabel = //
		new Label(I18nManager.getInstance().format("LINE_N_WON", new Object[] { 10 }), //
			new LabelStyle(//
			GameAssets.getInstance().getFont("line_result_font.ttf"), //
			Color.WHITE));

		marker = new TotalBetDisplay();

		addActor(winLabel);
		addActor(marker);

		setVisible(false);
	}

	public void setResult(WinLine result) {
		winLabel.setText(I18nManager.getInstance().format("LINE_N_WON", new Object[] { result.getPayLine().getLineIndex() + 1 }) + " ");
		winLabel.getStyle().fontColor = Color.valueOf(colorHex(result.getPayLine()));
		marker.setTotal(result.getWinAmount());

		// The text is measured with a fresh GlyphLayout on the label's font. Its width is where
		// the amount starts inside the group, and it is part of the total width used for centring.
		float leftWidth = new GlyphLayout(winLabel.getStyle().font, winLabel.getText()).width;
		float rightWidth = marker.getWidth();

		float windH = new GlyphLayout(winLabel.getStyle().font, winLabel.getText()).height;

		marker.setPosition((int) leftWidth, 0.0f);
		// The group is centred on the red-tip point as a whole. For example, a width of 1080,
		// redTipX 0, leftWidth 200 and rightWidth 100 give x = 540 - 150 = 390, and the amount
		// sits at x = 200 inside the group.
		float x = Gdx.graphics.getWidth() / 2 + lineConfig.redTipX - (leftWidth + rightWidth) / 2.0f;
		float y = lineConfig.redTipY - windH / 2.0f;
		setPosition((int) x, (int) y);
	}

	/**
	 * Takes a pay line's zero-based index and returns its entry from COLORS.
	 */
	public String colorHex(PayLine line) {
		return COLORS[line.getLineIndex()];
	}
}
