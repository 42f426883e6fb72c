/*
 * Maps CCB's old two-digit currency codes to the new three-digit ones. A code outside the table is
 * given back as it is.
 */
package kd.ebg.aqap.banks.ccb.dc.util;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class BankCurrencyMapping {
    private static final BankCurrencyMapping INSTANCE = new BankCurrencyMapping();

    // CNY, GBP, HKD, USD, JPY, EUR
    private final Map<String, String> newCurrencies = ImmutableMap.of("01", "156", "12", "826", "13", "344",
            "14", "840", "27", "392", "38", "978");

    private BankCurrencyMapping() {
    }

    public static BankCurrencyMapping getInstance() {
        return INSTANCE;
    }

    public String getNewBankCurrency(String bankCurrency) {
        return newCurrencies.getOrDefault(bankCurrency, bankCurrency);
    }
}
