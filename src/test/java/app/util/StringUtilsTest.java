/*
 * Checks the StringUtils helpers against their expected strings, including a Log call that
 * Robolectric's ShadowLog captures.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.util.Xml;

import app.widget.tint.ItemListView;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void buildsStrings() throws Exception {
        ItemListView view = new ItemListView(RuntimeEnvironment.getApplication());
        StringBuilder builder = new StringBuilder("list:");
        // The result must equal the prefix plus describe and must also be the builder's own
        // content, so the method appends in place.
        String described = StringUtils.appendDescription(view, builder);
        assertEquals("list:" + view.describe(), described);
        assertEquals(described, builder.toString());
        assertTrue(described.contains("ItemListView"));

        assertEquals(14, StringUtils.computeOffset("abc", 4, 2));
        assertEquals("a:null", StringUtils.concatObject("a:", null));
        assertEquals("(1)", StringUtils.concatWithSuffix("(", 1, ")"));
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("x", StringUtils.newBuilder("x").toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        // After next the parser sits on the a tag, so its position description is taken there and
        // must appear between the prefix and the suffix.
        assertEquals("at " + parser.getPositionDescription() + "!",
                StringUtils.appendParserPosition(parser, new StringBuilder("at "), "!"));

        // The arguments are the message start, the value and the tag, so the logged message
        // becomes value 7 at verbose level.
        StringUtils.logVerbose("value ", 7, "Tag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("value 7", item.msg);
    }
}
