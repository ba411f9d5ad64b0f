/*
 * Shows the coliseum bonus win: free games as one or two digit images, the multiplier after an x
 * sign, and optionally an extra scatter and an extra wild symbol, each with a border and a
 * caption. The constructor lays everything out once against the frame's size, with fixed initial
 * textures. showResult later swaps drawables, toggles visibility and shifts the scatter group,
 * then shows the screen. The continue button hides the screen and then notifies the
 * ResultContinueListener.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.model.Symbol;

public class ResultScreen extends Group {

	/**
	 * Kept as fields because showResult swaps their drawables, visibility or x.
	 */
	private Image tensImage;
	private Image unitsImage;
	private Image multiplierDigitImage;
	private Image symbolImage;
	private Image scatterBorderImage;
	private Image wildSymbolImage;
	private Image wildBorderImage;
	private Label extraScatterLabel;
	private Label extraWildLabel;
	
	public ResultScreen(ResultContinueListener continueListener) {
		GladiatorResources resources = GladiatorResources.getInstance();
		Image frame = new Image(resources.getTexture("gladiator/coliseumbonus/frame.png"));
		addActor(frame);
		
		GladiatorDimens dimens = Services.getBackgroundAssets();
		
		setSize(frame.getWidth(), frame.getHeight());
		// Coliseum bonus result title
		Label title = new Label(I18nManager.getInstance().translate("YOU_WIN"), new LabelStyle(resources.getFont("coliseumIntroTitleFont.ttf"), null));
		addActor(title);
		// Same title placement as the intro screen: the top edge sits introScreenTitleY below the
		// frame top.
		title.setPosition((int)((getWidth() / 2) - (title.getWidth() / 2)), (int)(getHeight() - title.getHeight() - dimens.introScreenTitleY));
		
		// Free games and multiplier captions
		Label freeGamesText = new Label(I18nManager.getInstance().translate("FREE_GAMES"), new LabelStyle(resources.getFont("coliseumResultFont.ttf"), null));
		Label multiplierText = new Label(I18nManager.getInstance().translate("MULTIPLIER"), new LabelStyle(resources.getFont("coliseumResultFont.ttf"), null));
		// Both captions start at 40% of the width, and the values are placed to the left of that
		// line.
		freeGamesText.setPosition((int)(getWidth() * 0.4), (int)(title.getY() - freeGamesText.getHeight() * 1.5));
		multiplierText.setPosition((int)(getWidth() * 0.4), (int)(freeGamesText.getY() - multiplierText.getHeight()));
		addActor(freeGamesText);
		addActor(multiplierText);
		
		// Free games digits; the tens digit is hidden when fewer than ten games are won
		tensImage = new Image(resources.getMinNumberTexture(1));
		unitsImage = new Image(resources.getMinNumberTexture(0));
		
		// The units digit ends one digit width before the caption. A width of 800 and a 30-wide
		// digit give x = 320 - 60 = 260, and the tens digit then sits at 230, directly to its
		// left.
		float unitsX = (int)(getWidth() * 0.4 - unitsImage.getWidth() * 2);
		float unitsY = freeGamesText.getY();
		// Centred vertically on the free-games caption line.
		unitsImage.setPosition(unitsX, (int)(unitsY + freeGamesText.getHeight() / 2 - unitsImage.getHeight() / 2));
		tensImage.setPosition(unitsImage.getX() - tensImage.getWidth(), unitsImage.getY());
		
		multiplierDigitImage = new Image(resources.getMinNumberTexture(2));
		Image xMultiplier = new Image(resources.getTexture("gladiator/coliseumbonus/min_numbers/x.png"));
		
		multiplierDigitImage.setPosition((int)(getWidth() * 0.4 - multiplierDigitImage.getWidth() * 2), (int)(multiplierText.getY() + multiplierText.getHeight() / 2 - multiplierDigitImage.getHeight() / 2));
		// The x sign sits directly left of the multiplier digit and is centred on its height.
		xMultiplier.setPosition((int)(multiplierDigitImage.getX() - xMultiplier.getWidth()), (int)(multiplierDigitImage.getY() + multiplierDigitImage.getHeight() / 2 - xMultiplier.getHeight() / 2));
		
		addActor(tensImage);
		addActor(unitsImage);
		addActor(multiplierDigitImage);
		addActor(xMultiplier);
		
		// Extra scatter and extra wild symbols with their borders
		symbolImage = new Image(resources.getSymbolTexture(GladiatorSymbol._10));
		scatterBorderImage = new Image(resources.getTexture("gladiator/coliseumbonus/symbols/scatter_border.png"));
		
		wildSymbolImage = new Image(resources.getSymbolTexture(GladiatorSymbol.LUCILLA));
		wildBorderImage = new Image(resources.getTexture("gladiator/coliseumbonus/symbols/wild_border.png"));
		
		addActor(symbolImage);
		addActor(scatterBorderImage);
		addActor(wildSymbolImage);
		addActor(wildBorderImage);
		
		extraScatterLabel = new Label(I18nManager.getInstance().translate("EXTRA_SCATTER"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		extraScatterLabel.setAlignment(Align.center);
		// Each caption wraps within 1.5 times its border's width and is centred in that box.
		extraScatterLabel.setWidth(scatterBorderImage.getWidth() * 1.5f);
		extraScatterLabel.setWrap(true);
		
		extraWildLabel = new Label(I18nManager.getInstance().translate("EXTRA_WILD"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		extraWildLabel.setAlignment(Align.center);
		extraWildLabel.setWidth(wildBorderImage.getWidth() * 1.5f);
		extraWildLabel.setWrap(true);
		
		addActor(symbolImage);
		addActor(scatterBorderImage);
		addActor(wildSymbolImage);
		addActor(wildBorderImage);
		addActor(extraScatterLabel);
		addActor(extraWildLabel);
		
		ContinueButton continueButton = new ResultContinueButton(this, continueListener);
		addActor(continueButton);
		// The button's y comes straight from dimens, not from the labels above it.
		continueButton.setPosition((int)((getWidth() / 2) - (continueButton.getWidth() / 2)), dimens.continueButtonY);
		
		// Placed after the continue button is added, because this uses continueButton.getTop().
		symbolImage.setPosition((int)(getWidth() * 0.4f - symbolImage.getWidth()), (int)(multiplierText.getY() / 2 + continueButton.getTop() / 2 - symbolImage.getHeight() / 2));
		// The border is drawn at the symbol's position and over it, since it is added later.
		scatterBorderImage.setPosition(symbolImage.getX(), symbolImage.getY());
		
		// The caption sits left of the symbol with a gap of a quarter of its own width, and its
		// bottom is one caption height above the symbol's bottom.
		extraScatterLabel.setPosition((int)(symbolImage.getX() - extraScatterLabel.getWidth() * 1.25), symbolImage.getY() + extraScatterLabel.getHeight());
		// The wild caption is centred on 60% of the width, on the same line as the scatter
		// caption.
		extraWildLabel.setPosition((int)(getWidth() * 0.6f - extraWildLabel.getWidth() / 2), extraScatterLabel.getY());
		
		// The wild symbol starts a quarter of a caption width right of its caption, level with the
		// scatter symbol.
		wildSymbolImage.setPosition((int)(extraWildLabel.getX() + extraWildLabel.getWidth() * 1.25f), symbolImage.getY());
		wildBorderImage.setPosition(wildSymbolImage.getX(), wildSymbolImage.getY());
	}
	
	/**
	 * freeGames of 10 or more draws digit 1 and then freeGames % 10, so 15 shows 1 and 5; below 10
	 * the tens image is hidden and the units image keeps its x. multiplier goes to
	 * getMinNumberTexture as is. scatter or wild may be null to hide that group; otherwise each is
	 * cast to GladiatorSymbol, so any other Symbol type throws ClassCastException.
	 */
	public void showResult(int freeGames, int multiplier, Symbol scatter, Symbol wild) {
		if (freeGames >= 10) {
			tensImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getMinNumberTexture(1))));
			tensImage.setVisible(true);
			unitsImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getMinNumberTexture(freeGames % 10))));
		}
		else {
			tensImage.setVisible(false);
			unitsImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getMinNumberTexture(freeGames))));
		}
		multiplierDigitImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getMinNumberTexture(multiplier))));
		
		// Without an extra wild the scatter group moves towards the centre
		if (wild != null) {
			wildSymbolImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSymbolTexture((GladiatorSymbol) wild))));
			wildSymbolImage.setVisible(true);
			wildBorderImage.setVisible(true);
			extraWildLabel.setVisible(true);
			// The x is set again on each call, because an earlier call without a wild may have
			// shifted the group.
			symbolImage.setX((int)(getWidth() * 0.4f - symbolImage.getWidth()));
			scatterBorderImage.setX(symbolImage.getX());
			extraScatterLabel.setX((int)(symbolImage.getX() - extraScatterLabel.getWidth() * 1.25));
		}
		else {
			wildSymbolImage.setVisible(false);
			wildBorderImage.setVisible(false);
			extraWildLabel.setVisible(false);
			// With a width of 800 and a symbol 100 wide, the symbol moves from x 220 to 380, and
			// the border and caption follow it.
			symbolImage.setX((int)(getWidth() * 0.6f - symbolImage.getWidth()));
			scatterBorderImage.setX(symbolImage.getX());
			extraScatterLabel.setX((int)(symbolImage.getX() - extraScatterLabel.getWidth() * 1.25));
		}
		
		// The x was set above even when scatter is null; in that case the whole group is simply
		// hidden.
		if (scatter != null) {
			symbolImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSymbolTexture((GladiatorSymbol) scatter))));
			symbolImage.setVisible(true);
			scatterBorderImage.setVisible(true);
			extraScatterLabel.setVisible(true);
		}
		else {
			symbolImage.setVisible(false);
			scatterBorderImage.setVisible(false);
			extraScatterLabel.setVisible(false);
		}
		// Shown last, after every part is updated; ResultContinueButton hides it again.
		setVisible(true);
	}
	
}
