/*
 * Does the host platform's part for DepositBalanceImpl: match, pack, then parse of a reply file.
 * Arguments: <settings file> <account number> <currency> <reply file>
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Properties;

import kd.ebg.aqap.banks.ccb.dc.services.balance.DepositBalanceImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.common.framework.utils.CurrencyUtils;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.model.bank.BankAcnt;

/**
 * Calls match first and stops unless it is true, because pack and parse are only tried for a
 * request that DepositBalanceImpl accepts.
 */
public class DepositBalanceExample {
    /**
     * Reads args[0] to args[3]; with fewer than four arguments, an ArrayIndexOutOfBoundsException
     * is thrown at the first missing index.
     */
    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        settings.load(Files.newBufferedReader(Paths.get(args[0])));
        EBContext context = EBContext.getContext();
        context.setCharsetName(settings.getProperty("charset"));
        context.setCustomID(settings.getProperty("customId"));
        // Every key in the settings file, charset and customId included, also becomes a bank
        // parameter. The file can therefore carry the keys the implementation reads, such as
        // CUST_ID, USER_ID, PASSWORD, QUERY_DEPOSIT_BAL.<account> and MAIN_ACCOUNT.<account>. The
        // casts are needed because Properties is a Map of Object to Object.
        settings.forEach((name, value) -> context.getBankParameters().put((String) name, (String) value));

        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(args[1]);
        acnt.setCurrency(args[2]);
        BankBalanceRequest request = new BankBalanceRequest();
        request.setAcnt(acnt);
        request.setBankAcntList(Collections.singletonList(acnt));
        // parse copies this bank code onto the result, so the printed currency is the bank's code
        // rather than args[2].
        request.setBankCurrency(CurrencyUtils.convert2Bank(args[2]));
        // DepositBalanceImplTest shows match is false for any day other than today, so both ends
        // are set to today.
        request.setStartDate(LocalDate.now());
        request.setEndDate(LocalDate.now());

        DepositBalanceImpl impl = new DepositBalanceImpl();
        boolean matched = impl.match(request);
        System.out.println("match: " + matched);
        if (!matched) {
            return;
        }
        // The packed request is only printed and never sent; the reply comes from the file named
        // by args[3].
        System.out.println(impl.pack(request));
        String reply = new String(Files.readAllBytes(Paths.get(args[3])), context.getCharsetName());
        try {
            // A request for one account gives one BalanceInfo, so get(0) is that account. A reply
            // that is not XML, or that carries a failing return code, raises EBServiceException
            // instead.
            BalanceInfo info = impl.parse(request, reply).getBalanceInfos().get(0);
            System.out.println("account " + info.getBankAcnt().getAccNo() + ", currency " + info.getBankCurrency()
                    + ", deposit " + info.getDepositBalance() + ", frozen " + info.getFreezeBalance());
        } catch (EBServiceException e) {
            // Only bank errors become exit status 1; an IOException from reading the files still
            // escapes from main.
            System.err.println("bank error: " + e.getMessage());
            System.exit(1);
        }
    }
}
