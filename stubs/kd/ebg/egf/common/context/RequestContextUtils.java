// Stands in for the host platform's access to the current context's parameters.
package kd.ebg.egf.common.context;

public class RequestContextUtils {
    public static String getBankParameterValue(String name) { return EBContext.getContext().getBankParameters().get(name); }
    public static void setRunningParam(String name, String value) { EBContext.getContext().getRunningParams().put(name, value); }
    public static String getRunningParam(String name) { return EBContext.getContext().getRunningParams().get(name); }
}
