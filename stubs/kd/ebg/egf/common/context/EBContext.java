// Stands in for the host platform's request context, one per thread.
package kd.ebg.egf.common.context;

import java.util.HashMap;
import java.util.Map;

public class EBContext {
    private static final ThreadLocal<EBContext> CURRENT = ThreadLocal.withInitial(EBContext::new);

    private String charsetName;
    private String customID;
    private final Map<String, String> bankParameters = new HashMap<>();
    private final Map<String, String> runningParams = new HashMap<>();

    public static EBContext getContext() {
        return CURRENT.get();
    }

    public String getCharsetName() { return charsetName; }
    public void setCharsetName(String charsetName) { this.charsetName = charsetName; }
    public String getCustomID() { return customID; }
    public void setCustomID(String customID) { this.customID = customID; }
    public Map<String, String> getBankParameters() { return bankParameters; }
    public Map<String, String> getRunningParams() { return runningParams; }
}
