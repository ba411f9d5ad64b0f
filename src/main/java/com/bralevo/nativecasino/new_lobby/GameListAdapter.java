/*
 * Feeds a RecyclerView grid from a list of GameItem objects, with an optional header view that
 * shifts every game down one position. View type 0 builds a holder around the supplied headerView
 * and type 1 inflates a game cell; both route clicks back to listener. Binding sizes each cell and
 * loads its logo with Picasso, shows a jackpot counter when enabled and known, and in orientation
 * mode marks the selected position with an arrow. The header and flag setters do not notify, so
 * callers must call notifyDataSetChanged afterwards.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casino.android.everestcasino.com.R;

import com.squareup.picasso.Picasso;
import com.bralevo.nativecasino.controller.jackpot.JackpotModel;
import com.bralevo.nativecasino.controller.jackpot.JackpotView;
import com.bralevo.nativecasino.controller.selection.SelectionManager;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;

import java.util.List;

/**
 * RecyclerView adapter for game items with an optional header view at position 0.
 */
public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Raw list whose elements are cast to GameItem when read; an element of another type fails
     * with ClassCastException at bind time.
     */
    private List games;

    private JackpotModel jackpotService;

    private SelectionManager sessionState;

    private boolean hasHeader;

    private boolean showJackpot;

    private boolean showBadge;

    /**
     * Adapter position marked with an arrow when useOrientation is on; it starts at 0.
     */
    private int selectedPosition;

    private int itemWidth;

    private float itemRatio;

    /**
     * When false, binding neither shows nor hides arrows.
     */
    private boolean useOrientation;

    /**
     * Package-visible so the click forwarders can reach it.
     */
    GameItemListener listener;

    private View headerView;

    public GameListAdapter(Context viewContext,
                           List games,
                           JackpotModel jackpotService,
                           SelectionManager sessionState,
                           int itemWidth, float itemRatio,
                           GameItemListener listener,
                           boolean useOrientation) {
        this.context = viewContext;
        this.games = games;
        this.jackpotService = jackpotService;
        this.sessionState = sessionState;
        this.itemWidth = itemWidth;
        this.itemRatio = itemRatio;
        this.listener = listener;
        this.useOrientation = useOrientation;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setShowJackpot(boolean showJackpot) {
        this.showJackpot = showJackpot;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    /**
     * Must be set before a header holder is created, because RecyclerView.ViewHolder rejects a
     * null view with IllegalArgumentException.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGameHolder(viewGroup, i);
    }

    public GameItemViewHolder createGameHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // i is the view type from getItemViewType, not a position; 0 means header.
        if (i == 0) {
            ItemClickCallback callback = new HeaderClickForwarder(this);

            holder = new GameItemViewHolder(headerView, callback);
        } else {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lobby_game_item, viewGroup, false);
            ItemClickCallback callback = new GameClickForwarder(this);

            holder = new GameItemViewHolder(itemView, callback);
        }

        return (GameItemViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGameItem((GameItemViewHolder) holder, position);
    }

    public void bindGameItem(GameItemViewHolder h, int position) {
        // True at position 0 while a header exists, so the header keeps its own content and none
        // of the game fields below are touched.
        if (isHeaderHidden(position)) {
            return;
        }

        if (useOrientation) {
            // With a header, selectedPosition counts the header as position 0.
            if (position == selectedPosition) {
                Configuration conf = context.getResources().getConfiguration();
                h.showArrow(conf.orientation);
            } else {
                h.hideArrows();
            }
        }

        h.icon.setMinimumWidth(itemWidth);
        h.icon.setMinimumHeight((int) (itemWidth * itemRatio));

        h.bottomPanel.setMinimumWidth(itemWidth);

        // Stored so the click listener reports this binding's position.
        h.position = position;

        // With a header, position 3 reads games[2].
        GameItem gameItem = getGameItem(position);

        JackpotView jackpotView = h.jackpotView;

        // Reset first because holders are recycled and may still show another game's counter.
        jackpotView.setVisibility(View.INVISIBLE);
        // A game with a jackpot value shows it, counting up from its previous value, when the
        // list is set to show jackpots.
        if (showJackpot && jackpotService.hasGame(gameItem.getId())) {
            jackpotView.setValues(jackpotService.getBaseValue(gameItem.getId()),
                    jackpotService.getCurrentValue(gameItem.getId()), jackpotService.getLastUpdateTime());
            jackpotView.setVisibility(View.VISIBLE);
        }

        // The placeholder shows until the logo loads; the image is resized to the cell's exact
        // dimensions.
        Picasso.with(h.icon.getContext()).load(gameItem.getLogoUri())
                .resize(itemWidth, (int) (itemWidth * itemRatio))
                .placeholder(ContextCompat.getDrawable(h.icon.getContext(), R.drawable.default_icon))
                .into(h.icon);

        int typeIconId = getGameTypeIcon(gameItem.getCategory());

        h.gameTypeIcon.setImageResource(typeIconId);
    }

    private int getGameTypeIcon(GameCategory category) {
        int resId;
        switch (category) {
            case Slots:
                resId = R.drawable.slots_menu_icon_enable;
                break;
            case Cards:
                resId = R.drawable.cards_menu_icon_enable;
                break;
            // Any other category, including Featured, gets the roulette icon.
            default:
                resId = R.drawable.roulette_menu_icon_enable;
        }
        return resId;
    }

    private boolean isHeaderHidden(int position) {
        return position == 0 && hasHeader;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 10 games with a header give 11 items.
        return hasHeader ? games.size() + 1 : games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 selects the header branch in createGameHolder.
        return isHeaderPosition(position) ? 0 : 1;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind updates the arrows on both the old and the new selection.
        notifyDataSetChanged();
    }

    final GameItem getGameItem(int position) {
        // Positions shift by one under a header, so position 0 must not be passed while a header
        // exists.
        return hasHeader ? (GameItem) games.get(position - 1) : (GameItem) games.get(position);
    }

    private boolean isHeaderPosition(int position) {
        return hasHeader && position == 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
