/*
 * Slides between the table and roulette views by moving the table background, the wheel renderer
 * and the stage camera by the same amount on each update() call. switchTo() starts a slide, or
 * queues the request if a slide is already running, and the queue is drained as each slide
 * finishes. The screen is told through onTransitionFinished.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.game.roulette2.BoardRenderer;
import com.bralevo.nativecasino.game.table.background.TableBackground;

import java.util.LinkedList;

public class ViewSwitcher {
   private final RouletteScreen listener;
   private final TableBackground tableView;
   private final BoardRenderer wheel;
   private final Stage stage;
   private int slideDistance;
   private int offset;
   private int travelled = 0;
   private GameViewType currentView = GameViewType.TABLE;
   private LinkedList pendingViews = new LinkedList();

   public ViewSwitcher(RouletteScreen listener, TableBackground tableView, BoardRenderer wheel, Stage stage) {
      this.listener = listener;
      this.tableView = tableView;
      this.wheel = wheel;
      this.stage = stage;
      // For example, on a 1000 px wide screen each update moves 100 px, so a full slide takes 10
      // updates.
      this.slideDistance = (int)((float) Gdx.graphics.getWidth() * 0.1F);
   }

   public void update() {
      // travelled counts the net shift from the table position: 0 at the table and minus the
      // screen width at the roulette view.
      travelled += offset;
      tableView.scroll(offset);
      wheel.pan(offset);
      stage.getCamera().translate((float) offset, 0.0F, 0.0F);
      stage.getCamera().update();
      // A leftward slide ends once it has covered a full screen width, and a rightward slide ends
      // on returning to 0.
      if (offset < 0 && travelled <= -Gdx.graphics.getWidth() || offset > 0 && travelled >= 0) {
         listener.onTransitionFinished(currentView);
         offset = 0;
         // Only one queued view is started per finished slide; the rest wait for the following
         // slides.
         if (!pendingViews.isEmpty()) {
            startTransition((GameViewType)pendingViews.poll());
         }
      }

   }

   public GameViewType getCurrentView() {
      // A non-zero offset means a slide is in progress, even though currentView already names the
      // target.
      return offset == 0?currentView:GameViewType.TRANSITION;
   }

   private void startTransition(GameViewType newView) {
      if (currentView == newView) {
         // Asking for the view already shown is rejected, and so is a queued request that matches
         // the view reached just before it.
         throw new IllegalStateException("Already in " + newView + " mode");
      } else {
         int distance = slideDistance;
         // Leaving ROULETTE moves right (positive), and any other start moves left.
         offset = (currentView == GameViewType.ROULETTE?1:-1) * distance;
         currentView = newView;
      }
   }

   public void switchTo(GameViewType view) {
      if (getCurrentView()==GameViewType.TRANSITION) {
         pendingViews.add(view);
      } else {
         startTransition(view);
      }
   }


}
