// Stands in for the host platform's tip for a failed bank reply.
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String message) {
        return "[" + code + "] " + message;
    }
}
