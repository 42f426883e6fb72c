// Stands in for the host platform's account balance.
package kd.ebg.aqap.business.balance.bank;

import java.math.BigDecimal;

import kd.ebg.egf.common.model.bank.BankAcnt;

public class BalanceInfo {
    private BigDecimal depositBalance;
    private BigDecimal freezeBalance;
    private BankAcnt bankAcnt;
    private String bankCurrency;

    public BigDecimal getDepositBalance() { return depositBalance; }
    public void setDepositBalance(BigDecimal depositBalance) { this.depositBalance = depositBalance; }
    public BigDecimal getFreezeBalance() { return freezeBalance; }
    public void setFreezeBalance(BigDecimal freezeBalance) { this.freezeBalance = freezeBalance; }
    public BankAcnt getBankAcnt() { return bankAcnt; }
    public void setBankAcnt(BankAcnt bankAcnt) { this.bankAcnt = bankAcnt; }
    public String getBankCurrency() { return bankCurrency; }
    public void setBankCurrency(String bankCurrency) { this.bankCurrency = bankCurrency; }
}
