// Stand-in for the obfuscated spreadsheet library: its assertion and little-endian helpers.
package a.b.b.a.a;

public class a_2 {
    public static void a(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    /** The four little-endian bytes of a value. */
    public static byte[] b(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
