/*
 * Winnings table: a nine-patch panel behind a translated title, four chest rows and one key row,
 * each row with a money value label. setResults fills the values, shows only the first maxTracks
 * rows, widens the panel to fit the widest label and places the panel's bottom at row maxTracks.
 * highlightResult slides the panel down to a row and then reveals that row through
 * ResultRevealTask.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

import java.util.ArrayList;

public class PrizePanel extends Group {

	private Texture panelTexture;
	private int cornerSize;
	private Image panel;
	private Label titleLabel;

	Label[] valueLabels;
	Image[] resultIcons;

	public PrizePanel() {

		HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();

		panelTexture = assets.getTexture("hotel_of_horror/bonus/prize_panel_bonus.png");

		// A 200 px texture gives 40 px corners; the NinePatch gets that size on its left, right
		// and bottom borders and a zero top border.
		cornerSize = (int) (0.2 * panelTexture.getWidth());

		NinePatch patch = new NinePatch(panelTexture, cornerSize, cornerSize, 0, cornerSize);

		panel = new Image(patch);
		addActor(panel);
		setSize(panel.getWidth(), panel.getHeight());

		titleLabel = new Label(I18nManager.getInstance().translate("WINNINGS"), assets.getBonusResultTitleStyle());

		titleLabel.setWidth(getWidth());
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(0, (int) (getHeight() - titleLabel.getHeight() * 1.25));
		addActor(titleLabel);

		valueLabels = new Label[5];
		resultIcons = new Image[5];

		Image resultIcon;

		// Rows 0 to 3 are chests stacked downward under the title, one icon height apart; row 4 is
		// the key, placed just under row 3.
		for (int i = 0; i < resultIcons.length - 1; i++) {

			resultIcon = new Image(assets.getTexture("hotel_of_horror/bonus/chest_winning_result.png"));
			addActor(resultIcon);
			resultIcon.setPosition((int) (resultIcon.getWidth() * 0.25f),
					(int) (titleLabel.getY() - titleLabel.getHeight() / 4 - (i + 1) * resultIcon.getHeight()));

			resultIcons[i] = resultIcon;
		}

		resultIcon = new Image(assets.getTexture("hotel_of_horror/bonus/key_winning_result.png"));
		addActor(resultIcon);
		resultIcon.setPosition((int) (resultIcon.getWidth() * 0.25f),
				(int) (resultIcons[3].getY() - resultIcon.getHeight()));

		resultIcons[4] = resultIcon;

		Label label;

		for (int i = 0; i < valueLabels.length; i++) {

			label = new Label("0", assets.getBonusPrizeValueAltStyle());
			addActor(label);
			// Every value label shares one x, 1.5 chest-icon widths from the left, and takes its
			// row's y.
			label.setPosition((int) (resultIcons[0].getWidth() * 1.5f), resultIcons[i].getY());

			valueLabels[i] = label;
		}
	}

	/**
	 * items holds Long amounts per row. maxTracks can be at most 4, because resultIcons[maxTracks]
	 * is read below.
	 */
	public void setResults(ArrayList items, int maxTracks) {

		float newWidth = panelTexture.getWidth();
		float labelWidth;

		for (int i = 0; i < resultIcons.length; i++) {

			// A missing or non-positive entry shows an empty value; any element that is not a Long
			// throws ClassCastException.
			if (items.size() > i && (Long) items.get(i) > 0) {
				valueLabels[i].setText(MoneyFormatter.getInstance().format((Long) items.get(i)));
			} else {
				valueLabels[i].setText("");
			}

			valueLabels[i].setVisible(i < maxTracks);
			resultIcons[i].setVisible(i < maxTracks);

			// Hidden rows count too. With label x 90, pref width 200 and cornerSize 40, the result
			// is 90 + 200 + 20 = 310; the panel is never narrower than the texture.
			labelWidth = valueLabels[i].getX() + valueLabels[i].getPrefWidth() + cornerSize / 2;

			if (newWidth < labelWidth) {
				newWidth = labelWidth;
			}
		}

		panel.setWidth(newWidth);
		titleLabel.setWidth(newWidth);

		// getTop minus half the height is the row's vertical middle, so the panel's bottom edge
		// lands halfway down the first row not shown.
		panel.setY(resultIcons[maxTracks].getTop() - resultIcons[maxTracks].getHeight() / 2);
	}

	public void highlightResult(int place) {

		// Over 0.75 seconds the panel's bottom moves to the middle of row place, and only then are
		// that row's label and icon made visible.
		panel.addAction(Actions.sequence(
				Actions.moveTo(0, (int) (resultIcons[place].getY() - resultIcons[place].getHeight() / 2), 0.75f),
				Actions.run(new ResultRevealTask(this, place))));
	}
}
