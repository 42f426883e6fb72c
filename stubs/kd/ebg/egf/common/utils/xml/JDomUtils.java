// Stands in for the host platform's jdom2 helpers.
package kd.ebg.egf.common.utils.xml;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class JDomUtils {
    // A null text leaves the child element empty.
    public static void addChild(Element parent, String name, String text) {
        parent.addContent(new Element(name).setText(text));
    }

    public static void addChild(Element parent, Element child) {
        parent.addContent(child);
    }

    public static String root2String(Element root, String encoding) {
        Format format = Format.getPrettyFormat().setEncoding(encoding);
        return new XMLOutputter(format).outputString(new Document(root));
    }
}
