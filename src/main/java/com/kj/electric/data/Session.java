/*
 * Session keeps the plain state of one session: an index, a size, an enabled flag, a connection
 * type and a name, each with a getter and setter. The fields start at 0, 0 and false, and the two
 * references start as null until set. Setters store values as given, with no range or null checks,
 * and there is no ordering between the calls. A static helper also maps a string to a new one by
 * XORing each character with a key that counts down from the given offset plus eight.
 */
package com.kj.electric.data;

import com.kj.electric.net.ConnectionType;

public class Session {

    private int index = 0;
    private int size = 0;
    private boolean enabled = false;

    private ConnectionType connection;
    private String name;

    /**
     * Each character is XORed with (key & 0x5f), and key drops by one per character. XOR is its
     * own inverse, so running the result through again with the same offset restores the input. A
     * null input fails in toCharArray with a NullPointerException, which is not caught here.
     */
    public static String decodeString(int offset, String input) {
        String result = null;

		try {
		    final int base = 8;
		    // Example: offset 2 gives key 10, so the masks run 10, 9, 8 and so on. Once key goes
		    // negative, the mask keeps the low bits, so key -1 gives mask 0x5f (95).
		    int key = offset + base;

		    char[] chars = input.toCharArray();
		    int length = chars.length;

		    int i = 0;
		    while (i != length) {
		        chars[i] = (char)(chars[i] ^ (char)(key & 0x5f));
		        key--;
		        i++;
		    }

		    // intern() returns the pooled instance, so equal results from separate calls are the
		    // same object.
		    result = String.valueOf(chars, 0, length).intern();
		} catch (ReadException e) {
        }

        return result;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        try {
            this.index = index;
        } catch (ReadException e) {
        }
    }

    public void setConnection(ConnectionType connection) {
        try {
            this.connection = connection;
        } catch (ReadException e) {
        }
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (ReadException e) {
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (ReadException e) {
        }
    }

    public ConnectionType getConnection() {
        return connection;
    }

    public void setSize(int size) {
        try {
            this.size = size;
        } catch (ReadException e) {
        }
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
