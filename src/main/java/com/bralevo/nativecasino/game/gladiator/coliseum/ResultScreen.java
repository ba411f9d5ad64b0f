package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.model.Symbol;

/**
 * Result panel of the coliseum bonus: free games, multiplier, and an optional extra scatter and
 * extra wild. It is built once, and showResult refills the values and arrangement.
 */
public class ResultScreen extends Group {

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
		c(frame);
		
		GladiatorDimens dimens = Services.getBackgroundAssets();
		
		c(frame.n(), frame.o());
		// Coliseum bonus result title
		Label title = new Label(I18nManager.getInstance().translate("YOU_WIN"), new LabelStyle(resources.getFont("coliseumIntroTitleFont.ttf"), null));
		c(title);
		title.a((int)((n() / 2) - (title.n() / 2)), (int)(o() - title.o() - dimens.introScreenTitleY));
		
		// Free games and multiplier captions
		Label freeGamesText = new Label(I18nManager.getInstance().translate("FREE_GAMES"), new LabelStyle(resources.getFont("coliseumResultFont.ttf"), null));
		Label multiplierText = new Label(I18nManager.getInstance().translate("MULTIPLIER"), new LabelStyle(resources.getFont("coliseumResultFont.ttf"), null));
		freeGamesText.a((int)(n() * 0.4), (int)(title.m() - freeGamesText.o() * 1.5));
		multiplierText.a((int)(n() * 0.4), (int)(freeGamesText.m() - multiplierText.o()));
		c(freeGamesText);
		c(multiplierText);
		
		// Free games digits; the tens digit is hidden when fewer than ten games are won
		tensImage = new Image(resources.getSmallNumberTexture(1));
		unitsImage = new Image(resources.getSmallNumberTexture(0));
		
		float unitsX = (int)(n() * 0.4 - unitsImage.n() * 2);
		float unitsY = freeGamesText.m();
		unitsImage.a(unitsX, (int)(unitsY + freeGamesText.o() / 2 - unitsImage.o() / 2));
		// The tens digit is placed from the units digit, so units must be placed first.
		tensImage.a(unitsImage.l() - tensImage.n(), unitsImage.m());
		
		multiplierDigitImage = new Image(resources.getSmallNumberTexture(2));
		Image xMultiplier = new Image(resources.getTexture("gladiator/coliseumbonus/min_numbers/x.png"));
		
		multiplierDigitImage.a((int)(n() * 0.4 - multiplierDigitImage.n() * 2), (int)(multiplierText.m() + multiplierText.o() / 2 - multiplierDigitImage.o() / 2));
		// The x image is placed from the multiplier digit, in the same way as the tens digit.
		xMultiplier.a((int)(multiplierDigitImage.l() - xMultiplier.n()), (int)(multiplierDigitImage.m() + multiplierDigitImage.o() / 2 - xMultiplier.o() / 2));
		
		c(tensImage);
		c(unitsImage);
		c(multiplierDigitImage);
		c(xMultiplier);
		
		// Extra scatter and extra wild symbols with their borders
		symbolImage = new Image(resources.getSymbolTexture(GladiatorSymbol._10));
		scatterBorderImage = new Image(resources.getTexture("gladiator/coliseumbonus/symbols/scatter_border.png"));
		
		wildSymbolImage = new Image(resources.getSymbolTexture(GladiatorSymbol.LUCILLA));
		wildBorderImage = new Image(resources.getTexture("gladiator/coliseumbonus/symbols/wild_border.png"));
		
		c(symbolImage);
		c(scatterBorderImage);
		c(wildSymbolImage);
		c(wildBorderImage);
		
		extraScatterLabel = new Label(I18nManager.getInstance().translate("EXTRA_SCATTER"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		extraScatterLabel.e(1);
		extraScatterLabel.d(scatterBorderImage.n() * 1.5f);
		extraScatterLabel.c(true);
		
		extraWildLabel = new Label(I18nManager.getInstance().translate("EXTRA_WILD"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		extraWildLabel.e(1);
		extraWildLabel.d(wildBorderImage.n() * 1.5f);
		extraWildLabel.c(true);
		
		c(symbolImage);
		c(scatterBorderImage);
		c(wildSymbolImage);
		c(wildBorderImage);
		c(extraScatterLabel);
		c(extraWildLabel);
		
		ThreeStateButton continueButton = new ResultContinueButton(this, continueListener);
		c(continueButton);
		continueButton.a((int)((n() / 2) - (continueButton.n() / 2)), dimens.continueButtonY);
		
		// Placed after the continue button is added, because this uses continueButton.p().
		symbolImage.a((int)(n() * 0.4f - symbolImage.n()), (int)(multiplierText.m() / 2 + continueButton.p() / 2 - symbolImage.o() / 2));
		scatterBorderImage.a(symbolImage.l(), symbolImage.m());
		
		// The scatter label is derived from the symbol, and the wild label takes its vertical
		// value from the scatter label, so this order matters.
		extraScatterLabel.a((int)(symbolImage.l() - extraScatterLabel.n() * 1.25), symbolImage.m() + extraScatterLabel.o());
		extraWildLabel.a((int)(n() * 0.6f - extraWildLabel.n() / 2), extraScatterLabel.m());
		
		// The wild symbol follows its label at the 0.6 mark, and its border shares the symbol's
		// position.
		wildSymbolImage.a((int)(extraWildLabel.l() + extraWildLabel.n() * 1.25f), symbolImage.m());
		wildBorderImage.a(wildSymbolImage.l(), wildSymbolImage.m());
	}
	
	/**
	 * freeGames follows the same tens rule as the cells: 14 shows 1 and 4, and only 0 to 19
	 * display correctly. multiplier needs one digit texture. When non-null, scatter and wild must
	 * be GladiatorSymbol, or the casts fail. A null hides that group.
	 */
	public void showResult(int freeGames, int multiplier, Symbol scatter, Symbol wild) {
		if (freeGames >= 10) {
			tensImage.a(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSmallNumberTexture(1))));
			tensImage.a(true);
			unitsImage.a(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSmallNumberTexture(freeGames % 10))));
		}
		else {
			tensImage.a(false);
			unitsImage.a(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSmallNumberTexture(freeGames))));
		}
		multiplierDigitImage.a(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSmallNumberTexture(multiplier))));
		
		// Without an extra wild the scatter group moves towards the centre
		if (wild != null) {
			wildSymbolImage.a(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSymbolTexture((GladiatorSymbol) wild))));
			wildSymbolImage.a(true);
			wildBorderImage.a(true);
			extraWildLabel.a(true);
			// Both branches recompute the scatter group, so showResult can be called again with or
			// without a wild.
			symbolImage.b((int)(n() * 0.4f - symbolImage.n()));
			scatterBorderImage.b(symbolImage.l());
			extraScatterLabel.b((int)(symbolImage.l() - extraScatterLabel.n() * 1.25));
		}
		else {
			wildSymbolImage.a(false);
			wildBorderImage.a(false);
			extraWildLabel.a(false);
			// Border and label are re-derived from the moved symbol so the scatter group stays
			// together.
			symbolImage.b((int)(n() * 0.6f - symbolImage.n()));
			scatterBorderImage.b(symbolImage.l());
			extraScatterLabel.b((int)(symbolImage.l() - extraScatterLabel.n() * 1.25));
		}
		
		// Scatter presence is handled after the position, so a missing scatter still leaves the
		// group placed for the next call.
		if (scatter != null) {
			symbolImage.a(new TextureRegionDrawable(new TextureRegion(GladiatorResources.getInstance().getSymbolTexture((GladiatorSymbol) scatter))));
			symbolImage.a(true);
			scatterBorderImage.a(true);
			extraScatterLabel.a(true);
		}
		else {
			symbolImage.a(false);
			scatterBorderImage.a(false);
			extraScatterLabel.a(false);
		}
		a(true);
	}
	
}
