/*
 * Builds the shared parts of CCB request messages and runs checks used by this bank's services. A
 * caller first creates the TX root with createTransactionHeader, adds its own TX_INFO element,
 * then passes both to packAll2XML to get XML text in the context charset. The other helpers
 * prepare payment fields (the explanation text and the salary use code) and check the account
 * currency before a balance query. They read their settings from BankBusinessConfig or the request
 * context instead of taking them as arguments.
 */
package kd.ebg.aqap.banks.ccb.dc.services;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.ccb.dc.BankBusinessConfig;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.payment.utils.PaymentUtil;
import kd.ebg.aqap.common.framework.services.usekeyword.UseKeyWordService;
import kd.ebg.aqap.common.framework.utils.CurrencyUtils;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class CCB_DC_Packer {
    /**
     * 构建建行交易报文头
     */
    public static Element createTransactionHeader(String tx_code, String request_sn) throws EBServiceException {
        Element element = new Element("TX");
        JDomUtils.addChild(element, "REQUEST_SN", request_sn);// 报文流水号
        // The customer, operator and password values are read from the current request context's
        // bank parameters, so the header follows whichever bank configuration is active for the
        // call.
        String custid = RequestContextUtils.getBankParameterValue("CUST_ID");
        String userid = RequestContextUtils.getBankParameterValue("USER_ID");
        String password = RequestContextUtils.getBankParameterValue("PASSWORD");

        JDomUtils.addChild(element, "CUST_ID", custid);// 客户号
        JDomUtils.addChild(element, "USER_ID", userid);// 操作员号
        JDomUtils.addChild(element, "PASSWORD", password);// 操作员密码
        JDomUtils.addChild(element, "TX_CODE", tx_code);// 交易码
        JDomUtils.addChild(element, "LANGUAGE", "CN");// 简体中文
        return element;
    }

    /**
     * 将生成的交易节点组合，按上下文字符集输出为字符串
     */
    public static String packAll2XML(Element header,Element txInfo) throws EBServiceException {
        // The header is changed in place and becomes the document root, so each message needs its
        // own header from createTransactionHeader.
        JDomUtils.addChild(header, txInfo);
        String encoding = EBContext.getContext().getCharsetName();
        return JDomUtils.root2String(header, encoding);
    }

    /**
     * When the add-KD-flag option is on, PaymentUtil first sets the KD flag id on info, and then
     * the bank detail sequence id is put in front of the explanation. For example, id 123 and
     * explanation fee give 123_KD_fee. Otherwise the explanation is returned unchanged.
     */
    public static String getExplain(PaymentInfo info) throws EBServiceException {
        if (BankBusinessConfig.isAddKDFlagToPay()) {
            PaymentUtil.setKdFlagIDByBankDetailSeqID(info);
            return info.getBankDetailSeqId() + "_KD_" + info.getExplanation();
        } else {
            return info.getExplanation();
        }
    }

    /**
     * Converts the account's currency to the bank's code and throws if that code is empty. When
     * isCheckAccountCurrency is true, it also throws unless the code equals the request's bank
     * currency, so only single-currency accounts pass.
     */
    public static void checkCurrency(BankBalanceRequest request, boolean isCheckAccountCurrency) {
        String accountCurrency = request.getAcnt().getCurrency();
        String accountBankCurrency = CurrencyUtils.convert2Bank(accountCurrency);
        if (StringUtils.isEmpty(accountBankCurrency)) {
            throw new EBServiceException(ResManager.loadKDString("该银行版本币种转化银行币种为空",
                    "CCB_DC_Packer_1","ebg-aqap-banks-ccb-dc",new Object[0]));
        }
        if (isCheckAccountCurrency) {
            if (!accountBankCurrency.equals(request.getBankCurrency())) {
                throw new EBServiceException(ResManager.loadKDString("该银行版本不支持多币种账户。",
                        "CCB_DC_Packer_0","ebg-aqap-banks-ccb-dc",new Object[0]));
            }
        }
    }

    /**
     * Resolves the use code in up to three steps. A value configured for the account number wins.
     * If that is empty and the payment has an explanation, the keyword service is searched with
     * the explanation. If the result is still empty, it is searched with getUseCN. The default
     * 00000008 is passed to each lookup.
     */
    public static String getSalaryUseCode(PaymentInfo paymentInfo, String interFaceCode){
        String salaryUseCode = BankBusinessConfig.getSalaryUseofCode(paymentInfo.getAccNo());
        if (StringUtils.isEmpty(salaryUseCode)) {
            String defaultValue = "00000008";
            String customId = EBContext.getContext().getCustomID();
            if (StringUtils.isNotEmpty(paymentInfo.getExplanation())) {
                salaryUseCode = UseKeyWordService.getUseByKey(customId, paymentInfo.getExplanation(), interFaceCode, defaultValue, "CCB_DC");
            }
            if (StringUtils.isEmpty(salaryUseCode)) {
                salaryUseCode = UseKeyWordService.getUseByKey(customId, paymentInfo.getUseCN(), interFaceCode, defaultValue, "CCB_DC");
            }
        }
        return salaryUseCode;
    }
}
