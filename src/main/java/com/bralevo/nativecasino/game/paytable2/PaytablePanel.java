/*
 * Draws the live paytable: hand names, a count label and a win tip for each row, plus an animated
 * highlight image for every rank other than NONE. The counts come from the column the menu has
 * selected, through setCounts. A win highlights its row and rewrites that row's count as index x
 * count. It also shows the amount in the row's tip and plays a sound chosen by the hand's tier.
 * act advances a shared clock and sets each highlighted image's frame, with a stagger in row
 * order. clearHighlights restores the plain counts and restarts the clock.
 */
package com.bralevo.nativecasino.game.paytable2;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.Sort;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.gamble.CardSelection;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.cheats.GameSounds;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

public class PaytablePanel extends Group {

	/**
	 * These are parallel lists indexed by row: the highlight image and its looping frame animation
	 * for each rank other than NONE, in HandRank order.
	 */
	private Array handImages, handAnimations;
	/**
	 * Row indexes of highlighted hands, kept in ascending order and with no duplicates.
	 */
	private SnapshotArray<Integer> highlighted;
	private Label[] countLabels;
	private float stateTime;
	private WhiteTip[] whiteTips;

	/**
	 * Counts for each row from the selected paytable column. refreshLabels and showWin read it, so
	 * setCounts must run before clearHighlights or showWin.
	 */
	private int[] hitCounts;

	public PaytablePanel() {
		JacksOrBetterDimens config = Services.getChipAssets();
		handImages = new Array();
		handAnimations = new Array();
		highlighted = new SnapshotArray<Integer>();

		Image paytableAuto = new Image(GameAssets.getInstance().getTexture("jacks_or_better/dynamic_paytable/dynamic-ptb.png"));
		addActor(paytableAuto);
		int rowNumber = 0;
		for (HandRank hand : HandRank.values()) {
			if (hand != HandRank.NONE) {
				Image handImage = new Image(new TextureRegionDrawable(GameAssets.getInstance().getPaytableFrames(hand)[0]));
				// the royal flush row uses its own distance from the row before it
				if (hand == HandRank.ROYAL_FLUSH) {
					handImage.setPosition(0, (int) (config.dynamicPaytableFirstItemY + (rowNumber - 1)
							* config.dynamicPaytableItemsDistance + config.dynamicPaytableLastItemDistance - handImage.getHeight() / 2));
				} else {
					// For example, the third row (rowNumber 2) is centered at firstItemY plus
					// twice itemsDistance.
					handImage.setPosition(0, (int) (config.dynamicPaytableFirstItemY + rowNumber
							* config.dynamicPaytableItemsDistance - handImage.getHeight() / 2));
				}
				addActor(handImage);
				handImage.setVisible(false);
				handImages.add(handImage);
				// Runs at 0.1s per frame in a loop, so act can keep asking for frames with no end
				// time.
				Animation<TextureRegion> animation = new Animation<TextureRegion>(0.1f, GameAssets.getInstance().getPaytableFrames(hand));
				animation.setPlayMode(Animation.PlayMode.LOOP);
				handAnimations.add(animation);
				++rowNumber;
			}
		}

		GameAssets.getInstance().getFont("jacks_or_better/fonts/paytable_text.fnt");
		Label.LabelStyle handNameStyle = new Label.LabelStyle(GameAssets.getInstance().getFont("dynamic_paytable_text.ttf"), null);
		Label.LabelStyle countPayoutStyle = new Label.LabelStyle(GameAssets.getInstance().getFont("dynamic_paytable_multiplier.ttf"), null);

		float width = paytableAuto.getWidth();
		countLabels = new Label[HandRank.values().length - 1];
		whiteTips = new WhiteTip[HandRank.values().length - 1];
		// Names run from the last rank down. countLabels[i] and whiteTips[i] go on row length-2-i,
		// which is the row that names values()[i+1]; with ten ranks, i = 0 sits on row 8.
		for (int i = 0; i < HandRank.values().length - 1; ++i) {
			Label rowLabel = new Label(HandRank.values()[HandRank.values().length - 1 - i].getDisplayName(), handNameStyle);
			addActor(rowLabel);
			rowLabel.setPosition((int) (config.dynamicPaytableLeftMargin * width), (int) (paytableAuto.getHeight()
					* (config.dynamicPaytableStartY - i * config.dynamicPaytableStepY)));

			countLabels[i] = new Label("0", countPayoutStyle);
			addActor(countLabels[i]);
			countLabels[i].setPosition((int) (config.dynamicPaytableRightMargin * width), (int) (paytableAuto.getHeight()
					* (config.dynamicPaytableStartY - (HandRank.values().length - 2 - i) * config.dynamicPaytableStepY)));
			countLabels[i].setAlignment(Align.right);

			whiteTips[i] = new WhiteTip(config);
			addActor(whiteTips[i]);
			whiteTips[i].setPosition((int) (config.whiteTipMargin * width), (int) (paytableAuto.getHeight()
					* (config.whiteTipStartY - (HandRank.values().length - 2 - i) * config.dynamicPaytableStepY)));

		}
	}

	public void highlightHand(HandRank hand) {
		// The row index is strength minus one, which takes a rank's strength to match its place
		// among the non-NONE ranks. A row that is already highlighted is left alone.
		if (!highlighted.contains(Integer.valueOf(hand.getStrength() - 1), true)) {
			highlighted.add(Integer.valueOf(hand.getStrength() - 1));
			((Image) handImages.get(hand.getStrength() - 1)).setVisible(true);
			// Sorting makes the stagger in act follow row order, not the order in which rows were
			// highlighted.
			Sort.instance().sort(highlighted);
		}
	}

	/**
	 * Leaves at most one row highlighted; NONE only clears.
	 */
	public void selectHand(HandRank hand) {
		clearHighlights();
		if (hand != HandRank.NONE)
			highlightHand(hand);
	}

	/**
	 * Also resets every count label to its plain count and hides every tip. It restarts the
	 * animation clock so that new highlights begin on their first frame.
	 */
	public void clearHighlights() {
		highlighted.clear();
		for (Image handImage : (Iterable<Image>) handImages) {
			handImage.setVisible(false);
		}
		refreshLabels();
		stateTime = 0f;
	}

	public void showWin(CardSelection cardInfo) {
		if (cardInfo.getCardInfo() != HandRank.NONE) {
			highlightHand(cardInfo.getCardInfo());
			int rowNumber = cardInfo.getCardInfo().getStrength() - 1;
			// For example, index 3 with a row count of 5 shows "3 x 5", and the tip on that row
			// shows the amount won.
			countLabels[rowNumber].setText(String.format("%1$d x %2$d", cardInfo.getIndex(), hitCounts[rowNumber]));
			whiteTips[rowNumber].setValue(cardInfo.getAmount());
			// The sound tier rises with the hand; ranks not listed play nothing.
			switch (cardInfo.getCardInfo()) {
			case JACKS_OR_BETTER:
			case TWO_PAIR:
			case THREE_OF_A_KIND:
				GameSounds.getInstance().playLowWinFast();
				break;
			case STRAIGHT:
			case FLUSH:
			case FULL_HOUSE:
				GameSounds.getInstance().playHighWinFast();
				break;
			case FOUR_OF_A_KIND:
			case STRAIGHT_FLUSH:
			case ROYAL_FLUSH:
				GameSounds.getInstance().playHugeWinFast();
				break;
			}
		}
	}

	public void setCounts(int[] counts) {
		// Keeps the caller's array reference and redraws every row from it.
		hitCounts = counts;
		refreshLabels();
	}

	private void refreshLabels() {
		for (int i = 0; i < hitCounts.length; ++i) {
			String newText = hitCounts[i] + "";
			countLabels[i].setText(newText);
			whiteTips[i].setVisible(false);
		}

	}

	@Override
	public void act(float delta) {
		// The offset is clamped at zero; for example, at stateTime 0.05 the third highlighted row
		// asks for max(0, 0.05 - 0.2) = 0 and holds its first frame.
		stateTime += delta;
		// each further highlighted row runs its animation 0.1s behind the previous one
		for (int i = 0; i < highlighted.size; ++i) {
			int num = highlighted.get(i);
			((TextureRegionDrawable) ((Image) handImages.get(num)).getDrawable()).setRegion(((Animation<TextureRegion>) handAnimations.get(num)).getKeyFrame(
					Math.max(0f, stateTime - (i * 0.1f)), true));
		}
		// super.act runs afterwards, so child and queued actions update as usual.
		super.act(delta);
	}

}
