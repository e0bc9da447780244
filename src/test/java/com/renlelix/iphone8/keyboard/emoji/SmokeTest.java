package com.renlelix.iphone8.keyboard.emoji;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void types() {
        ImeHarness h = new ImeHarness();
        h.key('a', 5003, '1');
        assertEquals("a1", h.text());
    }
}
