/*
 * Turns cent amounts into currency text for two currencies: a demo currency named by the
 * demoCurrency config property, and a real one that is USD until setCurrency replaces it. Each is
 * a CurrencyFormat built by createCurrencyFormat, and activeCurrency points at one of them.
 * setCurrency makes the new real currency active, and setUseDemoCurrency switches between the
 * pair. format prints full text; formatTrimmed and formatDemoAware drop the fraction on whole
 * amounts; formatCompact also drops the symbol and abbreviates thousands and above.
 */
package com.bralevo.nativecasino.common.format;

import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts given in cents, so 123456 becomes "$1,234.56" for USD with the default
 * separators. The games' render thread and the UI thread both format, and a DecimalFormat
 * is not thread-safe, so each use of one holds this formatter's lock.
 */
public class MoneyFormatter {
	private static MoneyFormatter instance;
	CurrencySymbols symbols = new CurrencySymbols();
	/**
	 * Parallel to suffixes by index: 10^3 pairs with K, up to 10^12 with T.
	 */
	private static int[] exponents = { 3, 6, 9, 12 };
	private static char[] suffixes = { 'K', 'M', 'B', 'T' };
	
	private CurrencyFormat demoCurrency;
	private CurrencyFormat currency;
	private CurrencyFormat activeCurrency;
	
	public static MoneyFormatter getInstance() {
		if (instance == null) {
			synchronized (MoneyFormatter.class) {
				if (instance == null) {
					instance = new MoneyFormatter();
				}
			}
		}
		return instance;
	}
	
	public MoneyFormatter() {
		// The demoCurrency property must name a valid ISO 4217 code, because Currency.getInstance
		// throws IllegalArgumentException otherwise.
		demoCurrency = createCurrencyFormat(Currency.getInstance(ConfigManager.getProperty("demoCurrency").toUpperCase(Locale.ROOT)));
		currency = createCurrencyFormat(Currency.getInstance("USD"));
		activeCurrency = demoCurrency;
	}
	
	public void setCurrency(String currencyCode) {
		currency = createCurrencyFormat(Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT)));
		activeCurrency = currency;
	}
	
	public void setUseDemoCurrency(boolean demo) {
		activeCurrency = demo ? demoCurrency : currency;
	}
	
	private DecimalFormat pickFormat(boolean demoCurrency) {
		return demoCurrency ? this.demoCurrency.formatter : this.currency.formatter;
	}
	
	private DecimalFormat activeFormat() {
		return activeCurrency.formatter;
	}
	
	private CurrencyFormat createCurrencyFormat(Currency currency) {
		CurrencyFormat format = new CurrencyFormat(this);
		format.currency = currency;
		// Takes the pattern from Locale.US. The symbols set below replace the US ones, starting
		// from default-locale symbols.
		format.formatter = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
		DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		formatSymbols.setCurrency(currency);
        // A configured separator uses only its first character; without the property the US
        // defaults '.' and ',' apply.
        formatSymbols.setMonetaryDecimalSeparator(ConfigManager.getProperty("decimalSeparator") != null ? ConfigManager.getProperty("decimalSeparator").charAt(0) : '.');
        formatSymbols.setGroupingSeparator(ConfigManager.getProperty("groupingSeparator") != null ? ConfigManager.getProperty("groupingSeparator").charAt(0) : ',');
        // Runs after format.currency is set, because getDisplaySymbol reads it.
        formatSymbols.setCurrencySymbol(format.getDisplaySymbol());
        format.formatter.setDecimalFormatSymbols(formatSymbols);	
		format.formatter.setMaximumFractionDigits(2);
		return format;
	}
	
	public String format(long amount) {
		return formatRaw(amount, activeFormat());
	}
	
	private synchronized String formatRaw(long amount, DecimalFormat format) {
		return format.format((double) amount/100);
	}
	
	public String formatDemoAware(long amount, boolean demoCurrency) {
		return stripZeros(amount, pickFormat(demoCurrency));
	}
	
	public String formatTrimmed(long amount) {
		return stripZeros(amount, activeFormat());
	}
	
	private synchronized String stripZeros(long amount, DecimalFormat format) {
		String result = format.format((double) amount/100);
		// With two fraction digits decimalWidth is 3, so 123400 gives "$1,234.00" and then
		// "$1,234", while 123456 keeps "$1,234.56".
		return amount%100 > 0 ? result : result.substring(0, result.length() - decimalWidth(format));
	}
	
	public String formatCompactActive(long amount){
		return formatCompact(amount, activeFormat());
	}
	public synchronized String formatCompact(long amount, DecimalFormat format) {
		String result = format.format((double) amount/100);

		// Below 1 the leading zero is cut together with the currency symbol
		if((double) amount/100 < 1){
			// Cuts the symbol and the next character, e.g. 50 gives "$0.50" and then ".50".
			result = result.substring(format.getDecimalFormatSymbols().getCurrencySymbol().length() + 1);
		} else {
			result = result.substring(format.getDecimalFormatSymbols().getCurrencySymbol().length());
		}

		if(amount%100 > 0)
			return result;

        // Only whole amounts reach here. For example, 150000 gives 1500 and index 0; since 1500 %
        // 1000 is 500, the result is Double.toString(1.5) plus K, "1.5K". 200000 gives "2K", and
        // 50000 finds no suffix and trims "500.00" to "500".
        int suffixIndex = suffixIndex((float)amount);

        if (suffixIndex >= 0) {
            double sum = (double) amount/100;
            double value = sum/Math.pow(10d, exponents[suffixIndex]);
            result = (sum%Math.pow(10d, exponents[suffixIndex]) > 0) ? (Double.toString(value)) : (Integer.toString((int) value));
            result += suffixes[suffixIndex];
        } else {
            result = result.substring(0, result.length() - decimalWidth(format));
        }

        return result;
	}

    private int suffixIndex(float amount){
        double sum = (double) amount/100;

        int suffixIndex = -1;

        // Scans from the largest exponent down, so the first match is the biggest unit the amount
        // reaches; amounts under 1000 currency units give -1.
        for (int i = exponents.length - 1; i >= 0; --i) {
            if (sum/Math.pow(10d, exponents[i]) >= 1) {
                suffixIndex = i;
                break;
            }
        }

        return suffixIndex;

    }
	
	private int decimalWidth(DecimalFormat format) {
		// Counts the separator plus the fraction digits, so 2 digits give 3 characters to cut and
		// 0 gives none.
		return format.getMaximumFractionDigits() == 0 ? 0 : format.getMaximumFractionDigits() + 1; 
	}
	
	public Currency getCurrency(boolean useDemoCurrency) {
		return useDemoCurrency ? demoCurrency.currency : currency.currency;
	}

    public String getCurrencySymbol2(){
        return activeFormat().getDecimalFormatSymbols().getCurrencySymbol();
    }

    public String getDecimalSeparator2() {
        return String.valueOf(activeFormat().getDecimalFormatSymbols().getMonetaryDecimalSeparator());
    }

    public String getGroupingSeparator2() {
        return String.valueOf(activeFormat().getDecimalFormatSymbols().getGroupingSeparator());
    }
}
