/*
 * Checks the analytics calls of CPPCallJava by reading the records written under TalkingDataGA's
 * log tag: one per call and, for the account, one per field change holding the whole account
 * state. Each test launches AppActivity after the stored account id is reset.
 */
package com.welnorex.h5.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tendcloud.tenddata.TalkingDataGA;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataTest {

    @Before
    public void launch() throws Exception {
        // The account id is kept for the app's whole life; each test plays a new app.
        Field accountId = TalkingDataMgr.class.getDeclaredField("m_accountId");
        accountId.setAccessible(true);
        // Resetting it before launch keeps an account from an earlier test from receiving this
        // test's level and name calls.
        accountId.set(null, "");
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Each account change records the whole state, so the last record is the account as it stands
     * after the latest call.
     */
    private static String lastRecord() {
        List<String> records = Logs.messages(TalkingDataGA.TAG);
        return records.get(records.size() - 1);
    }

    @Test
    public void levelAndNameChangeTheAccountThatInitSetUpAndNothingBefore() {
        CPPCallJava.setTDLevel(3);
        CPPCallJava.setTDName("Ann");
        // Before TalkingDataInit there is no account, so neither call records anything.
        assertEquals(List.of(), Logs.messages(TalkingDataGA.TAG));

        CPPCallJava.TalkingDataInit("u1", "s1", 2, "Bob");
        // Init sets the server, name, type, age and gender; the level stays 0 until setTDLevel.
        assertEquals("account u1 type=ANONYMOUS server=s1 name=Bob age=0 gender=MALE level=0", lastRecord());
        CPPCallJava.setTDLevel(7);
        assertEquals("account u1 type=ANONYMOUS server=s1 name=Bob age=0 gender=MALE level=7", lastRecord());
        CPPCallJava.setTDName("Ann");
        // Only the name changes; level 7 from the previous call is kept because the same account
        // is updated.
        assertEquals("account u1 type=ANONYMOUS server=s1 name=Ann age=0 gender=MALE level=7", lastRecord());
    }

    @Test
    public void missionsEventsItemsAndCurrencyAreRecordedWithTheirValues() {
        CPPCallJava.setTdTaskBegan("m1");
        CPPCallJava.setTdTaskCompleted("m1");
        CPPCallJava.setTdTaskFailed("m2", "timeout");
        CPPCallJava.setTdEvent("e1", "label");
        CPPCallJava.onTdUse("sword", 2);
        CPPCallJava.onTdPurchase("shield", 3, 1.5);
        CPPCallJava.onTdReward(100, "daily");
        // The int reward 100 shows as 100.0 because the currency record takes a double, and the
        // event label is passed in a map under the key label.
        assertEquals(List.of("mission m1 began", "mission m1 completed", "mission m2 failed: timeout",
                "event e1 {label=label}", "item sword used 2", "item shield bought 3 for 1.5",
                "currency rewarded 100.0: daily"), Logs.messages(TalkingDataGA.TAG));
    }

    @Test
    public void deviceIdIsTheSameOnEachCall() {
        // The first call stores a random UUID in preferences and later calls read it back, so the
        // id is non-empty and stable.
        String deviceId = CPPCallJava.getDeviceId();
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, CPPCallJava.getDeviceId());
    }
}
