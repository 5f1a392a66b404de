/*
 * Pins Helper's tick formatters to fixed examples. GetTimeString drops the part below a second, so
 * 59 ticks read 0:00 and 3900 read 1:05. GetTimeString2 adds a third field, giving 0:30:00 for
 * 1800 ticks and 0:29:96 for 1799.
 */
package com.ds.birdhunt;

import static com.ds.birdhunt.Helper.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The game passes ticks (60 a second): minutes:seconds, and for the countdowns also 1/100 s.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class HelperTest {
    @Test public void timeStrings() {
        assertEquals("0:00", GetTimeString(59));
        assertEquals("0:59", GetTimeString(3599));
        assertEquals("1:05", GetTimeString(3900));
        assertEquals("0:30:00", GetTimeString2(1800));
        assertEquals("2:00:00", GetTimeString2(7200));
        assertEquals("0:00:08", GetTimeString2(5));
        assertEquals("0:29:96", GetTimeString2(1799));
    }
}
