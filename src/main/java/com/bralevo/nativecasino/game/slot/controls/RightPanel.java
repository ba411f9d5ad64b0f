/*
 * Builds the right panel: a handle on its right edge, plus a content group with a background and
 * four autoplay options, one per AutoPlayMode in the list. The content starts hidden one width to
 * the right. showOptions slides it in, hideOptions snaps it back, and hide and show slide the
 * handle out and in. RightPanelInputListener passes touches on the options to selectOption, which
 * records the choice in selectedType and highlights the matching option.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.model.AutoPlayMode;

import java.util.List;

public class RightPanel extends Group {

    private final InputListener inputListener = new RightPanelInputListener(this);

    /**
     * Normal between touches. The input listener sets Pressed when it takes a touch and Normal
     * again on release, so only one press is handled at a time.
     */
    protected ButtonState touchState = ButtonState.Normal;
    GameCallbacks game;
    SoundPlayer feedback;
    GameAssetLoader assets;

    private PanelState panelState = PanelState.VISIBLE;
    /**
     * The last option passed to selectOption; the constructor sets it to the fourth list entry.
     */
    AutoPlayMode selectedType;
    Group content;
    List autoSpinTypes;

    private Image background;
    AutoplayButton handle;

    private LabelStyle normalNumberStyle;
    private LabelStyle selectedNumberStyle;
    private LabelStyle normalTextStyle;
    private LabelStyle selectedTextStyle;

    private StyledLabel firstOption;
    private StyledLabel secondOption;
    private StyledLabel thirdOption;
    private StyledLabel fourthOption;

    public RightPanel(GameCallbacks game, GameAssetLoader assets, SoundPlayer feedback, List autoSpinTypes) {
        // Exactly four modes are needed, one for each option label; any other size throws before
        // anything is built.
        if (autoSpinTypes.size() != 4)
            throw new IllegalArgumentException("number of autoSpinTypes type must be 4");
        this.autoSpinTypes = autoSpinTypes;
        this.feedback = feedback;
        this.game = game;
        this.assets = assets;
        content = new Group();
        addActor(content);
        background = new Image(assets.getTexture("common/slot/controls/right_panel_bg.png"));
        content.addActor(background);
        content.setWidth(background.getWidth());
        content.setHeight(background.getHeight());
        setWidth(background.getWidth());
        setHeight(background.getHeight());

        handle = new AutoplayButton(this);
        addActor(handle);
        // The handle sits at the right edge, centred vertically, so its x equals the contentWidth
        // computed below.
        handle.setPosition((int)(background.getWidth() - handle.getWidth()), (int)(background.getHeight()/2 - handle.getHeight()/2));

        // contentWidth is the panel's getWidth() minus the handle's, and the options are placed
        // relative to it.
        float contentWidth = getWidth() - handle.getWidth();

        normalNumberStyle = new LabelStyle(assets.getFont("right_panel_number_font.ttf"), null);
        selectedNumberStyle = new LabelStyle(assets.getFont("right_panel_number_font_selected.ttf"), null);
        normalTextStyle = new LabelStyle(assets.getFont("right_panel_font.ttf"), null);
        selectedTextStyle = new LabelStyle(assets.getFont("right_panel_font_selected.ttf"), null);

        firstOption = createOption((AutoPlayMode)autoSpinTypes.get(0));
        content.addActor(firstOption);
        firstOption.setWidth(handle.getWidth());
        firstOption.setAlignment(Align.center);
        // Options 0 and 3 sit at x = contentWidth and take the handle's getWidth(). Options 1 and 2
        // sit at 6% of contentWidth, so 200 gives 12.
        firstOption.setPosition((float)(int)contentWidth, (float)(int)(contentWidth/2 - firstOption.getHeight()/2));

        secondOption = createOption((AutoPlayMode)autoSpinTypes.get(1));
        content.addActor(secondOption);
        secondOption.setWidth(contentWidth);
        secondOption.setAlignment(Align.center);
        // Options 1 and 2 take the full contentWidth, placed at a quarter of the background height
        // and at three quarters less their own height.
        secondOption.setPosition((float)(int)(0.06f * contentWidth), (float)(int)(background.getHeight()/4));

        thirdOption = createOption((AutoPlayMode)autoSpinTypes.get(2));
        content.addActor(thirdOption);
        thirdOption.setWidth(contentWidth);
        thirdOption.setAlignment(Align.center);
        thirdOption.setPosition((float)(int)(0.06f * contentWidth), (float)(int)(background.getHeight()*0.75f - thirdOption.getHeight()));

        fourthOption = createOption((AutoPlayMode)autoSpinTypes.get(3));
        content.addActor(fourthOption);
        fourthOption.setWidth(handle.getWidth());
        fourthOption.setAlignment(Align.center);
        // Options 0 and 3 are centred half a contentWidth above the bottom and below the top:
        // contentWidth 200, height 600 and label 30 give y 85 and 485.
        fourthOption.setPosition((float)(int)contentWidth, (float)(int)(getHeight() - contentWidth/2 - fourthOption.getHeight()/2));
        // Sets linear filtering on the texture behind the fourth option's current font, for
        // smoother drawing when scaled.
        fourthOption.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        content.setVisible(false);
        // Hidden and one content width to the right, the place showOptions slides from; show and
        // hideOptions reset to the same place.
        content.setPosition(content.getWidth(), 0);

        addListener(inputListener);
        // The fourth mode starts selected and highlighted.
        selectOption((AutoPlayMode)autoSpinTypes.get(3));
    }

    private StyledLabel createOption(AutoPlayMode option) {
        // A positive spin count is shown as its number; 0 or less shows the translated
        // UNTIL_FEATURE text.
        return (option.getSpins() > 0) ?
                new StyledLabel(this, String.valueOf(option.getSpins()), normalNumberStyle, selectedNumberStyle)
                : new StyledLabel(this, I18nManager.getInstance().translate("UNTIL_FEATURE"), normalTextStyle, selectedTextStyle);

    }

    public void hide() {
        if (panelState == PanelState.HIDE)
            return;
        setPanelState(PanelState.HIDE);
        float duration = 0.2f;
        // the content slides out at the same speed as the handle
        float contentDuration = content.getWidth() * duration / handle.getWidth();
        // E.g. content 300 and handle 60 give 1 second, so both move at 300 per second. Once the
        // content is out, the whole panel is hidden.
        handle.addAction(Actions.moveBy(handle.getWidth(), 0, duration));
        content.addAction(Actions.sequence(
                Actions.moveBy(
                        content.getWidth(),
                        0,
                        contentDuration),
                Actions.addAction(
                        Actions.hide(),
                        this)));
    }

    public void show() {
        if (panelState == PanelState.VISIBLE)
            return;
        // A finished hide leaves the panel invisible, so it is made visible again first.
        setVisible(true);
        setPanelState(PanelState.VISIBLE);
        float duration = 0.2f;
        // Clearing stops a hide that is still sliding the content, whose last step would hide the
        // panel again. The content is then snapped back to its hidden start.
        content.clearActions();
        content.setVisible(false);
        content.setPosition(content.getWidth(), 0);
        handle.addAction(Actions.moveBy(-handle.getWidth(), 0, duration));
    }

    public void activateHandle() {
        handle.disable();
    }

    public void deactivateHandle() {
        handle.enable();
    }

    /**
     * The guard stops a second call from adding another -content.getWidth() shift on top of the
     * first.
     */
    public void showOptions() {
        if (content.isVisible())
            return;
        content.setVisible(true);
        float duration = 0.2f;
        content.addAction(Actions.moveBy(-content.getWidth(), 0, duration));
    }

    public void hideOptions() {
        content.setVisible(false);
        // No animation and no clearing: the content jumps back to the hidden place at once.
        content.setPosition(content.getWidth(), 0);
    }

    void selectOption(AutoPlayMode option) {
        selectedType = option;
        // Matching is by reference against the list entries, so only those exact objects
        // highlight. Any other value still becomes selectedType, with nothing highlighted.
        firstOption.setHighlighted(option == autoSpinTypes.get(0));
        secondOption.setHighlighted(option == autoSpinTypes.get(1));
        thirdOption.setHighlighted(option == autoSpinTypes.get(2));
        fourthOption.setHighlighted(option == autoSpinTypes.get(3));
    }

    private void setPanelState(PanelState panelState) {
        this.panelState = panelState;
    }
}
