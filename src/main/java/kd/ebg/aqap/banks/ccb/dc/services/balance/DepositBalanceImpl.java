/*
 * Queries the current deposit balance of a non-fixed account through CCB transaction 6WCZ01. match
 * decides whether this implementation takes a request. pack builds the request XML with the main
 * account and the queried account, and parse turns the bank reply into a single BalanceInfo
 * holding the deposit and frozen amounts. pack and parse work on the same request object, which
 * supplies the account and currency.
 */
package kd.ebg.aqap.banks.ccb.dc.services.balance;

import com.google.common.collect.Lists;

import java.time.LocalDate;

import kd.ebg.aqap.banks.ccb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.ccb.dc.services.CCB_DC_Packer;
import kd.ebg.aqap.banks.ccb.dc.services.CCB_DC_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.ITodayDepositBalBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.business.util.BalanceUtil;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.model.bank.BankAcnt;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class DepositBalanceImpl extends AbstractBalanceImpl implements ITodayDepositBalBalance {
    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        BankAcnt acnt = bankBalanceRequest.getAcnt();
        // A new sequence value, turned into text, becomes the REQUEST_SN of the header.
        String request_sn = String.valueOf(Sequence.gen16NumSequence());
        Element header = CCB_DC_Packer.createTransactionHeader("6WCZ01", request_sn);
        Element txInfo = new Element("TX_INFO");
        // ACC_NO carries the main account configured for this account number, and ACCT_NO carries
        // the account actually queried.
        JDomUtils.addChild(txInfo, "ACC_NO", BankBusinessConfig.getMainAccount(acnt.getAccNo()));
        JDomUtils.addChild(txInfo, "ACCT_NO", acnt.getAccNo());

        return CCB_DC_Packer.packAll2XML(header, txInfo);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String rspStr) {
        Element root = CCB_DC_Parser.parseString2Root(rspStr);
        BankResponse response = CCB_DC_Parser.parseResponse(root);
        // Only response code 000000 counts as success. Any other code raises a service error built
        // from the bank's code and message, and no balance is returned.
        if (!"000000".equals(response.getResponseCode())) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(response.getResponseCode(), response.getResponseMessage()));

        }
        Element txInfo = root.getChild("TX_INFO");
        // FRZ_AMT fills the freeze balance and DEPO_AMT_TO_FATH fills the deposit balance. Both
        // are passed to BalanceUtil as the raw text from the reply.
        String freezeAmt = txInfo.getChildText("FRZ_AMT");
        String depositBalance = txInfo.getChildText("DEPO_AMT_TO_FATH");

        BalanceInfo balanceInfo = new BalanceInfo();
        BalanceUtil.setDepositBalance(balanceInfo,depositBalance);
        BalanceUtil.setFreezeBalance(balanceInfo,freezeAmt);
        // The account and currency come from the request, not the response, so the result always
        // describes what was asked for.
        BalanceUtil.setBankAcnt(balanceInfo,bankBalanceRequest.getAcnt());
        BalanceUtil.setBankCurrency(balanceInfo,bankBalanceRequest.getBankCurrency());
        return new EBBankBalanceResponse(Lists.newArrayList(balanceInfo));
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "6WCZ01";
    }

    @Override
    public String getBizDesc() {
        return "Deposit Balance";
    }

    @Override
    public boolean match(BankBalanceRequest request) {
        LocalDate today = LocalDate.now();
        // Only same-day queries match: the start date and end date must both equal today's date.
        boolean matchTime = today.equals(request.getStartDate())&&today.equals(request.getEndDate());
        // The config switch is read for the first account in getBankAcntList, while the
        // fixed-account check uses getAcnt. A fixed account never matches, whatever the switch
        // says.
        boolean matchConfig = BankBusinessConfig.isQueryDepositBal(request.getBankAcntList().get(0).getAccNo());
        boolean isFixedAcnt = BankPropertyConfig.isFixedAcnt(request.getAcnt().getAccNo());
        return matchTime && matchConfig && !isFixedAcnt;
    }

}
