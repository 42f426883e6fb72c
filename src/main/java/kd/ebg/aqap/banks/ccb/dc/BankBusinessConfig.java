/*
 * This bank version's business settings, read like CCB_DC_Packer's CUST_ID from the context's bank
 * parameters; a per-account key ends in the account number. A switch is on when it is true.
 */
package kd.ebg.aqap.banks.ccb.dc;

import kd.ebg.egf.common.context.RequestContextUtils;

public class BankBusinessConfig {
    // 付款时是否在用途前加KD标识
    public static boolean isAddKDFlagToPay() {
        return Boolean.parseBoolean(RequestContextUtils.getBankParameterValue("ADD_KD_FLAG_TO_PAY"));
    }

    // 账户配置的代发工资用途代码
    public static String getSalaryUseofCode(String accNo) {
        return RequestContextUtils.getBankParameterValue("SALARY_USE_CODE." + accNo);
    }

    // 账户对应的主账户
    public static String getMainAccount(String accNo) {
        return RequestContextUtils.getBankParameterValue("MAIN_ACCOUNT." + accNo);
    }

    // 账户是否查询当日存款余额
    public static boolean isQueryDepositBal(String accNo) {
        return Boolean.parseBoolean(RequestContextUtils.getBankParameterValue("QUERY_DEPOSIT_BAL." + accNo));
    }
}
