/*
 * Builds the lobby's dialogs and returns them unshown; no method here calls show, so callers must.
 * Most methods inflate a layout with no parent, wrap it in a Dialog or VisibilityDialog with the
 * custom dialog theme, fill in texts and attach small listener classes from this package to
 * buttons, cancel and dismiss. Message dialogs go through showConfigurableDialog, where
 * DialogType2 supplies the layout, button ids and cancelability. showLinkMessageDialog then
 * rewrites that dialog's message links. Web dialogs share createWebDialogView, which picks the
 * client that handles page navigation.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.callbacks.FadeVisibilityListener;
import com.bralevo.nativecasino.callbacks.Lifecycle;
import com.bralevo.nativecasino.callbacks.Scheduler;
import com.bralevo.nativecasino.callbacks.StateListener;
import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.common.activity.utils.CustomWebView;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;
import com.bralevo.nativecasino.game.ui.autospin.AutoSpinDialog;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.utils.ErrorMessages;

import java.util.ArrayList;

import static com.bralevo.nativecasino.common.format.MoneyFormatter.getInstance;

public class DialogFactory
{
    /**
     * Returns the inflated view without attaching it; the caller sets it as content. The dialog is
     * passed only so DialogUrlClient can dismiss it when a page follows one of the app's back
     * links. With externalLink true, an ExternalLinkWebViewClient is used instead and the dialog
     * is not handed over.
     */
    private static View createWebDialogView(Dialog dialog, Context context, int layout, String title,
        boolean externalLink)
    {
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(ViewIds.webview_dialog_title)).setText(title);
        CustomWebView mWebView = (CustomWebView) view.findViewById(ViewIds.webview_dialog_webview);
        if (externalLink)
        {
            mWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
        }
        else
        {
            mWebView.setWebViewClient(new DialogUrlClient(context, dialog));
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        // These settings only prepare the WebView; no URL is loaded here. showWebDialog hands the
        // URL to WebViewContentListener.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAppCachePath(context.getApplicationContext().getCacheDir().getAbsolutePath());
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        return view;
    }

    /**
     * The single closeOnTouchOutside flag does three jobs. It picks the external-link client in
     * createWebDialogView, it allows touch-outside cancelling, and it is passed to
     * ConditionalDismissListener for the close icon. A caller cannot get the dialog-closing URL
     * client and touch-outside cancel together.
     */
    public static VisibilityDialog showWebDialog(Context context, String url, String title, boolean isImages,
        boolean closeOnTouchOutside, boolean isAutoZoomEnabled)
    {
        // A null type is passed, unlike the message dialogs, which pass their DialogType2.
        VisibilityDialog dialog = new VisibilityDialog(context, Styles.Theme_CustomDialog, null);
        View view = createWebDialogView(dialog, context, Layouts.webview_dialog, title, closeOnTouchOutside);
        CustomWebView mWebView = (CustomWebView) view.findViewById(ViewIds.webview_dialog_webview);
        // Overrides the true set in createWebDialogView, so the wide viewport follows
        // isAutoZoomEnabled alone.
        mWebView.getSettings().setUseWideViewPort(isAutoZoomEnabled);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The URL is kept in the listener rather than loaded now, so loading is left to
        // VisibilityDialog's handling of that listener.
        dialog.setListener(new WebViewContentListener(mWebView, url));
        dialog.setCanceledOnTouchOutside(closeOnTouchOutside);
        dialog.setContentView(view);
        // Only image content stretches the window to full width and height. This runs after
        // setContentView, so the window already holds the view.
        if (isImages)
        {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        }
        view.findViewById(ViewIds.ic_close).setOnClickListener(new ConditionalDismissListener(closeOnTouchOutside,
            dialog));
        return dialog;
    }

    /**
     * Produces an OK-type dialog with no title, so showConfigurableDialog hides the header. The
     * text comes from a resource formatted with the game and table names.
     */
    public static VisibilityDialog showInfoMessage(Context context, String gameName, String tableName)
    {
        return DialogFactory.showMessageDialog(context, DialogType2.OK,
            context.getString(ResourceIds.italian_info_message, gameName, tableName), null);
    }

    /**
     * The table-limits line shows the table minimum and maximum only when the table is limited,
     * otherwise a fixed no-limit text. Each bet row is formatted with paytable_x_y from a min and
     * max pair. Several rows share a pair: trio uses the street limits, column uses the dozen
     * limits, and red/black, even/odd and high/low all use the fifty-fifty limits.
     */
    public static Dialog showRoulettePaytable(Context context, PaytableLimits limits)
    {
        View view = LayoutInflater.from(context).inflate(Layouts.roulette_paytable_dialog, null);
        if (limits.isTableLimited())
        {
            ((TextView) view.findViewById(ViewIds.table_limits)).setText(context.getString(ResourceIds.paytable_roulette_table_limits,
                getInstance().formatTrimmed(limits.getTableMinBet()),
                getInstance().formatTrimmed(limits.getTableMaxBet())));
        }
        else
        {
            ((TextView) view.findViewById(ViewIds.table_limits)).setText(context.getString(ResourceIds.NO_MIN_LIMIT_NO_MAX_LIMIT));
        }
        ((TextView) view.findViewById(ViewIds.roulette_straight_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getStraightMinBet()),
            getInstance().formatTrimmed(limits.getStraightMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_split_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getSplitMinBet()),
            getInstance().formatTrimmed(limits.getSplitMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_street_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getStreetMinBet()),
            getInstance().formatTrimmed(limits.getStreetMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_trio_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getStreetMinBet()),
            getInstance().formatTrimmed(limits.getStreetMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_corner_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getCornerMinBet()),
            getInstance().formatTrimmed(limits.getCornerMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_six_line_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getSixLineMinBet()),
            getInstance().formatTrimmed(limits.getSixLineMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_column_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getDozenMinBet()),
            getInstance().formatTrimmed(limits.getDozenMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_dozen_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getDozenMinBet()),
            getInstance().formatTrimmed(limits.getDozenMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_red_black_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getFiftyFiftyMinBet()),
            getInstance().formatTrimmed(limits.getFiftyFiftyMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_even_odd_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getFiftyFiftyMinBet()),
            getInstance().formatTrimmed(limits.getFiftyFiftyMaxBet())));
        ((TextView) view.findViewById(ViewIds.roulette_high_low_limit)).setText(context.getString(ResourceIds.paytable_x_y,
            getInstance().formatTrimmed(limits.getFiftyFiftyMinBet()),
            getInstance().formatTrimmed(limits.getFiftyFiftyMaxBet())));
        // Touching outside cancels this dialog; the close button is wired separately to
        // DialogDismissClickListener.
        Dialog dialog = new Dialog(context, Styles.Theme_CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        view.findViewById(ViewIds.paytable_close).setOnClickListener(new DialogDismissClickListener(dialog));
        return dialog;
    }

    /**
     * Picks the paytable layout by game id: 0 is baccarat, 1 is bj and 2 is hold'em. Any other id,
     * for example 7, falls through to default and shows the baccarat layout, so the view is never
     * left unassigned.
     */
    public static Dialog showPaytableForGame(Context context, int gameId)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (gameId)
        {
            case 0:
                view = inflater.inflate(Layouts.baccarat_paytable_dialog, null);
                break;
            case 1:
                view = inflater.inflate(Layouts.bj_paytable_dialog, null);
                break;
            case 2:
                view = inflater.inflate(Layouts.holdem_paytable_dialog, null);
                break;
            default:
                view = inflater.inflate(Layouts.baccarat_paytable_dialog, null);
        }
        Dialog dialog = new Dialog(context, Styles.Theme_CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // This close button uses DialogCancelClickListener, not the dismiss listener of the
        // roulette paytable.
        view.findViewById(ViewIds.paytable_close).setOnClickListener(new DialogCancelClickListener(dialog));
        return dialog;
    }

    /**
     * The toggle listener goes into SettingsAdapter, so switch changes reach the caller from the
     * list rows rather than when the dialog closes.
     */
    public static Dialog showSettingsDialog(Context context, CasinoSetting[] settings,
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener)
    {
        View view = LayoutInflater.from(context).inflate(Layouts.settings_dialog, null);
        ((ListView) view.findViewById(ViewIds.settingsdialog_list)).setAdapter(new SettingsAdapter(context, settings,
            onCheckedChangeListener));
        Dialog dialog = new Dialog(context, Styles.Theme_CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        view.findViewById(ViewIds.ic_close).setOnClickListener(new DialogOkClickListener(dialog));
        return dialog;
    }

    /**
     * The adapter also serves as the item click listener, so it keeps the tapped limit as the
     * selection that LimitsDialogClickListener reads on join. When showBuyIn is true, the player
     * cannot leave without joining: the cancel button and divider are hidden and back press no
     * longer cancels.
     */
    public static Dialog showLimitsDialog(Context context, NativeGame game, GameBettingInfo selectedLimits,
        ArrayList<GameBettingInfo> avaliableLimits, boolean showBuyIn, GameBettingCallback listener)
    {
        View rootView = LayoutInflater.from(context).inflate(Layouts.limits_selection_dialog, null);
        LimitsAdapter limitsAdapter = new LimitsAdapter(context, selectedLimits, avaliableLimits);
        ListView limitsList = (ListView) rootView.findViewById(ViewIds.limits_list);
        limitsList.setAdapter(limitsAdapter);
        limitsList.setOnItemClickListener(limitsAdapter);
        Button join = (Button) rootView.findViewById(ViewIds.limits_join_button);
        Button cancel = (Button) rootView.findViewById(ViewIds.limits_cancel_button);
        View buttonsDivider = rootView.findViewById(ViewIds.buttons_divider);
        if (showBuyIn)
        {
            cancel.setVisibility(View.GONE);
            buttonsDivider.setVisibility(View.GONE);
        }
        Dialog dialog = new Dialog(context, Styles.Theme_CustomDialog);
        dialog.setContentView(rootView);
        // setCancelable(false) stops the back key from cancelling; touching outside never cancels
        // either way.
        dialog.setCancelable(!showBuyIn);
        dialog.setCanceledOnTouchOutside(false);
        // One listener serves both join and cancel and tells them apart by the view it receives.
        LimitsDialogClickListener clickListener = new LimitsDialogClickListener(limitsAdapter, listener, game, dialog);
        // Dialog.cancel goes on to dismiss, so a cancel reaches the callback twice, once through
        // each of these listeners, while join or a plain dismiss reaches only the dismiss
        // listener.
        dialog.setOnCancelListener(new CallbackCancelListener(listener));
        dialog.setOnDismissListener(new CallbackDismissListener(listener));
        join.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        return dialog;
    }

    /**
     * All three buttons share one AuthChoiceListener. The cancel button's id matches neither login
     * nor register, so it only dismisses. Touching outside does nothing, but the back key can
     * still cancel, since cancelable stays at its default.
     */
    public static Dialog showPfrDialog(Context context, Lifecycle listener)
    {
        View rootView = LayoutInflater.from(context).inflate(Layouts.pfr_dialog_layout, null);
        Dialog dialog = new Dialog(context, Styles.Theme_CustomDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        AuthChoiceListener choiceListener = new AuthChoiceListener(listener, dialog);
        rootView.findViewById(ViewIds.login_btn).setOnClickListener(choiceListener);
        rootView.findViewById(ViewIds.register_btn).setOnClickListener(choiceListener);
        rootView.findViewById(ViewIds.cancel_btn).setOnClickListener(choiceListener);
        return dialog;
    }

    /**
     * Passing null for both button texts keeps the labels from the type's layout.
     */
    public static VisibilityDialog showMessageWithCallback(Context context, DialogType2 type, String message,
        String title, VisibilityListener callback)
    {
        return showConfigurableDialog(context, type, message, title, null, null, callback);
    }

    /**
     * Null positiveText or negativeText keeps the layout's label, and a null title hides the whole
     * header container. Both buttons share ConfirmButtonListener, so the positive button reports
     * true and the negative button false. The message view gets LinkMovementMethod so links in the
     * HTML respond to taps.
     */
    public static VisibilityDialog showConfigurableDialog(Context context, DialogType2 type, String message,
        String title, String positiveText, String negativeText, VisibilityListener callback)
    {
        View view = LayoutInflater.from(context).inflate(type.layoutId, null);
        VisibilityDialog dialog = new VisibilityDialog(context, Styles.Theme_CustomDialog, type);
        dialog.setCanceledOnTouchOutside(type.cancelable);
        dialog.setCancelable(type.cancelable);
        dialog.setContentView(view);
        Button positiveButton = (Button) view.findViewById(type.positiveButtonId);
        if (positiveText != null)
        {
            positiveButton.setText(positiveText);
        }
        Button negativeButton = (Button) view.findViewById(type.negativeButtonId);
        if (negativeText != null)
        {
            negativeButton.setText(negativeText);
        }
        TextView msg = (TextView) view.findViewById(ViewIds.message);
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        // Raw newlines are ignored in HTML, so they become <br/>. "Line one\nLine two" shows on
        // two lines. Backslashes are stripped after that step, so a literal backslash followed by
        // n turns into a plain "n", not a break.
        msg.setText(Html.fromHtml(ErrorMessages.linkCustomerSupport(context, message).replaceAll("\n", "<br/>").replace("\\", "")));
        if (title != null)
        {
            TextView titleTv = (TextView) view.findViewById(ViewIds.title);
            titleTv.setText(title);
        }
        else
        {
            view.findViewById(ViewIds.dialog_header_container).setVisibility(View.GONE);
        }
        ConfirmButtonListener clickListener = new ConfirmButtonListener(callback, positiveButton, dialog);
        positiveButton.setOnClickListener(clickListener);
        negativeButton.setOnClickListener(clickListener);
        // Only OK_CANCELABLE with a callback reports a cancel, as true like the positive button; a
        // cancel of any other cancelable type reaches no callback.
        if (type.equals(DialogType2.OK_CANCELABLE))
        {
            if (callback != null)
            {
                dialog.setOnCancelListener(new ConfirmCancelListener(callback));
            }
        }
        return dialog;
    }

    /**
     * With no callback, ConfirmButtonListener skips the report, so either button just closes the
     * dialog.
     */
    public static VisibilityDialog showMessageDialog(Context context, DialogType2 type, String message, String title)
    {
        return showMessageWithCallback(context, type, message, title, null);
    }

    /**
     * Reuses showConfigurableDialog with no title, then overwrites its message text. The text is
     * parsed again from the raw message, without linkCustomerSupport. Each URL link is swapped for
     * a LinkSpan, so a tap calls fade on the callback instead of opening the URL. The same
     * callback also receives the button results.
     */
    public static VisibilityDialog showLinkMessageDialog(Context context, DialogType2 type, String message,
        FadeVisibilityListener callback)
    {
        VisibilityDialog dialog = showConfigurableDialog(context, type, message, null, null, null, callback);
        // Found through the dialog because showConfigurableDialog has already set the content
        // view.
        TextView msg = (TextView) dialog.findViewById(ViewIds.message);
        Spanned sp = Html.fromHtml(message.replaceAll("\n", "<br/>").replace("\\", ""));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sp);
        // getSpans returns an array taken before the loop, so the LinkSpans added inside it are
        // not visited again.
        URLSpan[] urls = spannableStringBuilder.getSpans(0, sp.length(), URLSpan.class);
        // Replace each link with a span that reports the click to the callback
        for (URLSpan url : urls)
        {
            int start = spannableStringBuilder.getSpanStart(url);
            int end = spannableStringBuilder.getSpanEnd(url);
            // Reusing the old span's range and flags keeps the clickable text exactly where the
            // link was.
            int flags = spannableStringBuilder.getSpanFlags(url);
            spannableStringBuilder.setSpan(new LinkSpan(callback), start, end, flags);
            spannableStringBuilder.removeSpan(url);
        }
        // The LinkMovementMethod set in showConfigurableDialog stays on the view, which keeps the
        // new spans clickable.
        msg.setText(spannableStringBuilder);
        return dialog;
    }

    /**
     * Only builds an AutoSpinDialog from the given arguments.
     */
    public static Dialog showGameDialog(Context context, long gameId, boolean isSpinning, StateListener callback)
    {
        return new AutoSpinDialog(context, gameId, isSpinning, callback);
    }

    /**
     * The two balances go through MoneyFormatter, while the three code strings are shown as given.
     * The confirm listener receives the deposit field, the root view and the confirm button along
     * with the scheduler and dialog.
     */
    public static VisibilityDialog showBringMoneyDialog(Context context, long totalBalance, long gameBalance,
        String lastBingo, String lastGivenCode, String lastRightCode, Scheduler scheduler)
    {
        View view = LayoutInflater.from(context).inflate(Layouts.italian_bringmoney_dialog, null);
        VisibilityDialog dialog = new VisibilityDialog(context, Styles.Theme_CustomDialog,
            DialogType2.ITALIAN_BRING_MONEY);
        // Looked up on the inflated view, so it works before setContentView runs.
        TextView tableDeposit = (TextView) view.findViewById(ViewIds.table_deposit_et);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        View confirmBringMoney = view.findViewById(ViewIds.confirm_bringmoney);
        confirmBringMoney.setOnClickListener(new BringMoneyClickListener(tableDeposit, context, scheduler, dialog,
            view, confirmBringMoney));
        ((TextView) view.findViewById(ViewIds.bring_money_dialog_aams_session_code_tv)).setText(lastBingo);
        ((TextView) view.findViewById(ViewIds.bring_money_dialog_total_balance_tv)).setText(String.valueOf(getInstance().format(totalBalance)));
        ((TextView) view.findViewById(ViewIds.bring_money_dialog_table_balance_tv)).setText(String.valueOf(getInstance().format(gameBalance)));
        ((TextView) view.findViewById(ViewIds.bring_money_dialog_code_created_tv)).setText(lastGivenCode);
        ((TextView) view.findViewById(ViewIds.bring_money_dialog_last_right_code_tv)).setText(lastRightCode);
        view.findViewById(ViewIds.close_italian_bring_money_dialog).setOnClickListener(new DismissOnClickListener(dialog));
        return dialog;
    }

    /**
     * Log tag that DialogUrlClient also uses.
     */
    static final String TAG = DialogFactory.class.getSimpleName();
    static String pendingUrl;
}
