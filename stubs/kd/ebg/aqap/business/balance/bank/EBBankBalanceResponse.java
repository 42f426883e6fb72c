// Stands in for the host platform's balance query result.
package kd.ebg.aqap.business.balance.bank;

import java.util.List;

public class EBBankBalanceResponse {
    private final List<BalanceInfo> balanceInfos;

    public EBBankBalanceResponse(List<BalanceInfo> balanceInfos) { this.balanceInfos = balanceInfos; }
    public List<BalanceInfo> getBalanceInfos() { return balanceInfos; }
}
