// Stands in for the host platform's account settings: bank parameter FIXED_ACNT.<accNo>.
package kd.ebg.aqap.common.framework.properties;

import kd.ebg.egf.common.context.RequestContextUtils;

public class BankPropertyConfig {
    public static boolean isFixedAcnt(String accNo) {
        return Boolean.parseBoolean(RequestContextUtils.getBankParameterValue("FIXED_ACNT." + accNo));
    }
}
