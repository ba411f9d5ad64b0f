/*
 * Builds the blackjack betting layout: a rack of five selectable chips with a marker over the
 * chosen one, a BetPlace that takes chips on click, and BetAreas for the main and split hands.
 * Each board gets the controller. Totals are written through applyBet. drawBettingArea renders the
 * boards, any dragged chip and a chip sliding back to the rack. enableBetting and disableBetting
 * switch the rack's visibility and the panel's touchability together.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.common.chipselection.ChipListener;
import com.bralevo.nativecasino.common.dimens.BlackjackDimens;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.BlackjackViewListener;
import com.bralevo.nativecasino.game.blackjack.GameState;
import com.bralevo.nativecasino.game.blackjack.HandOutcome;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

public class BettingPanel extends Group implements ChipListener, ChipHolder {

	/**
	 * Chip added by a bet-place click. It is set only through selectChip, is WHITE once the
	 * constructor ends, and is read directly by BetClickListener.
	 */
	Chip selectedChip = null;

    final BetPlace betPlace;

    private final BetArea splitHandPanel;

    private final BetArea mainHandPanel;

    private final Skin skin = new Skin();

    /**
     * Chip sliding back to the rack after onChipRemoved. drawBettingArea draws it until
     * ChipActionTask sets it to null.
     */
    ChipActor pendingChip;

    /**
     * One BetChipActor per rack chip. drawBettingArea reads them as DragAndDrop instances while
     * holding a lock on this array.
     */
    private Array chipActors = new Array();

    private ClickListener betClickListener = new BetClickListener(this);

    private BetCallback controller;

    private BlackjackViewListener statusBar;

    private Image selectedChipsImage;

    public BettingPanel(BetCallback controller, BlackjackViewListener statusBar) {
        this.controller = controller;
        BlackjackDimens dimens = Services.getLobbyAssets();
        // Each chip texture is stored under its Chip label. The two bet-place textures are stored
        // under BetPlace's class string, the second with a "focused" suffix. The skin is then
        // handed to BetPlace below.
        skin.add(Chip.PURPLE.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_05.png")));
        skin.add(Chip.WHITE.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_1.png")));
        skin.add(Chip.RED.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_5.png")));
        skin.add(Chip.BLUE.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_10.png")));
        skin.add(Chip.GREEN.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_25.png")));
        skin.add(Chip.BLACK.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_100.png")));
        skin.add(Chip.ORANGE.getLabel(), new Texture(AssetResolver.resolveFile("bj_ace/chip_500.png")));
        skin.add(BetPlace.class.toString(), new Texture(AssetResolver.resolveFile("bj_ace/btn_place_bet_normal.png")));
        skin.add(BetPlace.class.toString() + "focused", new Texture(AssetResolver.resolveFile("bj_ace/btn_place_bet_focused.png")));
        skin.add("selected_chips", new Texture(AssetResolver.resolveFile("bj_ace/selected_chips.png")));
        this.statusBar = statusBar;
        selectedChipsImage = new Image(skin.get("selected_chips", Texture.class));
        addActor(selectedChipsImage);
        ChipActorFactory canonical = new ChipActorFactory(false);
        ChipActorFactory mirrored = new ChipActorFactory(true);
        // The canonical factory is registered with Chip before any getFront call below. The
        // mirrored factory goes only to the split hand area.
        Chip.setFactory(canonical);

        betPlace = new BetPlace(skin, controller, canonical);
        betPlace.setPosition(dimens.betPlaceX, dimens.betPlaceY);
        // The bet place reaches from its origin to the top of the screen and across to the
        // horizontal middle. For example, on 1280x720 with betPlaceX 100 the width is 1280/2 - 100
        // = 540.
        betPlace.setHeight(Gdx.graphics.getHeight() - dimens.betPlaceY);
        betPlace.setWidth(Gdx.graphics.getWidth() / 2 - dimens.betPlaceX);
        betPlace.setClickListener(betClickListener);
        betPlace.setListener(this);
        addActor(betPlace);

        float h = Gdx.graphics.getHeight();
        float w = Gdx.graphics.getWidth();
        // Positions and sizes are fractions of the screen size, so the layout scales with the
        // display. Only the split area uses the mirrored factory.
        splitHandPanel = new BetArea(controller, mirrored, w * 0.85f, h * 0.22f, h * 0.62f, h * 0.62f, false);
        addActor(splitHandPanel);
        mainHandPanel = new BetArea(controller, canonical, w * 0.25f, h * 0.7f, h * 0.62f, h * 0.62f, true);
        addActor(mainHandPanel);

        // The rack has two staggered rows. WHITE, RED and BLUE sit one chip height above
        // chipsPanelY, one chip width apart. GREEN and BLACK sit on chipsPanelY, shifted by half a
        // width so they fall between the upper chips. Every front gets this panel as its holder
        // and a matching BetChipActor.
        ChipActor actor = Chip.WHITE.getFront();
        float width = actor.getWidth();
        float height = actor.getHeight();
        actor.setHolder(this);
        addActor(actor);
        actor.setPosition(dimens.chipsPanelX, dimens.chipsPanelY + height);
        chipActors.add(new BetChipActor(Chip.WHITE, betPlace, this));

        actor = Chip.RED.getFront();
        actor.setHolder(this);
        addActor(actor);
        actor.setPosition(dimens.chipsPanelX + width, dimens.chipsPanelY + height);
        chipActors.add(new BetChipActor(Chip.RED, betPlace, this));

        actor = Chip.BLUE.getFront();
        actor.setHolder(this);
        addActor(actor);
        actor.setPosition(dimens.chipsPanelX + 2f * width, height + dimens.chipsPanelY);
        chipActors.add(new BetChipActor(Chip.BLUE, betPlace, this));

        actor = Chip.GREEN.getFront();
        actor.setHolder(this);
        addActor(actor);
        actor.setPosition(dimens.chipsPanelX + 0.5f * width, dimens.chipsPanelY);
        chipActors.add(new BetChipActor(Chip.GREEN, betPlace, this));

        actor = Chip.BLACK.getFront();
        actor.setHolder(this);
        addActor(actor);
        actor.setPosition(1.5f * width + dimens.chipsPanelX, dimens.chipsPanelY);
        chipActors.add(new BetChipActor(Chip.BLACK, betPlace, this));

        // Selects WHITE without the sound that setChip plays, so the marker starts over the first
        // chip.
        selectChip(Chip.WHITE);
    }

    /**
     * Draw order sets the layering: the hand areas and bet place first, then any chip being
     * dragged, then the returning pendingChip on top. The bet place is told the game state after
     * it draws, on every call.
     */
    public void drawBettingArea(SpriteBatch batch, GameState state) {
        mainHandPanel.draw(batch, 1.0f);
        betPlace.draw(batch, 1.0f);
        splitHandPanel.draw(batch, 1.0f);
        betPlace.onStateChanged(state);

        // Locks chipActors while reading drag state. Only the actor of an active drag is drawn.
        synchronized (chipActors) {
            for (DragAndDrop dragAndDrop : (Iterable<DragAndDrop>) chipActors) {
                if (dragAndDrop.isDragging()) {
                    dragAndDrop.getDragActor().draw(batch, 1.0f);
                }
            }
        }
        if (pendingChip != null) {
            pendingChip.draw(batch, 1.0f);
        }
    }

    public void disposeResources() {
        skin.dispose();
    }

    @Override
    public void setChip(Chip chip) {
        // The sound plays only when a chip is picked through the ChipHolder interface; the marker
        // then moves.
        BlackjackSoundManager.getInstance().playChipSelect();
        selectChip(chip);
    }

    @Override
    public Chip getChip() {
        return selectedChip;
    }

    @Override
    public void onChipRemoved(final ChipActor chipActor) {
        // The removed chip starts at the bet place origin and slides over 0.3 seconds to its rack
        // chip's position. Then ChipActionTask detaches it and clears pendingChip.
        pendingChip = chipActor;
        chipActor.setPosition(Services.getLobbyAssets().betPlaceX, Services.getLobbyAssets().betPlaceY);
        addActor(chipActor);
        ChipActor front = chipActor.getChip().getFront();
        chipActor.addAction(Actions.sequence(Actions.moveTo(front.getX(), front.getY(), 0.3f), Actions.run(new ChipActionTask(this, chipActor))));
        // The UNDO text goes out through the status bar's error message channel.
        statusBar.showError2(I18nManager.getInstance().translate("UNDO"));
    }

    /**
     * Adds half of the chip's getWidth() and getHeight() to its getX() and getY(). The marker is
     * then shifted back by half of its own getWidth() and getHeight(), so both midpoints coincide.
     */
    private void selectChip(Chip chip) {
        selectedChip = chip;
        ChipActor actor = chip.getFront();
        float x = actor.getX() + actor.getWidth()/2.0f;
        float y = actor.getY();
        y += actor.getHeight()/2.0f;

        selectedChipsImage.setPosition(x - selectedChipsImage.getWidth()/2.0f, y - selectedChipsImage.getHeight()/2.0f);
    }

    public void disableBetting() {
        selectedChipsImage.setVisible(false);
        // Every Chip value is hidden and made untouchable, including chips never placed in the
        // rack, before the panel itself is disabled.
        for (Chip chip : Chip.values()) {
            chip.getFront().setVisible(false);
            chip.getFront().setTouchable(Touchable.disabled);
        }
        setTouchable(Touchable.disabled);
    }

    public void enableBetting() {
        for (Chip chip : Chip.values()) {
            chip.getFront().setVisible(true);
            chip.getFront().setTouchable(Touchable.enabled);
        }
        selectedChipsImage.setVisible(true);
        setTouchable(Touchable.enabled);
    }

    private void applyBet(long bet, ChipBoard chipBoard) {
        // The total is set before refresh, so the board redraws with the new value.
        chipBoard.setTotalBet(bet);
        chipBoard.refresh();
    }

    public void setMainBet(long bet) {
        applyBet(bet, betPlace);
    }

    public void updateBets(HandOutcome outcome) {
        betPlace.showResult(outcome);
        splitHandPanel.showResult(outcome);
        mainHandPanel.showResult(outcome);
    }

    public void setSplitBet(long bet) {
        applyBet(bet, splitHandPanel);
    }

    public void clearBets() {
        betPlace.clearChips();
        // After the chips are cleared, the controller gets a total of 0, with -1 as its second
        // argument.
        controller.onTotalChanged(0L, -1);
    }

    public BetPlace getBetPlace() {
        return betPlace;
    }

    public BetArea getSplitHandPanel() {
        return splitHandPanel;
    }

    public BetArea getMainHandPanel() {
        return mainHandPanel;
    }

    public void halveMainHandBet() {
        // Half of the bet place total is written to the main hand area. The float product is
        // truncated, so 25 gives 12.
        applyBet((long)(betPlace.getTotal() * 0.5f), mainHandPanel);
    }

    public void clearMainHandBet() {
        applyBet(0, mainHandPanel);
    }

    public boolean hasMainHandBet() {
        return mainHandPanel.getTotal() != 0;
    }

    /**
     * @return value of the white chip.
     */
    public static long getDefaultChipValue() {
        return Chip.WHITE.getValue();
    }

    public ChipBoard getHand(HandIndexType handIndex) {
        // Split hands map to the split area and every other hand maps to the bet place, so the
        // main hand area is never returned here.
        return handIndex.isSplitHand() ? splitHandPanel : betPlace;
    }

    public void doubleBet(HandIndexType handIndex) {
        ChipBoard chipBoard = handIndex.isSplitHand() ? splitHandPanel : betPlace;
        // Uses the same hand mapping as getHand and doubles that board's total, e.g. 10 becomes
        // 20.
        applyBet(2l * chipBoard.getTotal(), chipBoard);
    }

    public long getTotalBets() {
        return (betPlace.getTotal() + splitHandPanel.getTotal() + mainHandPanel.getTotal());
    }
}
