// Stand-in for the obfuscated spreadsheet library: a range of cells.
package e.a;

public interface D extends e.j {
    /** The top-left cell. */
    e.a_2 b();

    /** The bottom-right cell. */
    e.a_2 a();
}
