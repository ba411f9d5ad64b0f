/*
 * Roulette control that shows which table is selected and asks TableActions to switch tables. It
 * stacks four images and shows exactly one of them, chosen by the selected and pressed flags. A
 * separate listener drives those flags from touch input and calls hitTest() against the button's
 * size.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

public class TableSwitchButton extends Group {

    protected final TableActions table;
    /**
     * Built while fields are set up, so it holds this partly built instance until the constructor
     * finishes.
     */
    final private InputListener inputListener = new TableSwitchButtonListener(this);

    /**
     * Package-private so TableSwitchButtonListener can read them and pass selected back unchanged.
     */
    boolean selected;
    boolean pressed;

    protected Image tableOneNormal;
    protected Image tableOnePressed;
    protected Image tableTwoNormal;
    protected Image tableTwoPressed;

    public TableSwitchButton(TableActions table, RouletteDimens dimens) {
        this.table = table;
        tableOneNormal = new Image(RouletteResources.getInstance().getTexture("roulette/buttons/btn_table_one_normal.png"));
        tableOnePressed = new Image(RouletteResources.getInstance().getTexture("roulette/buttons/btn_table_one_pressed.png"));
        tableTwoNormal = new Image(RouletteResources.getInstance().getTexture("roulette/buttons/btn_table_two_normal.png"));
        tableTwoPressed = new Image(RouletteResources.getInstance().getTexture("roulette/buttons/btn_table_two_pressed.png"));
        addActor(tableOneNormal);
        addActor(tableOnePressed);
        addActor(tableTwoNormal);
        addActor(tableTwoPressed);

        setPosition(dimens.tableSwitchButtonPositionX, dimens.tableSwitchButtonPositionY);
        // Starts unselected and unpressed, which shows the normal table-two image.
        setState(false, false);
        addListener(inputListener);
        // Hit testing depends on this size, taken from the table-one image, so all four images are
        // assumed to be the same size.
        setSize(tableOneNormal.getWidth(), tableOneNormal.getHeight());
    }

    final boolean hitTest(float x, float y) {
        // Works in the button's local coordinates, and edges count as inside.
        return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
    }

    /**
     * Selected shows the table-one images and unselected shows the table-two images, with pressed
     * choosing which variant of the pair appears.
     */
    public void setState(boolean selected, boolean pressed) {
        this.selected = selected;
        this.pressed = pressed;
        tableOneNormal.setVisible(selected && !pressed);
        tableOnePressed.setVisible(selected && pressed);
        tableTwoNormal.setVisible(!selected && !pressed);
        tableTwoPressed.setVisible(!selected && pressed);
    }
}
