/*
 * The reading side of CCB_DC_Packer: the reply's TX root, and its return code and message.
 */
package kd.ebg.aqap.banks.ccb.dc.services;

import java.io.IOException;
import java.io.StringReader;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.info.BankResponse;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Holds no state, so both methods can be called from any caller. parseString2Root must run first,
 * because parseResponse reads from its root.
 */
public class CCB_DC_Parser {
    /**
     * 解析银行返回报文，返回根节点TX；不是XML时抛出服务异常
     */
    public static Element parseString2Root(String rspStr) throws EBServiceException {
        try {
            // Returns whatever the root element is, and does not check that it is named TX.
            return new SAXBuilder().build(new StringReader(rspStr)).getRootElement();
        } catch (JDOMException | IOException e) {
            // Malformed text surfaces as a JDOMException from build. It is rethrown as the service
            // error with the original exception kept as its cause, so callers need to catch only
            // EBServiceException.
            throw new EBServiceException(ResManager.loadKDString("解析银行返回报文失败。",
                    "CCB_DC_Parser_0", "ebg-aqap-banks-ccb-dc", new Object[0]), e);
        }
    }

    /**
     * 读取返回码RETURN_CODE和返回信息RETURN_MSG
     */
    public static BankResponse parseResponse(Element root) {
        // getChildText gives null for a missing child. A reply without RETURN_CODE or RETURN_MSG
        // therefore yields null fields, not an exception.
        return new BankResponse(root.getChildText("RETURN_CODE"), root.getChildText("RETURN_MSG"));
    }
}
