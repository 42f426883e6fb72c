// Tests of CCB_DC_Packer's payment explanation, currency check and salary use code.
package kd.ebg.aqap.banks.ccb.dc.services;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CCB_DC_PackerTest {
    /**
     * This is the current thread's context map, and it outlives each test instance. setUp clears
     * it so that a switch put by one test does not leak into the next.
     */
    private final Map<String, String> params = EBContext.getContext().getBankParameters();
    private final PaymentInfo info = new PaymentInfo();

    @BeforeEach
    void setUp() {
        params.clear();
        info.setAccNo("A1");
        // With the switch on, this sequence id becomes both the prefix of the explanation and the
        // KD flag id.
        info.setBankDetailSeqId("123");
        info.setExplanation("fee");
    }

    @Test
    void explainAddsKdFlagOnlyWhenSwitchedOn() {
        // With ADD_KD_FLAG_TO_PAY unset, the explanation passes through unchanged and no flag id
        // is assigned.
        assertEquals("fee", CCB_DC_Packer.getExplain(info));
        assertNull(info.getKdFlagID());
        // The switch is read with Boolean.parseBoolean, so only "true", in any letter case, turns
        // it on. The result is then the id, "_KD_" and the explanation: "123" + "_KD_" + "fee".
        params.put("ADD_KD_FLAG_TO_PAY", "true");
        assertEquals("123_KD_fee", CCB_DC_Packer.getExplain(info));
        assertEquals("123", info.getKdFlagID());
    }

    @Test
    void checkCurrencyNeedsBankCodeAndSameCurrencyWhenChecked() {
        BankAcnt acnt = new BankAcnt();
        acnt.setCurrency("CNY");
        BankBalanceRequest request = new BankBalanceRequest();
        request.setAcnt(acnt);
        request.setBankCurrency("14");
        // CURRENCY.CNY is not set yet, so the account currency has no bank code. This fails even
        // with the second argument false.
        assertThrows(EBServiceException.class, () -> CCB_DC_Packer.checkCurrency(request, false));
        params.put("CURRENCY.CNY", "01");
        CCB_DC_Packer.checkCurrency(request, false);
        assertThrows(EBServiceException.class, () -> CCB_DC_Packer.checkCurrency(request, true));
        request.setBankCurrency("01");
        CCB_DC_Packer.checkCurrency(request, true);
    }

    @Test
    void salaryUseCodeFromAccountThenExplanationThenUseCn() {
        params.put("USE_KEY_WORD.bonus", "00000011");
        info.setExplanation("year bonus");
        // "year bonus" contains the keyword bonus, so the code comes from USE_KEY_WORD.bonus.
        assertEquals("00000011", CCB_DC_Packer.getSalaryUseCode(info, "pay"));
        info.setExplanation(null);
        info.setUseCN("bonus");
        // The use text is consulted when the explanation is null.
        assertEquals("00000011", CCB_DC_Packer.getSalaryUseCode(info, "pay"));
        info.setExplanation("fee");
        // A non-null explanation matching no keyword gives the default 00000008. The use text
        // "bonus" is not tried in this case.
        assertEquals("00000008", CCB_DC_Packer.getSalaryUseCode(info, "pay"));
        params.put("SALARY_USE_CODE.A1", "00000001");
        // An account's own SALARY_USE_CODE.<account> wins over both keyword lookups.
        assertEquals("00000001", CCB_DC_Packer.getSalaryUseCode(info, "pay"));
    }
}
