// Stands in for the host platform's currency mapping: bank parameter CURRENCY.<currency>.
package kd.ebg.aqap.common.framework.utils;

import kd.ebg.egf.common.context.RequestContextUtils;

public class CurrencyUtils {
    public static String convert2Bank(String currency) {
        return RequestContextUtils.getBankParameterValue("CURRENCY." + currency);
    }
}
