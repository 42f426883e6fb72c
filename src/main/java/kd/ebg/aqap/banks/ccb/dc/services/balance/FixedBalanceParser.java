/*
 * Reads CCB's reply for a fixed-term account and returns the balances of its sub-accounts as text,
 * one entry per counted sub-account. The reply is first checked for success code 000000 and for at
 * least one DETAILINFO. Each DETAILINFO is then filtered by balance, currency and due date. As a
 * side effect, the LOCSTR1 value from the reply is stored as a running parameter in the request
 * context.
 */
package kd.ebg.aqap.banks.ccb.dc.services.balance;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ccb.dc.services.CCB_DC_Parser;
import kd.ebg.aqap.banks.ccb.dc.util.BankCurrencyMapping;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.framework.utils.ParserUtils;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;

import org.jdom2.Element;

public class FixedBalanceParser {
    EBGLogger log = EBGLogger.getInstance().getLogger(FixedBalanceParser.class);
    public List<String> parse(BankBalanceRequest rqst, String rspStr) throws EBServiceException {
        // The list keeps the order of the DETAILINFO elements in the reply, and skipped
        // sub-accounts leave no placeholder.
        List<String> balanceList = new ArrayList<>(16);
        Element root = CCB_DC_Parser.parseString2Root(rspStr);
        BankResponse response = CCB_DC_Parser.parseResponse(root);
        if (!"000000".equals(response.getResponseCode()))
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(response.getResponseCode(), response.getResponseMessage()));

        Element txInfo = root.getChild("TX_INFO");
        // ACCT_NO is read through ParserUtils and is used only in the log messages below.
        String accNo = ParserUtils.checkUnNullableElement(txInfo, "ACCT_NO");
        Element detailList = txInfo.getChild("DETAILLIST");
        List<Element> detailInfos = detailList.getChildren("DETAILINFO");
        // An empty sub-account list is treated as a failure, not as a zero balance.
        if (null == detailInfos || 0 == detailInfos.size()) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("定期户查询失败，银行返回定期户的子账户余额的记录为空。",
                "FixedBalanceParser_0", "ebg-aqap-banks-ccb-dc",new Object[0]));
        }

        // LOCSTR1 is copied from the reply into the request context under the same key, so other
        // code handling this request can read it.
        RequestContextUtils.setRunningParam("LOCSTR1", txInfo.getChildText("LOCSTR1"));

        for (int i = 0; i < detailInfos.size(); i++) {
            boolean isExpired = false;
            Element detailinfo = detailInfos.get(i);

            String balance = detailinfo.getChildText("ACTU_AMT");
            // A sub-account with no ACTU_AMT is logged and skipped. The i + 1 in the message is
            // its 1-based position.
            if (StringUtils.isEmpty(balance)) {
                log.warn("定期户{}的子账户{}的余额为空。", accNo, i + 1);
                continue;
            }
            String currencyID = detailinfo.getChildText("CURR_COD");
            String dueDt = detailinfo.getChildText("DUE_DT");//yyyyMMdd
            if (StringUtils.isNotEmpty(dueDt)) {
                // DUE_DT must be in yyyyMMdd form, or LocalDate.parse throws. An empty due date
                // leaves the sub-account unexpired.
                LocalDate dueDate = LocalDate.parse(dueDt, DateTimeFormatter.ofPattern("yyyyMMdd"));
                // 到期日早于查询起始日的子账户视为已到期，到期日当天仍计入
                isExpired = dueDate.isBefore(rqst.getStartDate());
            }
            // 币种为空或与请求币种（新旧币种码）一致时才计入
            String newBankCurrency = BankCurrencyMapping.getInstance().getNewBankCurrency(rqst.getBankCurrency());
            // Codes are compared without regard to case. For example, if the request currency is Y
            // and its new code is X, a sub-account in X, in Y or with no currency is counted. Any
            // other currency is dropped without the expired log.
            if (StringUtils.isEmpty(currencyID) || newBankCurrency.equalsIgnoreCase(currencyID) || rqst.getBankCurrency().equalsIgnoreCase(currencyID)) {
                if (!isExpired) {
                    balanceList.add(balance);
                } else {
                    // Expired sub-accounts are logged and left out of the list.
                    log.info( "定期户{}的子账户{}已到期，到期日期为{}", accNo, i + 1, dueDt );
                }
            }
            // 无论是否计入，都输出子账户余额
            log.info( "定期户{}的子账户{}的余额为{}", accNo, i + 1, balance );
        }
        // The list can be empty when every sub-account was skipped. Only an empty DETAILINFO set
        // raises an error.
        return balanceList;
    }
}
