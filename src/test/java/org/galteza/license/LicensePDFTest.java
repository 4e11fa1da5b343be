/*
 * Checks that LicensePDF.main reads a serialized SignedObject from PDF.license beside the compiled
 * test class and prints a heading and then each map entry. Each test writes or deletes that file,
 * then calls run, which swaps System.out for a buffer around main and restores it in finally.
 */
package org.galteza.license;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.SignedObject;
import java.util.LinkedHashMap;

import org.junit.Test;

public class LicensePDFTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty buffer.
     */
    ByteArrayOutputStream printed = new ByteArrayOutputStream();

    File license() throws Exception {
        return new File(new File(LicensePDFTest.class.getResource("LicensePDFTest.class").toURI()).getParentFile(), "PDF.license");
    }

    void run() throws Exception {
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed));
        try {
            LicensePDF.main(new String[0]);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void printsHeadingAndEntriesInOrder() throws Exception {
        // LinkedHashMap keeps insertion order, which the expected text relies on: Product comes
        // before Licensee.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Product", "PDF Library");
        map.put("Licensee", "Test Co");
        ObjectOutputStream oo = new ObjectOutputStream(new FileOutputStream(license()));
        oo.writeObject(new SignedObject(map, KeyPairGenerator.getInstance("DSA").generateKeyPair().getPrivate(), Signature.getInstance("SHA256withDSA")));
        oo.close();
        System.setProperty("java.awt.headless", "true");
        run();
        assertEquals("Acme License File for PDF Library\nProduct: PDF Library\nLicensee: Test Co\n", printed.toString());
    }

    @Test
    public void missingLicenseThrowsBeforeOutput() throws Exception {
        license().delete();
        try {
            run();
            // fail throws AssertionError, an Error rather than an Exception, so the catch below
            // does not swallow it.
            fail("main returned without a license file");
        } catch (Exception e) {
        }
        assertEquals("", printed.toString());
    }
}
