// Stands in for the host platform's reply reading helpers.
package kd.ebg.aqap.common.framework.utils;

import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.utils.string.StringUtils;

import org.jdom2.Element;

public class ParserUtils {
    public static String checkUnNullableElement(Element parent, String name) {
        String text = parent.getChildText(name);
        if (StringUtils.isEmpty(text)) {
            throw new EBServiceException("Element " + name + " is missing or empty.");
        }
        return text;
    }
}
