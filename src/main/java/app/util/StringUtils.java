package app.util;

import app.widget.tint.ItemListView;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stringoperations.
 */
public class StringUtils {
	public static int computeOffset(String parameterString, int multiplicand, int constant) {
		// Example: "abc" with 4 and 2 gives 3*4+2 = 14. There is no overflow check, so large
		// products wrap.
		return parameterString.length() * multiplicand + constant;
	}

	public static String appendDescription(ItemListView targetClass, StringBuilder string) {
		// The caller's builder is modified. The result is its whole content, not only the appended
		// part.
		string.append(targetClass.describe());
		return string.toString();
	}

	public static String concatObject(String prefix, Object object) {
		// A null object is rendered as "null" by string concatenation.
		return prefix + object;
	}

	public static String concatWithSuffix(String prefix, Object object, String suffix) {
		return prefix + object + suffix;
	}

	public static String concat(String left, String right) {
		return left + right;
	}

	public static String appendParserPosition(XmlPullParser parser, StringBuilder string, String description) {
		string.append(parser.getPositionDescription());
		string.append(description);
		return string.toString();
	}

	/**
	 * creates new StringBuilder with given content.
	 *
	 * @param content Content for resulting StringBuilder
	 *
	 * @return creates new StringBuilder with content described by parameter String
	 */
	public static StringBuilder newBuilder(String content) {
		return new StringBuilder().append(content);
	}

	/**
	 * logs the text followed by the given value at verbose level.
	 *
	 * @param text String the value is appended to
	 * @param value value appended to the text
	 * @param tag  TAG to be logged
	 */
	public static void logVerbose(String text, Object value, String tag) {
		// The third argument is the log tag. The second is appended to the first to form the
		// message.
		Log.v(tag, text + value);
	}

}
