/*
 * Parses an XML stream and flattens the root's direct child elements into a name-to-text map.
 */
package org.syvirex.lib;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class ParseXmlService {

	/**
	 * Each child element of the version XML's root, its name to its text.
	 */
	public HashMap<String, String> parseXml(InputStream inStream) throws Exception {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inStream);
		NodeList childNodes = document.getDocumentElement().getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node child = childNodes.item(i);
			// Text and whitespace nodes between elements are skipped. A repeated name keeps the
			// last text. A nested child yields all its descendant text, so <root><v>3</v></root>
			// gives {v=3}.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				hashMap.put(child.getNodeName(), child.getTextContent());
			}
		}
		return hashMap;
	}
}
