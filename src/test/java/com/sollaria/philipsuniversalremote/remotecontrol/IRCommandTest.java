/*
 * Unit-tests IRCommand's two parsers without Android. One parser takes "frequency;cycles", the
 * other takes hex words whose second word sets the frequency. Both convert carrier cycles into
 * microseconds at that frequency, and both must throw NumberFormatException on malformed input.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class IRCommandTest {

    @Test
    public void freqPatternTurnsCarrierCyclesIntoMicroseconds() {
        // At 38000 Hz a cycle lasts 1,000,000 / 38000 = 26.3 microseconds, which is counted as 26.
        // So 10 and 20 cycles become 260 and 520.
        IRCommand command = new IRCommand("38000;10 20").freqPattern();
        assertEquals(38000, command.getmFreq());
        assertArrayEquals(new int[]{260, 520}, command.getmPattern());
    }

    @Test
    public void hex2irReadsProntoWords() {
        // 0x006D is 109 units of 0.241246 us: 38028 Hz, so 26 us a cycle; the two lengths are skipped.
        IRCommand command = new IRCommand("0000 006D 0000 0002 0010 0020").hex2ir();
        assertEquals(38028, command.getmFreq());
        assertArrayEquals(new int[]{16 * 26, 32 * 26}, command.getmPattern());
    }

    @Test
    public void malformedCodesAreRefused() {
        try {
            // Without the ';' the whole text is read as one number and fails.
            new IRCommand("38000 10 20").freqPattern();
            fail("a code without its frequency part was read");
        } catch (NumberFormatException expected) {
        }
        try {
            // "00G0" has a non-hex digit, so the word cannot be read.
            new IRCommand("0000 006D 0000 0002 00G0").hex2ir();
            fail("a word that is not hex was read");
        } catch (NumberFormatException expected) {
        }
    }
}
