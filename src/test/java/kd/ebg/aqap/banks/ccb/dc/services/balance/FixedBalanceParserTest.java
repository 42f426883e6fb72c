// Tests of the fixed-term sub-account balances read from a CCB reply.
package kd.ebg.aqap.banks.ccb.dc.services.balance;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.util.Arrays;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FixedBalanceParserTest {
    private final BankBalanceRequest request = new BankBalanceRequest();

    @BeforeEach
    void setUp() {
        EBContext.getContext().getRunningParams().clear();
        request.setBankCurrency("01");
        // Sub-accounts due before this start date count as expired.
        request.setStartDate(LocalDate.of(2026, 12, 1));
    }

    @Test
    void countsUnexpiredSubAccountsInRequestCurrency() {
        // Kept, in order: 100 (due on the start date itself), 200 (156 maps from 01 in
        // BankCurrencyMapping), and 300 (an empty currency is accepted). Dropped: the empty
        // amount, 400 (currency 14 differs from 01), and 500 (due one day before the start date).
        String details = detail("100", "01", "20261201") + detail("", "01", "") + detail("200", "156", "")
                + detail("300", "", "") + detail("400", "14", "") + detail("500", "01", "20261130");
        assertEquals(Arrays.asList("100", "200", "300"), new FixedBalanceParser().parse(request, reply("000000", details)));
        // The reply's LOCSTR1 text is copied unchanged into the running parameter of the same
        // name.
        assertEquals("next", RequestContextUtils.getRunningParam("LOCSTR1"));
    }

    @Test
    void raisesOnBankErrorAndOnNoSubAccount() {
        FixedBalanceParser parser = new FixedBalanceParser();
        // A failing return code raises, even though the list holds a valid sub-account.
        assertThrows(EBServiceException.class, () -> parser.parse(request, reply("E001", detail("1", "01", ""))));
        // A successful reply with an empty DETAILLIST raises rather than returning an empty list.
        assertThrows(EBServiceException.class, () -> parser.parse(request, reply("000000", "")));
    }

    private static String reply(String code, String details) {
        return "<TX><RETURN_CODE>" + code + "</RETURN_CODE><RETURN_MSG>m</RETURN_MSG><TX_INFO><ACCT_NO>F1</ACCT_NO>"
                + "<LOCSTR1>next</LOCSTR1><DETAILLIST>" + details + "</DETAILLIST></TX_INFO></TX>";
    }

    /**
     * An empty string argument produces an empty element, which the parser reads as a missing
     * amount, currency or due date.
     */
    private static String detail(String amount, String currency, String dueDate) {
        return "<DETAILINFO><ACTU_AMT>" + amount + "</ACTU_AMT><CURR_COD>" + currency + "</CURR_COD><DUE_DT>"
                + dueDate + "</DUE_DT></DETAILINFO>";
    }
}
