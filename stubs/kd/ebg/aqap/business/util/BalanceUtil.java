// Stands in for the host platform's BalanceInfo filler; amount text becomes BigDecimal.
package kd.ebg.aqap.business.util;

import java.math.BigDecimal;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.egf.common.model.bank.BankAcnt;

public class BalanceUtil {
    public static void setDepositBalance(BalanceInfo info, String amount) { info.setDepositBalance(new BigDecimal(amount)); }
    public static void setFreezeBalance(BalanceInfo info, String amount) { info.setFreezeBalance(new BigDecimal(amount)); }
    public static void setBankAcnt(BalanceInfo info, BankAcnt acnt) { info.setBankAcnt(acnt); }
    public static void setBankCurrency(BalanceInfo info, String currency) { info.setBankCurrency(currency); }
}
