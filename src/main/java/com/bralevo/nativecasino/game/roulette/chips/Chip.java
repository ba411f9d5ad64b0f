package com.bralevo.nativecasino.game.roulette.chips;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

/**
 * Only one of amountLabel and shadowLabel is visible at a time, and chipBackground shows only with
 * shadowLabel.
 */
public class Chip extends Group implements Comparable{

	private ChipValue chipValue;
	private long amount;

	private Image chipImage;
	private Image chipBackground;

	private Label amountLabel;
	private Label shadowLabel;
	
	private float maxTextWidth;
	private float maxTextHeight;
	
	private Label.LabelStyle labelStyle;

	public Chip(ChipValue chipValue, Texture texture, long amount) {
		initImages(chipValue, texture, amount);
		// The scale argument is ignored when isScaled is false.
		buildLabels(chipImage.n(), false);
	}

	public Chip(ChipValue chipValue, Texture texture, long amount, float scale) {
		initImages(chipValue, texture, amount);
		buildLabels(scale, true);
	}

	/**
	 * An amount equal to the chip's own denomination shows amountLabel. Any other amount shows
	 * shadowLabel over the background. Each call also resets the tint that dim() sets.
	 */
	public void setAmount(long newValue) {
		amount = newValue;

		applyTint(1f);

		if (newValue == chipValue.getAmount()) {
			showAmountLabel(newValue);
		} else {
			showShadowLabel(newValue);
		}
	}

	public long getAmount() {
		return amount;
	}

	private void initImages(ChipValue chipValue, Texture texture, long amount) {
		this.chipValue = chipValue;
		this.amount = amount;
		chipImage = new Image(texture);
		NinePatch pad = new NinePatch(RouletteResources.getInstance().getTexture("roulette/chips/chip_size.png"), 5, 5, 5, 5);
		chipBackground = new Image(pad);
	}

	private void buildLabels(float scale, boolean isScaled) {
		
		
		c(chipImage);
		c(chipBackground);
		
		BitmapFont labelFont;
		if(isScaled){
			labelFont = RouletteResources.getInstance().getFont("chip_font_white.otf");
			chipImage.c(scale,scale);	
		}else{
			labelFont = RouletteResources.getInstance().getFont("chip_font_white.otf");
		}
		labelFont.d().k().b(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The limits are fractions of chipImage.n(). At 100 they come to 45 for amountLabel and 75
		// for shadowLabel.
		maxTextWidth = 0.45f * chipImage.n();
		maxTextHeight = 0.75f * chipImage.n();

		Label.LabelStyle blackLabelStyle = new Label.LabelStyle(labelFont, ColorUtils.fromArgb(-13350316L));
		amountLabel = new Label(MoneyFormatter.getInstance().formatCompactActive(amount), blackLabelStyle);

		c(amountLabel);
		// centred alignment
		amountLabel.a(1, 1);

		BitmapFont font = RouletteResources.getInstance().getFont("chip_font_white.otf");
		font.d().k().b(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		labelStyle = new Label.LabelStyle(font, Color.b);
		shadowLabel = new Label(MoneyFormatter.getInstance().formatCompactActive(amount), labelStyle);

		c(shadowLabel);
		shadowLabel.a(1, 1);
		
		// This must come last because it needs both labels and both limits.
		setAmount(amount);

	}

	private void showAmountLabel(long newValue){
		amountLabel.a(true);
		shadowLabel.a(false);
		chipBackground.a(false);

		amountLabel.a(MoneyFormatter.getInstance().formatCompactActive(newValue));
		amountLabel.h(1f);
		float amountLabelWidth = amountLabel.H().a;

		// Long text shrinks to fit, and clampScale then caps every scale at 0.9. Width 90 against
		// a limit of 45 gives 0.5.
		if(amountLabelWidth > maxTextWidth){
			amountLabel.h(clampScale(maxTextWidth / amountLabelWidth));
		}else{
			amountLabel.h(clampScale(1f));
		}

		BitmapFont.TextBounds bounds = amountLabel.H();
		amountLabel.a((chipImage.n() - bounds.a) / 2f,  chipImage.o() / 2f - bounds.b / 2f, bounds.a, bounds.b);
	}
	
	private void showShadowLabel(long newValue){
		amountLabel.a(false);
		shadowLabel.a(true);
		chipBackground.a(true);
		
		shadowLabel.a(MoneyFormatter.getInstance().formatCompactActive(newValue));
		shadowLabel.h(1f);
		float tieLabelWidth = shadowLabel.H().a;
		
		if(tieLabelWidth>maxTextHeight){
			shadowLabel.h(clampScale(maxTextHeight / tieLabelWidth));
		}else{
			shadowLabel.h(clampScale(1));
		}
		
		float padding = Services.getTextureSet().chipBgNinePathPadding;
		
		BitmapFont.TextBounds bounds = shadowLabel.H();
		shadowLabel.a((chipImage.n() - bounds.a) / 2, chipImage.o() / 2 - bounds.b / 2, bounds.a, bounds.b);
		// The background is the text bounds plus the padding on each side, placed at the centre of
		// chipImage.
		chipBackground.d(bounds.a+2*padding);
		chipBackground.e(bounds.b+2*padding);
		chipBackground.a((chipImage.n() - chipBackground.n()) / 2, (chipImage.o() - chipBackground.o()) / 2);
	}

	@Override
	public float n(){
		return chipImage.n();
	}

	@Override
	public float o(){
		return chipImage.o();
	}

	public ChipValue getChipValue() {
		return chipValue;
	}
	
	/**
	 * Only the x component of the colour changes. dim() passes 0.7 and restoreBrightness() passes
	 * 1.0.
	 */
	private void applyTint(float x) {
		Color color = y();
		color.x = x;
		a(color);
   }

	public void dim() {
		applyTint(0.7f);
	}

	public void restoreBrightness() {
		applyTint(1.0f);
	}

	/**
	 * Values above 0.9 become 0.9, and smaller ones pass through unchanged.
	 */
	private float clampScale(float scale){
		if(scale>0.9f)
			return 0.9f;
		else
			return scale;
	}

	@Override
	public int compareTo(Object arg0) {
		
		if(!(arg0 instanceof Chip))
			throw new IllegalArgumentException("Can not compare");
		Chip otherChip = (Chip)arg0;
		if(this.getChipValue().getAmount()>otherChip.getChipValue().getAmount())
			return 1;
		else if(this.getChipValue().getAmount()<otherChip.getChipValue().getAmount())
			return -1;
		else
			return 0;
	}
}
