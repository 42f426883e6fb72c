// Stands in for the host platform's base of a balance query.
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

public abstract class AbstractBalanceImpl {
    public abstract String pack(BankBalanceRequest request);
    public abstract EBBankBalanceResponse parse(BankBalanceRequest request, String rspStr);
    public abstract boolean match(BankBalanceRequest request);
    public abstract String getDeveloper();
    public abstract String getBizCode();
    public abstract String getBizDesc();
}
