/*
 * Shows the final bonus result panel, which is hidden when built and revealed by showResult. The
 * constructor loads every actor once: a backdrop, a congratulations banner, a translucent panel, a
 * title, five value badges, a bang image, a total line and label, and a continue button.
 * showResult lays them out from the current screen size and sets their alpha to zero. It then
 * queues one sequence that fades them in one after another, with a sound for each badge, and
 * slides the continue button in. The button calls complete on the BonusScreen passed to the
 * constructor.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

import java.util.ArrayList;

public class BonusResultView extends Group {
    private Image backgroundImage;
    private Group congratsGroup;
    private Image congratsBg;
    private Label congratsLabel;
    private Label escapeLabel;
    private Image transparentBg;
    private BonusContinueButton continueButton;
    private Label winningsLabel;
    private ValueBadge[] chestSlots = new ValueBadge[5];
    private Image bangImage;
    private Image totalLine;
    private Label totalLabel;
    private HotelOfHorrorDimens config;

    public BonusResultView(final BonusScreen screen) {
        config = Services.getAvatarAssets();
        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        backgroundImage = new Image(assets.getTexture("hotel_of_horror/bonus/bonus_final_bg.jpg"));
        addActor(backgroundImage);
        congratsGroup = new Group();
        congratsBg = new Image(assets.getTexture("hotel_of_horror/bonus/congrats_bonus_bg.png"));
        addActor(congratsBg);
        // The banner image is added to this view, not to congratsGroup. The group only copies its
        // size, so that showResult can centre the two labels inside an unscaled box of the
        // banner's dimensions.
        congratsGroup.setSize(congratsBg.getWidth(), congratsBg.getHeight());
        addActor(congratsGroup);
        congratsLabel = new Label(I18nManager.getInstance().translate("CONGRATULATIONS"), assets.getBonusCongratsFont1Style());
        congratsGroup.addActor(congratsLabel);
        escapeLabel = new Label(I18nManager.getInstance().translate("on_escaping_the_graveyard"), assets.getBonusCongratsFont2Style());
        congratsGroup.addActor(escapeLabel);
        // Only the label group is scaled; the banner image keeps its natural size, and the layout
        // in showResult uses the group's unscaled width and height.
        congratsGroup.setScale(2.5f);
        transparentBg = new Image(assets.getTexture("hotel_of_horror/bonus/bonus_final_trans_bg.png"));
        addActor(transparentBg);
        continueButton = new ContinueButton3(this, screen);
        addActor(continueButton);
        winningsLabel = new Label(I18nManager.getInstance().translate("WINNINGS"), assets.getBonusResultTitleStyle());
        addActor(winningsLabel);
        // Badges 0 to 3 get the chest texture and badge 4 gets the key texture. Each badge is
        // given the panel width so it matches the translucent background.
        for (int i = 0; i < 5; i++) {
            chestSlots[i] = new ValueBadge(this, (int) transparentBg.getWidth(), assets.getTexture(i + 1 == 5 ? "hotel_of_horror/bonus/key_bonus_result.png" : "hotel_of_horror/bonus/chest_bonus_result.png"));
            addActor(chestSlots[i]);
        }
        bangImage = new Image(assets.getTexture("hotel_of_horror/bonus/bonus_bang.png"));
        addActor(bangImage);
        // The bang is centred horizontally once here; its y is set in showResult only when the
        // result is not animated.
        bangImage.setX((int) (Gdx.graphics.getWidth() / 2 - bangImage.getWidth() / 2));
        totalLine = new Image(assets.getTexture("hotel_of_horror/bonus/bonus_total_line.png"));
        addActor(totalLine);
        totalLabel = new Label("$320", assets.getBonusStartFontStyle());
        addActor(totalLabel);
        // The label spans the panel's full width, so centre alignment puts the total in the middle
        // of the panel.
        totalLabel.setWidth(transparentBg.getWidth());
        // 1 = centered alignment
        totalLabel.setAlignment(Align.center);
        // The view stays invisible until showResult finishes its layout.
        setVisible(false);
    }

    /**
     * values holds the badge amounts in slot order, and the first zero ends the list, so at most
     * five non-zero entries fit the five badges. When resultAnimation is false, the bang is placed
     * under badge values.size() - 2, so the list needs at least two entries in that case.
     */
    public void showResult(ArrayList<Long> values, boolean resultAnimation) {
        // Every position is recomputed on each call from the current screen size, so a resize
        // between calls is picked up.
        backgroundImage.setPosition((int) (Gdx.graphics.getWidth() / 2 - backgroundImage.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - backgroundImage.getHeight() / 2));
        congratsBg.setPosition((int) (Gdx.graphics.getWidth() / 2 - congratsBg.getWidth() / 2), Gdx.graphics.getHeight() - congratsBg.getHeight());
        congratsGroup.setPosition(congratsBg.getX(), congratsBg.getY());
        congratsLabel.setPosition((int) (congratsGroup.getWidth() / 2 - congratsLabel.getWidth() / 2), (int) (congratsGroup.getHeight() * 0.3));
        escapeLabel.setPosition((int) (congratsGroup.getWidth() / 2 - escapeLabel.getWidth() / 2), congratsLabel.getY() - 0.5f * escapeLabel.getHeight());
        // The panel is centred vertically in the space below the banner, which sits flush with the
        // top edge of the screen.
        transparentBg.setPosition((int) (Gdx.graphics.getWidth() / 2 - transparentBg.getWidth() / 2),
                (int) ((Gdx.graphics.getHeight() - congratsBg.getHeight()) / 2 - transparentBg.getHeight() / 2));
        continueButton.setPosition(Gdx.graphics.getWidth() / 2 + config.bonusResultContinueBtnX, Gdx.graphics.getHeight() / 2 - config.bonusResultContinueBtnY);
        winningsLabel.setPosition((int) (Gdx.graphics.getWidth() / 2 - winningsLabel.getWidth() / 2), (int) (transparentBg.getTop() - 1.5 * winningsLabel.getHeight()));
        // Badges stack downward from the title's y. For example, with the title at 600 and badges
        // 80 high, the badges land at 520, 440, 360, 280 and 200.
        int chestY = (int) winningsLabel.getY();
        for (int i = 0; i < 5; i++) {
            chestSlots[i].setPosition(transparentBg.getX(), chestY - chestSlots[i].getHeight());
            chestY -= chestSlots[i].getHeight();
        }
        totalLabel.setPosition(transparentBg.getX(), transparentBg.getY());
        totalLine.setPosition((int) (Gdx.graphics.getWidth() / 2 - totalLine.getWidth() / 2), totalLabel.getY() + config.bonusResultTotalLineY);

        // Alpha is set to zero while keeping each RGB tint, so every fadeIn below starts from
        // invisible; a second call starts from scratch as well.
        Color transColor = transparentBg.getColor();
        transparentBg.setColor(transColor.r, transColor.g, transColor.b, 0);
        Color winningsColor = winningsLabel.getColor();
        winningsLabel.setColor(winningsColor.r, winningsColor.g, winningsColor.b, 0);
        Color totalColor = totalLabel.getColor();
        totalLabel.setColor(totalColor.r, totalColor.g, totalColor.b, 0);
        Color lineColor = totalLine.getColor();
        totalLine.setColor(lineColor.r, lineColor.g, lineColor.b, 0);
        Color bangColor = bangImage.getColor();
        bangImage.setColor(bangColor.r, bangColor.g, bangColor.b, 0);
        for (ValueBadge chestSlot : chestSlots) {
            Color chestColor = chestSlot.getColor();
            chestSlot.setColor(chestColor.r, chestColor.g, chestColor.b, 0);
        }

        // The sequence runs on this group, but each step sets its own target, so a single queue
        // drives several actors strictly one after another.
        SequenceAction action = new SequenceAction();

        Action transAction = Actions.fadeIn(1);
        transAction.setTarget(transparentBg);
        action.addAction(transAction);

        Action winningsAction = Actions.fadeIn(0.25f);
        winningsAction.setTarget(winningsLabel);
        action.addAction(winningsAction);

        long total = 0;
        float totalWidth = 0;
        // Stopping at the first zero leaves the remaining badges at alpha zero, so they never
        // appear. The win sound is chosen only when the list's last entry is non-zero. For [100,
        // 250, 300], badges 0 and 1 play the chest sound, badge 2 plays the win sound, and the
        // total is 650. For [100, 250, 0], both badges play the chest sound and none plays the win
        // sound.
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) == 0) {
                break;
            } else {
                total += values.get(i);
                chestSlots[i].setValue(values.get(i));
                // The widest badge content is tracked so that positionContent below can give every
                // badge, hidden ones included, the same width.
                if (totalWidth < chestSlots[i].getTotalWidth()) {
                    totalWidth = chestSlots[i].getTotalWidth();
                }
                action.addAction(i + 1 == values.size() ?
                        Actions.run(new WinSoundRunnable(this)) : Actions.run(new ChestSoundRunnable(this)));
                Action slotAction = Actions.fadeIn(0.25f);
                slotAction.setTarget(chestSlots[i]);
                action.addAction(slotAction);
            }
        }

        for (ValueBadge chestSlot : chestSlots) {
            chestSlot.positionContent(totalWidth);
        }

        totalLabel.setText(MoneyFormatter.getInstance().format(total));

        // Without the result animation, the session-update task runs just before the bang fades
        // in. With it, the final-win sound plays at once rather than as a step of the sequence,
        // and the congratulations banner is shown.
        if (!resultAnimation) {
            bangImage.setY(chestSlots[values.size() - 2].getY() - bangImage.getHeight());
            action.addAction(Actions.run(new SessionUpdateTask(this)));
            Action bangAction = Actions.fadeIn(0.25f);
            bangAction.setTarget(bangImage);
            action.addAction(bangAction);
        } else {
            HotelOfHorrorSounds.getInstance().playFinalCompleteWin();
        }

        congratsBg.setVisible(resultAnimation);
        congratsGroup.setVisible(resultAnimation);

        // The line and the total fade in together as the final step of the sequence.
        Action totalLineAction = Actions.fadeIn(0.25f);
        totalLineAction.setTarget(totalLine);
        Action totalLabelAction = Actions.fadeIn(0.25f);
        totalLabelAction.setTarget(totalLabel);
        ParallelAction totalActions = new ParallelAction();
        totalActions.addAction(totalLineAction);
        totalActions.addAction(totalLabelAction);
        action.addAction(totalActions);
        addAction(action);

        // slide the continue button in from the right edge
        float x = continueButton.getX();
        continueButton.setX(Gdx.graphics.getWidth());
        continueButton.addAction(Actions.moveTo(x, continueButton.getY(), 0.5f));
        setVisible(true);
    }
}
