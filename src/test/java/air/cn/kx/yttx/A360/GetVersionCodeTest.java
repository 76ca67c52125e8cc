/*
 * Runs GetVersionCode's main with no arguments and checks that standard output receives exactly
 * one line, the version 8.3.6.
 */
package air.cn.kx.yttx.A360;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest {
    @Test
    public void printsOnlyTheVersion() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("8.3.6" + System.lineSeparator(), printed.toString());
    }
}
