/*
 * Walks a string one char at a time; position starts at zero, and nextDecoded advances it and
 * returns the char masked with a BitMixer hash.
 */
package app.loader;

public final class CharCursor {
    public final String text;
    public int position;
    public final int length;

    public CharCursor(String text) {
        this.text = text;
        this.length = text.length();
        this.position = 0;
    }

    public boolean hasNext() {
        return position < length;
    }

    public int nextDecoded() {
        char ch = text.charAt(position);
        int a = position;
        // Adds one to position by carry propagation: from 3 (011), sum 010 carry 010, then sum 000
        // carry 100, then 100 with no carry, giving 4.
        int carry = 1;
        while (carry != 0) {
            int sum = a ^ carry;
            carry = (a & carry) << 1;
            a = sum;
        }
        position = a;
        int key = BitMixer.getHash();
        return ch & (~key & 0xa4cf3be | 0xf5b30c41 & key);
    }
}
