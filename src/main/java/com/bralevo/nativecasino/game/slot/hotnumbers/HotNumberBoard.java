/*
 * Stage showing one marker cell per pay line, all hidden at first. markRecent shows the cells of
 * lines below a given index for three seconds, then a RefreshTask clears that list. setSelected
 * keeps the winning line's cell shown with its amount badge. refreshCells recomputes every cell
 * from these two inputs, and subclasses supply each cell's image, colour code, row and badge
 * offset.
 */
package com.bralevo.nativecasino.game.slot.hotnumbers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.dimens.SlotDimens;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.model.WinLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class HotNumberBoard extends Stage {

    private Map cellsByNumber = new HashMap();
    List recentNumbers = new ArrayList();
    private WinLine selected;
    protected Group cellGroup = new Group();
    private Task refreshTask;


    public HotNumberBoard( int x, int y, float w, float h, PayLine[] payLines, BaseAssetManager assets, SlotDimens dims ) {
        addActor( cellGroup );
        for ( PayLine payLine : payLines ) {
            // getCellLabel's result becomes the badge's colour code and is parsed as a hex colour.
            HotNumberCell cell = new HotNumberCell( getCellImage( payLine ), getCellLabel( payLine ), assets, dims );
            // A pay line given twice replaces the map entry, leaving the first cell in the group
            // but never shown again.
            cellsByNumber.put( payLine, cell );
            cell.setVisible( false );
            cellGroup.addActor( cell );
            // Each cell is centred horizontally in w and vertically on row times h, inside
            // cellGroup, which is then moved to x, y.
            cell.setPosition( (int) ( w / 2 - cell.getWidth() / 2 ), (int) ( getCellRow( payLine ) * h - cell.getHeight() / 2 ) );
            cell.setBadgeOffset( (int) getCellOffset( payLine, cell.getHeight() ) );
        }
        cellGroup.setPosition( x, y );
    }

    public void markRecent( int maxLines ) {
        recentNumbers.clear();
        for ( Iterator I = cellsByNumber.keySet().iterator(); I.hasNext(); ) {
            PayLine payLine = (PayLine) I.next();
            if ( payLine.getLineIndex() < maxLines ) {
                recentNumbers.add( payLine );
            }
        }
        refreshCells();
        // A newer call cancels the pending clear, so the three seconds restart from the latest
        // call.
        if ( refreshTask != null && refreshTask.isScheduled() ) {
            refreshTask.cancel();
        }
        refreshTask = new RefreshTask( this );
        Timer.schedule( refreshTask, 3.0f );

    }

    public void setSelected( WinLine winLine ) {
        this.selected = winLine;
        refreshCells();
    }

    void refreshCells() {
        for ( Iterator I = cellsByNumber.entrySet().iterator(); I.hasNext(); ) {
            Map.Entry entry = (Map.Entry) I.next();
            PayLine payLine = (PayLine) entry.getKey();
            HotNumberCell cell = (HotNumberCell) entry.getValue();
            // A cell is shown when its line is recent or selected; only the selected cell gets its
            // badge, matched by identity against the win's pay line.
            cell.setVisible( recentNumbers.contains( payLine ) || ( selected != null && payLine == selected.getPayLine() ) );
            if ( selected != null && payLine == selected.getPayLine() ) {
                cell.setValue( selected.getWinAmount() );
            } else {
                cell.hide();
            }
        }

    }

    /**
     * Hides every cell without resetting badges or cancelling a pending RefreshTask; that task's
     * later refresh then finds nothing to show.
     */
    public void clearSelection() {
        recentNumbers.clear();
        selected = null;
        for ( Iterator I = cellsByNumber.values().iterator(); I.hasNext(); ) {
            HotNumberCell cell1 = (HotNumberCell) I.next();
            cell1.setVisible( false );
        }

    }

    /**
     * Returns the badge's y inside the cell, given the cell's height.
     */
    protected abstract float getCellOffset( PayLine payLine, float h );

    protected abstract Texture getCellImage( PayLine payLine );

    protected abstract String getCellLabel( PayLine payLine );

    protected abstract float getCellRow( PayLine payLine );
}
