// Stands in for the host platform's use keywords: bank parameters USE_KEY_WORD.<keyword>.
package kd.ebg.aqap.common.framework.services.usekeyword;

import java.util.Map;

import kd.ebg.egf.common.context.EBContext;

public class UseKeyWordService {
    // The code of the first keyword that the text contains, else defaultValue.
    public static String getUseByKey(String customId, String text, String interfaceCode, String defaultValue,
            String bankVersion) {
        for (Map.Entry<String, String> e : EBContext.getContext().getBankParameters().entrySet()) {
            String key = e.getKey();
            if (text != null && key.startsWith("USE_KEY_WORD.") && text.contains(key.substring(13))) {
                return e.getValue();
            }
        }
        return defaultValue;
    }
}
