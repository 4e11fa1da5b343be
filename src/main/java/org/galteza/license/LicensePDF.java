/*
 * Reads a serialized SignedObject from the class's PDF.license resource and takes the Map it
 * wraps. Each entry becomes one "key: value" line, which is printed when no display is available
 * and shown in a plain message dialog otherwise.
 */
package org.galteza.license;

import java.awt.GraphicsEnvironment;
import java.io.ObjectInputStream;
import java.security.SignedObject;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Utility class to show the license file
 * for your copy of the PDF library.
 */
public class LicensePDF {

    public static void main(String[] args) throws Exception{
        ObjectInputStream oi = new ObjectInputStream(LicensePDF.class.getResourceAsStream("PDF.license"));
        // The wrapped object is cast straight to Map, so any other type throws ClassCastException.
        Map map = (Map)((SignedObject)oi.readObject()).getObject();
        String h1 = "Acme License File for PDF Library";
        String bodyhtml = "";
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
        	Map.Entry e = (Map.Entry)i.next();
        	// Entries follow the map's own iteration order, and each ends with a newline, so two
        	// entries give two lines.
        	bodyhtml += e.getKey() + ": " + e.getValue() + "\n";
        }
        oi.close();

        try {
            GraphicsEnvironment.getLocalGraphicsEnvironment();
            if (GraphicsEnvironment.isHeadless()) {
            	System.out.print(h1 + "\n" + bodyhtml);
            } else {
	    		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                JOptionPane.showMessageDialog(null, "<html><body><h2>" + h1 + "</h2>" + bodyhtml, h1, JOptionPane.PLAIN_MESSAGE);
            }
        } catch (Throwable e) {
            // This console fallback runs when setting the look and feel or showing the dialog
            // throws.
            System.out.print(h1 + "\n" + bodyhtml);
        }
    }
}
