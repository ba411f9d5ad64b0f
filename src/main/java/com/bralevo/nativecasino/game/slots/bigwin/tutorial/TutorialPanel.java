package com.bralevo.nativecasino.game.slots.bigwin.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as tutorial manager.
 *
 */
public class TutorialPanel extends Group
{
    private List pages;
    private TutorialCallback callback;
    private int step;
    private BurningCherryDimens config;

    public TutorialPanel(float barPosition, Vector3 handCenter, TutorialCallback callback)
    {
        // List indexes match step values, and index 3 must stay WildTutorial because slideUp and
        // refreshPages rely on it.
        pages = new ArrayList();
        step = 0;
        this.callback = callback;
        config = Services.getButtonAssets();

        Texture texture = GameAssets.getInstance().getTexture("bc3d/bg_paylines.png");
        texture.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
        
        Image bg = new Image(texture);
        bg.setBounds( 0.0f, 0.0f, Gdx.graphics.getWidth(), barPosition);
        bg.getColor().a = 0.7f;
        addActor(bg);
        
        // Only this first page skips setVisible(false); the wild page stays off until the first
        // advance() calls refreshPages.
        SpinTutorial spinTutorial = new SpinTutorial();
        addActor(spinTutorial);
        pages.add(spinTutorial);
        HandTutorial handTutorial = new HandTutorial(handCenter);
        addActor(handTutorial);
        handTutorial.setVisible(false);
        pages.add(handTutorial);
        BarTutorial barTutorial = new BarTutorial();
        addActor(barTutorial);
        barTutorial.setVisible(false);
        pages.add(barTutorial);
        WildTutorial wildTutorial = new WildTutorial();
        addActor(wildTutorial);
        wildTutorial.setVisible(false);
        pages.add(wildTutorial);        
        CoinTutorial coinTutorial = new CoinTutorial();
        addActor(coinTutorial);
        coinTutorial.setVisible(false);
        pages.add(coinTutorial);

        setVisible(false);
        addListener(new TutorialPanelListener(this));
    }

    /**
     * Advance panel to next slide. Slide up for wild choosing button explanation.
     * 
     */
    final void advance()
    {
        // Steps run 0 to 4, and the call at step 4 completes the panel. step is not reset, so any
        // further call repeats this branch.
        if (step == 4)
        {
            setVisible(false);
            callback.onComplete();
        }
        else if(step == 2)
        {
            step++;
            // refreshPages is deferred to PanelHideTask, so the step 2 page stays while the panel
            // moves.
            slideUp();
        }
        else if(step == 3)
        {
            step++;
            refreshPages();
            slideBack();
        }
        else
        {
            step++;
            refreshPages();
        }
    }

    /**
     * Slide the view up to the wild choosing button.
     * 
     */
    private void slideUp()
    {
        // The larger of this and page 3's getHeight() minus getHeight() is used. With wildChoosingY
        // 1500 and height 1000 the value is 1000; a page getHeight() of 1800 gives 800, so 1000
        // wins.
        float wildButtonShiftY = config.wildChoosingY - Gdx.graphics.getHeight()/2;
        wildButtonShiftY = Math.max(wildButtonShiftY, ((Group)pages.get(3)).getHeight() - Gdx.graphics.getHeight());
        Runnable hideFunc = new PanelHideTask(this);
        getParent().addAction(Actions.sequence(Actions.moveTo( 0.0f, -wildButtonShiftY, 0.5f), Actions.run(hideFunc)));
    }

    /**
     * Use actions to return panel to its initial position.
     * 
     */
    private void slideBack()
    {
        getParent().addAction(Actions.parallel(Actions.moveTo( 0.0f, 0.0f, 0.5f)));
    }

    /**
     * Hides all pages except the current one and the wild page.
     * 
     */
    final void refreshPages()
    {
        // At step 1 this leaves pages 1 and 3 on; at step 4 it leaves pages 3 and 4 on.
        for (int i = 0; i < pages.size(); i++)
        {
            if (step != i && i != 3)
                ((Group)pages.get(i)).setVisible(false);
            else
                ((Group)pages.get(i)).setVisible(true);
        }
    }
    
    @Override
    public void draw( Batch batch, float parentAlpha)
    {
        if( isVisible())
            super.draw(batch, parentAlpha);
    }
}
