/*
 * Keeps one ReelRow per standard payline, all hidden at first, and decides which rows show.
 * Highlighting through showLinesBelow (cleared again after three seconds by ClearHighlightsTask)
 * and the current win selection both feed refreshLines. refreshLines sets each row's visibility
 * and how many animated reels it shows. The selected row is drawn a second time so it sits on top.
 */
package com.bralevo.nativecasino.game.linedisplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.fruit.StandardPayline;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.model.WinLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class draws lines on screen to highlight them.
 */
public class LineHighlights extends Group {

    public LineHighlights() {

        for (StandardPayline line : StandardPayline.values()) {
            ReelRow reelRow = new ReelRow(line);
            reelsByLine.put(line, reelRow);
            reelRow.setVisible(false);
            addActor(reelRow);
        }
    }

    /**
     * Highlights every line whose index is below bonusIndex, e.g. bonusIndex 3 picks lines whose
     * getLineIndex() is 0, 1 or 2. A pending clear is canceled first, so only the newest
     * three-second timer fires.
     */
    public void showLinesBelow(int bonusIndex) {

        highlightedLines.clear();
        for (PayLine line : reelsByLine.keySet()) {
            if (line.getLineIndex() < bonusIndex) {
                highlightedLines.add(line);
            }
        }
        refreshLines();

        if (hideTask != null && hideTask.isScheduled()) {
            hideTask.cancel();
        }
        hideTask = new ClearHighlightsTask(this);
        Timer.schedule(hideTask, 3);
    }

    public void setSelection(WinLine selection) {
        this.selection = selection;
        refreshLines();
    }

    /**
     * A row is visible if it is highlighted or selected. Only the selected row gets
     * selection.getCount() animated reels; every other row gets 0, so it shows plain line slices.
     */
    final void refreshLines() {
        for (Map.Entry<PayLine, ReelRow> entry : reelsByLine.entrySet()) {
            PayLine line = entry.getKey();
            ReelRow row = entry.getValue();

            row.setVisible(highlightedLines.contains(line) ||
                    selection != null && line == selection.getLine());
            row.showReels(
                    (selection == null || line != selection.getLine()) ?
                    0 : selection.getCount());
        }
    }

    public void clearSelection() {
        highlightedLines.clear();
        selection = null;
        for (ReelRow row : reelsByLine.values()) {
            row.setVisible(false);
        }
    }

    /**
     * The visible selected row is drawn by super.draw and then once more here, so it lands above
     * overlapping rows; its line must be a key of reelsByLine or get returns null.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (selection != null) {
            reelsByLine.get(selection.getLine()).draw(batch, parentAlpha);
        }
    }

    private WinLine selection;
    /**
     * Package-private so ClearHighlightsTask can clear it.
     */
    List<PayLine> highlightedLines = new ArrayList<PayLine>();

    private Timer.Task hideTask;

    private Map<PayLine, ReelRow> reelsByLine = new HashMap<PayLine, ReelRow>();
}
