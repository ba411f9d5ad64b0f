/*
 * Pairs a Currency with its DecimalFormat for MoneyFormatter. It takes the shown symbol from the
 * owner's CurrencySymbols map by lowercase code, e.g. USD gives "$", and otherwise uses
 * Currency.getSymbol(); currency must be set first.
 */
package com.bralevo.nativecasino.common.format;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;

class CurrencyFormat {
    Currency currency;
    DecimalFormat formatter;
    final MoneyFormatter owner;

    CurrencyFormat(MoneyFormatter owner) {
        this.owner = owner;
    }

    public String getDisplaySymbol() {
        return (owner.symbols.containsKey(currency.getCurrencyCode().toLowerCase(Locale.ROOT)))==true ? (String) owner.symbols.get(currency.getCurrencyCode().toLowerCase(Locale.ROOT)) : currency.getSymbol();
    }
}
