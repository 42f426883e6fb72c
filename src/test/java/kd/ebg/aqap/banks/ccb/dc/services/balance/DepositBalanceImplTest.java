// Tests of today's deposit balance query (6WCZ01): match, pack and parse.
package kd.ebg.aqap.banks.ccb.dc.services.balance;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

import kd.ebg.aqap.banks.ccb.dc.services.CCB_DC_Parser;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.jdom2.Element;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DepositBalanceImplTest {
    private final DepositBalanceImpl impl = new DepositBalanceImpl();
    /**
     * This is the thread's shared context map, so clearClass resets it and the charset before each
     * test.
     */
    private final Map<String, String> params = EBContext.getContext().getBankParameters();

    @BeforeEach
    void clearContext() {
        params.clear();
        EBContext.getContext().setCharsetName("GBK");
    }

    /**
     * Builds a one-account request in bank currency 01 whose start and end are both the given day.
     */
    private static BankBalanceRequest request(LocalDate day) {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo("A1");
        BankBalanceRequest request = new BankBalanceRequest();
        request.setAcnt(acnt);
        request.setBankAcntList(Collections.singletonList(acnt));
        request.setBankCurrency("01");
        request.setStartDate(day);
        request.setEndDate(day);
        return request;
    }

    @Test
    void matchTakesOnlyTodayForSwitchedOnNonFixedAccount() {
        BankBalanceRequest today = request(LocalDate.now());
        params.put("QUERY_DEPOSIT_BAL.A1", "true");
        // All three conditions hold here: the switch QUERY_DEPOSIT_BAL.A1 is on, the day is today,
        // and the account is not fixed.
        assertTrue(impl.match(today));
        // Yesterday fails, even with the switch still on.
        assertFalse(impl.match(request(LocalDate.now().minusDays(1))));
        params.put("FIXED_ACNT.A1", "true");
        // An account marked FIXED_ACNT is refused, even for today with the switch on.
        assertFalse(impl.match(today));
        params.clear();
        // With no switch set, parseBoolean(null) gives false, so match refuses.
        assertFalse(impl.match(today));
    }

    @Test
    void packBuildsRequestFromSettings() {
        params.put("CUST_ID", "C");
        params.put("USER_ID", "U");
        params.put("PASSWORD", "P");
        params.put("MAIN_ACCOUNT.A1", "M");
        String xml = impl.pack(request(LocalDate.now()));
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>"), xml);
        // Reading the packed text back with the production parser also proves it is well-formed
        // XML.
        Element tx = CCB_DC_Parser.parseString2Root(xml);
        // REQUEST_SN must be exactly 16 digits.
        assertTrue(tx.getChildText("REQUEST_SN").matches("\\d{16}"));
        Element info = tx.getChild("TX_INFO");
        // ACC_NO carries the main account from MAIN_ACCOUNT.A1 (M), while ACCT_NO carries the
        // queried account itself (A1).
        assertEquals("C U P 6WCZ01 CN M A1", String.join(" ", tx.getChildText("CUST_ID"), tx.getChildText("USER_ID"),
                tx.getChildText("PASSWORD"), tx.getChildText("TX_CODE"), tx.getChildText("LANGUAGE"),
                info.getChildText("ACC_NO"), info.getChildText("ACCT_NO")));
    }

    @Test
    void parseReadsBalancesOrRaisesBankError() {
        BankBalanceRequest request = request(LocalDate.now());
        // Return code 000000 counts as success. The message "no account" is ignored in that case.
        String reply = "<TX><RETURN_CODE>000000</RETURN_CODE><RETURN_MSG>no account</RETURN_MSG><TX_INFO>"
                + "<DEPO_AMT_TO_FATH>100.50</DEPO_AMT_TO_FATH><FRZ_AMT>20.00</FRZ_AMT></TX_INFO></TX>";
        // DEPO_AMT_TO_FATH becomes the deposit balance and FRZ_AMT becomes the frozen balance.
        BalanceInfo info = impl.parse(request, reply).getBalanceInfos().get(0);
        // Comparing the joined text also checks the scale: BigDecimal keeps "100.50" rather than
        // "100.5".
        assertEquals("100.50/20.00", info.getDepositBalance() + "/" + info.getFreezeBalance());
        // The result refers to the request's own account object, not a copy.
        assertSame(request.getAcnt(), info.getBankAcnt());
        assertEquals("01", info.getBankCurrency());

        // Only the return code changes. The resulting error message must contain both that code
        // and the bank's message.
        String error = reply.replace("000000", "E001");
        String message = assertThrows(EBServiceException.class, () -> impl.parse(request, error)).getMessage();
        assertTrue(message.contains("E001") && message.contains("no account"), message);
        // Text that is not XML fails in parsing, before any return code is read.
        assertThrows(EBServiceException.class, () -> impl.parse(request, "not xml"));
    }
}
