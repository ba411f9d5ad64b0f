/*
 * A scene2d group that draws a chip texture with its formatted amount centred on it. When the
 * amount equals the amount of the chip's own ChipValue, a coloured label is shown on its own; for
 * any other amount, a white label is shown over a nine-patch background sized to the text. Both
 * labels are built once in buildLabels, and setAmount then chooses which one is visible, resets
 * the alpha to 1 and rescales the text to fit. Chips compare by their ChipValue amount, not by
 * their current amount.
 */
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
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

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
		// With isScaled false, the scale argument is ignored and the image keeps the texture's own
		// size.
		buildLabels(chipImage.getWidth(), false);
	}

	public Chip(ChipValue chipValue, Texture texture, long amount, float scale) {
		initImages(chipValue, texture, amount);
		// Here scale is a size in pixels: buildLabels passes it to chipImage.setSize as both width
		// and height.
		buildLabels(scale, true);
	}

	public void setAmount(long newValue) {
		amount = newValue;

		applyTint(1f);

		// chipValue.getAmount() reads the shared static amounts list, so the same amount can
		// switch labels if that list is replaced.
		if (newValue == chipValue.getAmount()) {
			showAmountLabel(newValue);
		} else {
			showShadowLabel(newValue);
		}
	}

	public long getAmount() {
		return amount;
	}

	/**
	 * Shows the labels for the current amount again; like setAmount, this resets the tint.
	 */
	public void refreshLabels() {
		setAmount(amount);
	}

	private void initImages(ChipValue chipValue, Texture texture, long amount) {
		this.chipValue = chipValue;
		this.amount = amount;
		chipImage = new Image(texture);
		// The 5-pixel border on each side lets the background stretch around the text while its
		// corners keep their shape.
		NinePatch pad = new NinePatch(RouletteResources.getInstance().getTexture("roulette/chips/chip_size.png"), 5, 5, 5, 5);
		chipBackground = new Image(pad);
	}

	private void buildLabels(float scale, boolean isScaled) {
		
		
		// The order in which actors are added sets the drawing order: image, then background, then
		// the labels on top.
		addActor(chipImage);
		addActor(chipBackground);
		
		BitmapFont labelFont;
		if(isScaled){
			labelFont = RouletteResources.getInstance().getFont("chip_font_white.otf");
			// The size is set before the text limits below are computed, so those limits follow
			// the scaled size.
			chipImage.setSize(scale,scale);	
		}else{
			labelFont = RouletteResources.getInstance().getFont("chip_font_white.otf");
		}
		// Linear filtering keeps glyphs smooth when setFontScale shrinks them.
		labelFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The limits are fractions of chipImage.getWidth(). At 100 they come to 45 for amountLabel
		// and 75 for shadowLabel.
		maxTextWidth = 0.45f * chipImage.getWidth();
		maxTextHeight = 0.75f * chipImage.getWidth();

		Label.LabelStyle blackLabelStyle = new Label.LabelStyle(labelFont, ColorUtils.fromArgb(-13350316L));
		amountLabel = new Label(MoneyFormatter.getInstance().formatCompactActive(amount), blackLabelStyle);

		addActor(amountLabel);
		// centred alignment
		amountLabel.setPosition(1, 1);

		BitmapFont font = RouletteResources.getInstance().getFont("chip_font_white.otf");
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		shadowLabel = new Label(MoneyFormatter.getInstance().formatCompactActive(amount), labelStyle);

		addActor(shadowLabel);
		shadowLabel.setPosition(1, 1);
		
		// Picks the visible label and lays it out for the starting amount.
		setAmount(amount);

	}

	private void showAmountLabel(long newValue){
		amountLabel.setVisible(true);
		shadowLabel.setVisible(false);
		chipBackground.setVisible(false);

		amountLabel.setText(MoneyFormatter.getInstance().formatCompactActive(newValue));
		// The scale is reset to 1 before the width is read, so the ratio is taken against the
		// text's natural width. With a limit of 45 and a width of 60, the scale becomes 0.75. With
		// a width of 30, clampScale(1) gives 0.9.
		amountLabel.setFontScale(1f);
		float amountLabelWidth = amountLabel.getGlyphLayout().width;

		if(amountLabelWidth > maxTextWidth){
			amountLabel.setFontScale(clampScale(maxTextWidth / amountLabelWidth));
		}else{
			amountLabel.setFontScale(clampScale(1f));
		}

		GlyphLayout bounds = amountLabel.getGlyphLayout();
		// The bounds come from the scaled layout, which centres the text on the chip image.
		amountLabel.setBounds((chipImage.getWidth() - bounds.width) / 2f,  chipImage.getHeight() / 2f - bounds.height / 2f, bounds.width, bounds.height);
	}
	
	private void showShadowLabel(long newValue){
		amountLabel.setVisible(false);
		shadowLabel.setVisible(true);
		chipBackground.setVisible(true);
		
		shadowLabel.setText(MoneyFormatter.getInstance().formatCompactActive(newValue));
		shadowLabel.setFontScale(1f);
		float tieLabelWidth = shadowLabel.getGlyphLayout().width;
		
		// shadowLabel is limited by maxTextHeight, applied as a width limit (0.75 of the chip
		// width).
		if(tieLabelWidth>maxTextHeight){
			shadowLabel.setFontScale(clampScale(maxTextHeight / tieLabelWidth));
		}else{
			shadowLabel.setFontScale(clampScale(1));
		}
		
		float padding = Services.getTextureSet().chipBgNinePathPadding;
		
		GlyphLayout bounds = shadowLabel.getGlyphLayout();
		shadowLabel.setBounds((chipImage.getWidth() - bounds.width) / 2, chipImage.getHeight() / 2 - bounds.height / 2, bounds.width, bounds.height);
		// The padding is added on both sides, so with text 40×20 and padding 4 the background is
		// 48×28, centred on the chip.
		chipBackground.setWidth(bounds.width+2*padding);
		chipBackground.setHeight(bounds.height+2*padding);
		chipBackground.setPosition((chipImage.getWidth() - chipBackground.getWidth()) / 2, (chipImage.getHeight() - chipBackground.getHeight()) / 2);
	}

	@Override
	public float getWidth(){
		return chipImage.getWidth();
	}

	@Override
	public float getHeight(){
		return chipImage.getHeight();
	}

	public ChipValue getChipValue() {
		return chipValue;
	}
	
	private void applyTint(float x) {
		// Only alpha is changed, and it is changed on the group's colour, which child actors are
		// drawn with.
		Color color = getColor();
		color.a = x;
		setColor(color);
   }

	public void dim() {
		applyTint(0.7f);
	}

	public void restoreBrightness() {
		applyTint(1.0f);
	}

	/**
	 * Caps the text scale at 0.9 and passes smaller values unchanged, so 1 gives 0.9 and 0.5 stays
	 * 0.5.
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
		// Two chips of the same ChipValue compare as 0 even when their current amounts differ.
		if(this.getChipValue().getAmount()>otherChip.getChipValue().getAmount())
			return 1;
		else if(this.getChipValue().getAmount()<otherChip.getChipValue().getAmount())
			return -1;
		else
			return 0;
	}
}
